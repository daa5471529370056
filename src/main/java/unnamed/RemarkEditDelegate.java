/*
 * Shows a remark text field for each row and, in edit mode, writes every change straight into the
 * deviceSubTask table. Each RemarkViewHolder owns one RemarkWatcher. onBindViewHolder detaches it,
 * sets the row's stored text, then binds it to the row's device and sub-task ids and attaches it
 * again. Any edit then updates the subDesc column of the matching row and raises the fragment's
 * static dataChanged flag. When editMode is anything other than "0", the field is disabled and
 * only shows the text.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.UnknownReptile;
import com.belnevio.propertycommunity.ui.devices.InspectionDetailFragment;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public class RemarkEditDelegate extends UniversalAdapterDelegate<List<InspectionListItem>> {

    BriteDatabase database;

    LayoutInflater inflater;

    String editMode;

    public RemarkEditDelegate(Activity activity, BriteDatabase database, String editMode) {
        inflater = activity.getLayoutInflater();
        this.database = database;
        this.editMode = editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_inspection_detail_sub_list_standard_item_bottom_edittext, parent, false);
        return new RemarkViewHolder(view);
    }


    @Override
    public void onBindViewHolder(List<InspectionListItem> items,
                                 int position,
                                 RecyclerView.ViewHolder viewHolder,
                                 List<Object> payloads) {
        UnknownReptile reptile = (UnknownReptile)items.get(position);

        RemarkViewHolder holder = (RemarkViewHolder) viewHolder;

        // Removing the watcher before setText stops the programmatic text change from being
        // written into the previously bound row.
        if ("0".equals(editMode)) {
            holder.editText.removeTextChangedListener(holder.watcher);
            holder.editText.setText(reptile.itemDes);

            holder.editText.addTextChangedListener(holder.watcher.bind(reptile.devicesId, reptile.subTaskId));
        } else {
            holder.editText.setEnabled(false);
            holder.editText.setText(reptile.itemDes);
        }
    }

    class RemarkViewHolder extends RecyclerView.ViewHolder {

        EditText editText;

        // Each view holder has its own watcher, and bind() re-points it, so it writes to the row
        // that holder shows.
        RemarkWatcher watcher = new RemarkWatcher();

        public RemarkViewHolder(View view) {
            super(view);

            editText = (EditText)view.findViewById(R.id.detail_sub_standard_bottom_edit);
        }
    }

    // Writes the typed remark into the matching deviceSubTask row.
    class RemarkWatcher implements TextWatcher {

        String devId;
        String subTaskId;

        public RemarkWatcher bind(String devId, String subTaskId) {

            this.devId = devId;
            this.subTaskId = subTaskId;

            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The whole current text is stored on every change, with no check that it differs from
            // the stored value.
            ContentValues values = new ContentValues();
            values.put("subDesc", s.toString());

            // The row is matched on both the device id and the sub-task id from the last bind()
            // call.
            database.update("deviceSubTask",
                    values,
                    "devId = ? AND subTaskID = ?",
                    new String[]{ devId, subTaskId });

            // Set whether or not the update matched a row.
            InspectionDetailFragment.dataChanged = true;
        }
    }
}
