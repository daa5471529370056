/*
 * Renders each standard inspection item as a row with a title, an optional description, a result
 * label, a normal/abnormal radio pair and a free-text input. The user's choices are saved to the
 * deviceStandardItem table. onCreateViewHolder settles each holder's visibility from editMode, the
 * item type and resultState, all fixed for the delegate. onBindViewHolder then fills the holder
 * and wires the radio group and the input only while they are still visible. The radio listener
 * and the text watcher both update the item object in memory and then write the same value to the
 * row with its recId. Each sets the fragment's static dataChanged flag when a row changed.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.ui.devices.InspectionDetailFragment;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public class StandardItemDelegate extends AdapterDelegate<List<InspectionListItem>> {

    LayoutInflater inflater;
    BriteDatabase database;
    String editMode;
    String resultState;

    /**
     * Values 3, 4 and 5 put every row in view-only mode, just like an editMode other than "0".
     */
    int itemType;

    public StandardItemDelegate(Activity activity, BriteDatabase database, String editMode, String resultState, int type) {

        inflater = activity.getLayoutInflater();
        this.editMode = editMode;
        this.resultState = resultState;
        this.itemType = type;
        this.database = database;
    }

    @Override
    protected boolean isForViewType(List<InspectionListItem> items, int position) {
        return items.get(position) instanceof InspectionSubTaskItemData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        StandardItemViewHolder holder = new StandardItemViewHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_standard, parent, false));

        DisplayMetrics dm = holder.resultGroup.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;

        // In edit mode the title may take half the screen minus 40dp, leaving room for the radio
        // buttons. For example, a 1080 px wide screen at density 3 gives 540 - 120 = 420 px.
        int w_result_title = (int) ((w_screen >> 1) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm));

        // View-only mode hides the radio buttons and disables the input, so the title can span the
        // width minus 90dp: 1080 - 270 = 810 px on the same screen.
        if (!"0".equals(editMode) || (itemType == 3 || itemType == 4 || itemType == 5)) {// 查看模式
            holder.inputView.setEnabled(false);
            holder.resultGroup.setVisibility(View.GONE);
            w_result_title = (int)(w_screen - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, dm));
        }

        // A null resultState becomes "3", which matches no case and leaves the input and label as
        // inflated. "2" likewise changes nothing.
        switch (resultState == null ? "3" : resultState) {
            // "0" hides the input, so onBindViewHolder never attaches a text watcher to these
            // holders.
            case "0":
                holder.inputView.setVisibility(View.GONE);
                holder.resultLabel.setVisibility(View.VISIBLE);
                break;
            // "1" hides the label here, and the bind code hides it again on every bind for the
            // same value.
            case "1":
                holder.resultLabel.setVisibility(View.GONE);
                break;
            case "2":
                break;
        }
        
        holder.titleView.setMaxWidth(w_result_title);

        return holder;
    }

    @Override
    protected void onBindViewHolder(List<InspectionListItem> items,
                                    int position,
                                    RecyclerView.ViewHolder viewHolder,
                                    List<Object> payloads) {

        final InspectionSubTaskItemData item = (InspectionSubTaskItemData)items.get(position);

        StandardItemViewHolder holder = (StandardItemViewHolder) viewHolder;

        // Both spacers are shown only for items with isSubContent set. They are hidden otherwise
        // so a reused holder does not keep them.
        if (item.isSubContent) {
            holder.baseLineSpace.setVisibility(View.VISIBLE);
            holder.subSpace.setVisibility(View.VISIBLE);
        } else {
            holder.baseLineSpace.setVisibility(View.GONE);
            holder.subSpace.setVisibility(View.GONE);
        }

        holder.titleView.setText(item.itemName);

        if (TextUtils.isEmpty(item.itemDesc)) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.itemDesc);
        }

        // A reused holder may have hidden the label for an earlier item, so it is shown again
        // unless resultState "1" hides it for every holder. A null itemResult is treated as "3",
        // which goes to the default branch and hides the label.
        holder.resultLabel.setVisibility("1".equals(resultState) ? View.GONE : View.VISIBLE);
        // Results "1" and "2" set the label text and tint it green or red, while "0" hides it.
        switch (item.itemResult != null ? item.itemResult : "3") {
            case "0":
                holder.resultLabel.setVisibility(View.GONE);
                break;
            case "1":
                holder.resultLabel.setText("正常");
                ViewCompat.setBackgroundTintList(holder.resultLabel, ContextCompat.getColorStateList(holder.resultLabel.getContext(), android.R.color.holo_green_light));
                break;
            case "2":
                holder.resultLabel.setText("异常");
                ViewCompat.setBackgroundTintList(holder.resultLabel, ContextCompat.getColorStateList(holder.resultLabel.getContext(), android.R.color.holo_red_light));
                break;
            default:
                holder.resultLabel.setVisibility(View.GONE);
        }

        // resultGroup is hidden only in onCreateViewHolder, so this check has the same outcome on
        // every bind of a given holder.
        if (holder.resultGroup.getVisibility() != View.GONE) { // 若前面修改为非正常模式，则没有按钮选项
            // A null or empty result is written back into the item as "0". This changes the model
            // in memory but not in the database.
            if (TextUtils.isEmpty(item.itemResult)) {
                item.itemResult = "0"; // 初化始为未选择
            }

            // A "0" result clears the radio buttons. Only a set result checks a button.
            holder.resultGroup.setOnCheckedChangeListener(null);
            // The listener was removed first so these programmatic checks, and clearCheck, do not
            // write to the database. Any result other than "0" or "1" checks the abnormal button.
            if (!item.itemResult.equals("0")) {
                if ("1".equals(item.itemResult)) {
                    // Checking only when the button is unchecked avoids a redundant check change
                    // on a button that is already right.
                    if (!holder.normalButton.isChecked()) {
                        holder.normalButton.setChecked(true);
                    }
                } else {
                    if (!holder.abnormalButton.isChecked()) {
                        holder.abnormalButton.setChecked(true);
                    }
                }
            } else {
                holder.resultGroup.clearCheck();
            }

            // The new listener captures this position's item, replacing the listener from the
            // holder's previous bind.
            holder.resultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    switch (checkedId) {
                        case R.id.rb_detail_sub_standard_normal:
                            item.itemResult = "1";

                            ContentValues values = new ContentValues();
                            values.put("itemResult", "1");

                            // The item is updated in memory before the write, so it shows the new
                            // choice even if no row matches recId. The flag is raised only when a
                            // row actually changed.
                            int row = database.update("deviceStandardItem",
                                    values,
                                    "recId = ?",
                                    new String[]{item.recId});

                            if (row > 0) {
                                AppLogger.logDebug("itemId %s update one", item.itemId);
                                InspectionDetailFragment.dataChanged = true;
                            }
                            break;
                        case R.id.rb_detail_sub_standard_abnormal:
                            item.itemResult = "2";

                            ContentValues updateValues = new ContentValues();
                            updateValues.put("itemResult", "2");

                            int updateRow = database.update("deviceStandardItem",
                                    updateValues,
                                    "recId = ?",
                                    new String[]{item.recId});

                            if (updateRow > 0) {
                                AppLogger.logDebug("itemId %s update Two", item.itemId);
                                InspectionDetailFragment.dataChanged = true;
                            }
                            break;
                    }
                }
            });
        }

        if (holder.inputView.getVisibility() != View.GONE) {// 可输入类型
            // The previous watcher is kept in the view's tag. Removing it before setText stops it
            // from writing this item's text into the row it was bound to before.
            if (holder.inputView.getTag() instanceof TextWatcher) {
                holder.inputView.removeTextChangedListener((TextWatcher) holder.inputView.getTag());
            }

            // A null itemText shows an empty field.
            holder.inputView.setText(item.itemText);

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Writes only when the text differs from item.itemText, so text that already
                    // matches the item causes no database update.
                    if (!s.toString().equals(item.itemText)) {
                        item.itemText = s.toString();

                        ContentValues values = new ContentValues();
                        values.put("itemText", item.itemText);
                        int row = database.update("deviceStandardItem",
                                values,
                                "recId = ?",
                                new String[]{item.recId});

                        if (row > 0) {
                            AppLogger.logDebug("update itemText %s", item.itemText);
                            InspectionDetailFragment.dataChanged = true;
                        }
                    }
                }
            };

            // The watcher is added after setText, so filling in the stored text does not itself
            // trigger a write.
            holder.inputView.addTextChangedListener(textWatcher);
            // Storing the watcher as the tag is what lets the next bind find and remove it.
            holder.inputView.setTag(textWatcher);

        }
    }

    /**
     * Holds the row's widgets, looked up once per inflated view.
     */
    static class StandardItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ExpandableTextView descriptionView;

        public EditText inputView;
        public RadioGroup resultGroup;
        public RadioButton normalButton;
        public RadioButton abnormalButton;

        public TextView resultLabel;

        public View subSpace;
        public View baseLineSpace;

        public StandardItemViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.tv_detail_sub_standard_title);
            descriptionView = (ExpandableTextView) itemView.findViewById(R.id.tv_detail_sub_standard_sub_title);
            inputView = (EditText)itemView.findViewById(R.id.et_detail_sub_standard_input);
            resultGroup = (RadioGroup) itemView.findViewById(R.id.rg_detail_sub_standard_radio_group);
            normalButton = (RadioButton) itemView.findViewById(R.id.rb_detail_sub_standard_normal);
            abnormalButton = (RadioButton) itemView.findViewById(R.id.rb_detail_sub_standard_abnormal);

            resultLabel = (TextView)itemView.findViewById(R.id.tv_detail_sub_standard_title_tip);

            subSpace = itemView.findViewById(R.id.standard_space);

            baseLineSpace = itemView.findViewById(R.id.standard_base_lien_space);
        }
    }
}
