/*
 * Shows a list of HouseInspectInfo entries in a dialog as a single-choice picker and passes the
 * chosen entry to a SelectCallback when the confirm view is tapped. The constructor builds the
 * views, flags an initial choice and wires the list, adapter and confirm view. onCreate sizes the
 * window and sets maxHeight, which the show listener uses to cap the list height. Selection is
 * kept as a select flag on each entry, read by the adapter for the row icon, and in selected and
 * selectedId, which are updated together on each tap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HouseInspectDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = HouseInspectDialog.class.getSimpleName();
    private LayoutInflater inflater;
    private ListView listView;
    /**
     * Only a default. The constructor stores the caller's list as passed in, so flags are set on
     * the caller's objects.
     */
    private List<HouseInspectInfo> houseInspects = new ArrayList<>();
    private TextView confirmButton;
    /**
     * Declared with the raw type, so onSelected is called without a generic type check on the
     * argument.
     */
    private SelectCallback callback;
    private HouseInspectAdapter adapter;
    private TextView titleView;
    private String title = "";
    private HouseInspectInfo selected;
    /**
     * Holds the id of the current choice. It is updated both by the default pick and by each tap.
     */
    private Integer selectedId;
    private int maxHeight;
    private Context context;

    public HouseInspectDialog(Context context, int theme, List<HouseInspectInfo> houseInspects, Integer alreadySelectedId, String title, SelectCallback callback) {
        super(context, theme);
        this.context = context;
        this.houseInspects = houseInspects;
        this.title = title;
        this.selectedId = alreadySelectedId;
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_house_info);
        inflater = LayoutInflater.from(context);
        // Runs after houseInspects and selectedId are assigned, because it reads both.
        selectInitialItem();
        listView = (ListView) findViewById(R.id.dialog_house_info_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v(TAG, "OnItem..........position---->" + position);
                // A tap on an already-flagged row changes nothing. Otherwise the tapped row
                // becomes the only flagged row, and its entry and id become the current choice.
                if (!HouseInspectDialog.this.houseInspects.get(position).isSelectFlag()) {
                    HouseInspectDialog.this.houseInspects.get(position).setSelectFlag(true);
                    for (int i = 0; i < HouseInspectDialog.this.houseInspects.size(); i++) {
                        if (i != position) {
                            HouseInspectDialog.this.houseInspects.get(i).setSelectFlag(false);
                        } else {
                            selected = HouseInspectDialog.this.houseInspects.get(i);
                            selectedId = selected.getId();
                        }
                    }
                    // Redraws the rows so each icon follows its new flag.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter = new HouseInspectAdapter();
        listView.setAdapter(adapter);
        confirmButton = (TextView) findViewById(R.id.dialog_house_info_confirm);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_house_info_title);
        titleView.setText(this.title);
        super.setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Cuts the list to maxHeight once it is measured and taller. For example, a 1600 px list
        // on a 1920 px display, where maxHeight is 960, becomes 960 px. The parent layout must use
        // RelativeLayout params for the cast.
        super.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listView.getHeight() > maxHeight) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    listView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * With an id, flags the first entry whose id has the same value. Without an id, flags the
     * first entry and records its id. For example, from [A id 7, B id 9] with no id, A is flagged
     * and selectedId becomes 7. If no id matches, nothing is flagged.
     */
    private void selectInitialItem() {
        if(null != selectedId) {
            for(HouseInspectInfo info : houseInspects) {
                // intValue unboxes both sides so values are compared, not Integer references.
                if(info.getId().intValue() == selectedId.intValue()) {
                    info.setSelectFlag(true);
                    selected = info;
                    break;
                }
            }
        } else if(null != houseInspects && houseInspects.size() > 0) {
            houseInspects.get(0).setSelectFlag(true);
            selected = houseInspects.get(0);
            selectedId = selected.getId();
        }
    }

    class HouseInspectAdapter extends BaseAdapter {

        private HouseInspectAdapter() {
        }

        @Override
        public int getCount() {
            return houseInspects.size();
        }

        @Override
        public Object getItem(int position) {
            return getHouseInspect(position);
        }

        public HouseInspectInfo getHouseInspect(int position) {
            return houseInspects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Finds a row's two child views only when the row is inflated and keeps them in the view's
         * tag. Recycled rows then reuse the holder instead of searching again.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.dialog_house_info_list_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.dialog_house_info_list_item_taskname);
                holder.iconView = (ImageView) convertView.findViewById(R.id.dialog_house_info_list_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HouseInspectInfo houseInspectInfo = houseInspects.get(position);
            holder.nameView.setText(houseInspectInfo.getName());
            // The icon drawable follows the entry's select flag.
            if (houseInspectInfo.isSelectFlag()) {
                holder.iconView.setBackgroundResource(R.drawable.lh_icon_dzg);
            } else {
                holder.iconView.setBackgroundResource(R.drawable.lh_icon_djc);
            }
            return convertView;
        }

        /**
         * Caches the child views of one inflated row. It is stored as that row's tag.
         */
        class ViewHolder {
            public TextView nameView;
            public ImageView iconView;

            private ViewHolder() {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then reports the current choice. The choice is null if nothing was
        // selected.
        switch (view.getId()) {
            case R.id.dialog_house_info_confirm:
                dismiss();
                callback.onSelected(selected);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = this.getWindow().getWindowManager();
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.85);
        this.maxHeight = (int) (windowManager.getDefaultDisplay().getHeight() * 0.5);
        this.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
}
