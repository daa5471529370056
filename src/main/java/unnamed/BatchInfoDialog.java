/*
 * Shows a list of BatchInfo entries in a dialog as a single-choice picker and hands the chosen
 * entry to a SelectCallback when the confirm view is tapped. The constructor builds the whole view
 * tree, marks an initial choice and wires the list, adapter and confirm view. onCreate later sizes
 * the window and records maxHeight, which the show listener uses to cap the list height. Selection
 * lives in two places: the select flag on each BatchInfo, which the adapter reads to pick a row
 * icon, and the selected field, which the confirm click reports.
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
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class BatchInfoDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = BatchInfoDialog.class.getSimpleName();
    private LayoutInflater inflater;
    private ListView listView;
    /**
     * The empty list is only a default. The constructor replaces it with the caller's list as
     * passed in, so the select flags are written on the caller's BatchInfo objects.
     */
    private List<BatchInfo> batches = new ArrayList<>();
    private TextView confirmButton;
    private SelectCallback<BatchInfo> callback;
    private BatchAdapter adapter;
    private TextView titleView;
    private String title = "";
    /**
     * The entry reported on confirm. It stays null when the list is empty or when no entry has the
     * requested id.
     */
    private BatchInfo selected;
    private Integer selectedId;
    /**
     * Half the display height, set in onCreate. It is zero until then.
     */
    private int maxHeight;
    private Context context;

    public BatchInfoDialog(Context context, int theme, List<BatchInfo> batches, Integer alreadySelectedId, String title, SelectCallback<BatchInfo> callback) {
        super(context, theme);
        this.context = context;
        this.batches = batches;
        this.title = title;
        this.selectedId = alreadySelectedId;
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_house_info);
        inflater = LayoutInflater.from(context);
        // Runs after batches and selectedId are assigned, because it reads both.
        selectInitialItem();
        listView = (ListView) findViewById(R.id.dialog_house_info_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v(TAG, "OnItem..........position---->" + position);
                // Tapping a row that is already flagged does nothing. Otherwise the tapped row is
                // flagged and every other row is cleared. For example, tapping position 2 of 4
                // sets item 2, clears items 0, 1 and 3, and makes item 2 the selected entry.
                if (!BatchInfoDialog.this.batches.get(position).isSelectFlag()) {
                    BatchInfoDialog.this.batches.get(position).setSelectFlag(true);
                    for (int i = 0; i < BatchInfoDialog.this.batches.size(); i++) {
                        if (i != position) {
                            BatchInfoDialog.this.batches.get(i).setSelectFlag(false);
                        } else {
                            selected = BatchInfoDialog.this.batches.get(i);
                        }
                    }
                    // Redraws the rows so each icon matches its new flag.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The click listener above only touches adapter when a row is tapped, and by then this
        // assignment has run.
        adapter = new BatchAdapter();
        listView.setAdapter(adapter);
        confirmButton = (TextView) findViewById(R.id.dialog_house_info_confirm);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.dialog_house_info_title);
        titleView.setText(this.title);
        super.setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Caps the list once the dialog is shown and the list has a measured height. For example,
        // on a 1920 px tall display maxHeight is 960, so a 1200 px list is cut to 960. The cast
        // requires the list's layout params to be RelativeLayout params.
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
     * With an id, flags the first entry whose id has the same numeric value. Without an id, flags
     * the first entry. An empty list with no id leaves nothing selected.
     */
    private void selectInitialItem() {
        if(null != selectedId) {
            for(BatchInfo info : batches) {
                // Unboxing with intValue compares values. Using == on two Integer objects would
                // compare references.
                if(info.getId().intValue() == selectedId.intValue()) {
                    info.setSelectFlag(true);
                    selected = info;
                    break;
                }
            }
        } else if(batches.size() > 0) {
            batches.get(0).setSelectFlag(true);
            selected = batches.get(0);
        }
    }

    /**
     * Reads the dialog's batches list directly. Item ids are simply the positions.
     */
    class BatchAdapter extends BaseAdapter {

        private BatchAdapter() {
        }

        @Override
        public int getCount() {
            return batches.size();
        }

        @Override
        public Object getItem(int position) {
            return getBatch(position);
        }

        public BatchInfo getBatch(int position) {
            return batches.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view. The two child lookups are
            // repeated on every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dialog_house_info_list_item, null);
            }
            TextView nameView = (TextView) convertView.findViewById(R.id.dialog_house_info_list_item_taskname);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.dialog_house_info_list_item_icon);
            BatchInfo batch = batches.get(position);
            nameView.setText(batch.getName());
            // The icon reflects the entry's select flag, so flag changes show only after
            // notifyDataSetChanged.
            if (batch.isSelectFlag()) {
                iconView.setBackgroundResource(R.drawable.lh_icon_dzg);
            } else {
                iconView.setBackgroundResource(R.drawable.lh_icon_djc);
            }
            return convertView;
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs. The callback receives whatever
        // selected holds, which may be null.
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
