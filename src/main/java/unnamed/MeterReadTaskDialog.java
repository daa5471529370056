/*
 * Shows meter-read tasks as a single-choice list in a dialog and reports the chosen task through a
 * Handler. The constructor builds the views, marks the first task selected and wires row taps,
 * which move the selection by rewriting selectFlag on the caller's task objects and refreshing the
 * adapter. onCreate sizes the window to 85% of the display width and records half the display
 * height, which the show listener uses to cap the list. Confirm dismisses the dialog and posts a
 * Message with what 0 and a Bundle holding taskId, taskName and taskStatus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MeterReadTaskDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = MeterReadTaskDialog.class.getSimpleName();
    private ListView listView;
    private Context context;
    private MeterReadTaskAdapter adapter;
    private TextView confirmButton;
    private int maxHeight;
    private LayoutInflater inflater;
    /**
     * The initial list is replaced by the constructor's argument, so the dialog and adapter work
     * on the caller's list and edit its elements' selectFlag in place.
     */
    private List<MeterReadTaskInfo> taskList = new ArrayList<MeterReadTaskInfo>();
    private String selectedTaskName, selectedTaskStatus;

    /**
     * Confirm sends this starting value, with null name and status, only when the task list is
     * empty and nothing was tapped.
     */
    private String selectedTaskId = "";
    private Handler handler;


    public MeterReadTaskDialog(Context context, int theme, List<MeterReadTaskInfo> taskList, Handler handler) {
        super(context, theme);
        this.context = context;
        this.taskList = taskList;
        this.handler = handler;
        // Must precede setContentView; Android refuses window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_meterreadtask);
        inflater = LayoutInflater.from(context);
        // Runs before the adapter exists, so the first render already shows the default selection.
        selectDefaultTask();
        listView = (ListView) findViewById(R.id.dialog_meterreadtask_listview);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v(TAG, "OnItem..........position---->" + position);
                // The selected fields are copied on every tap, even on the row already selected;
                // flags and redraw change only when a new row is picked. Example with three rows
                // and row 0 selected: tapping row 2 sets its flag, clears rows 0 and 1, and
                // refreshes.
                selectedTaskId = taskList.get(position).taskId;
                selectedTaskName = taskList.get(position).taskName;
                selectedTaskStatus = taskList.get(position).taskStatus;
                if (taskList.get(position).selectFlag == false) {
                    taskList.get(position).selectFlag = true;
                    for (int i = 0; i < taskList.size(); i++) {
                        if (i != position) {
                            taskList.get(i).selectFlag = false;
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            }
        });
        adapter = new MeterReadTaskAdapter();
        listView.setAdapter(adapter);
        confirmButton = (TextView) findViewById(R.id.dialog_meterreadtask_confirm);
        confirmButton.setOnClickListener(this);
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        super.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // Keep the list no taller than half the screen
                if (listView.getHeight() > maxHeight) {
                    // The cast relies on the list's parent in dialog_meterreadtask being a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                    mParams.height = maxHeight;
                    listView.setLayoutParams(mParams);
                }
            }
        });
    }

    /**
     * Marks the first task selected and copies its id, name and status. Other tasks' selectFlag
     * values are cleared. An empty list selects nothing.
     */
    private void selectDefaultTask() {
        for (MeterReadTaskInfo taskInfo : taskList) {
            taskInfo.selectFlag = false;
        }
        // Returns on the first element, so only index 0 is marked and copied from.
        for (MeterReadTaskInfo taskInfo : taskList) {
            Log.v(TAG, "taskInfo.cellId--->" + taskInfo.cellId);
            taskInfo.selectFlag = true;
            selectedTaskId = taskInfo.taskId;
            selectedTaskName = taskInfo.taskName;
            selectedTaskStatus = taskInfo.taskStatus;
            return;
        }
        if (taskList.size() > 0) {
            selectedTaskId = taskList.get(0).taskId;
            selectedTaskName = taskList.get(0).taskName;
            selectedTaskStatus = taskList.get(0).taskStatus;
            taskList.get(0).selectFlag = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_meterreadtask_confirm:
                // sendMessage only queues the message, so the handler reads the Bundle later on
                // its looper's thread, after dismiss has run.
                dismiss();
                Message msg = new Message();
                msg.what = 0;
                Bundle b = new Bundle();
                b.putString("taskId", selectedTaskId);
                b.putString("taskName", selectedTaskName);
                b.putString("taskStatus", selectedTaskStatus);
                msg.obj = b;
                handler.sendMessage(msg);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        // Example: a 1080-pixel-wide display gives a 918-pixel dialog, and the height stays
        // WRAP_CONTENT up to the list cap.
        int width = (int) (m.getDefaultDisplay().getWidth() * 0.85);
        maxHeight = (int) (m.getDefaultDisplay().getHeight() * 0.5);
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

    }

    /**
     * Reads taskList directly, so selectFlag changes show after notifyDataSetChanged without
     * copying data into the adapter.
     */
    class MeterReadTaskAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return taskList.size();
        }

        public MeterReadTaskInfo getTaskInfo(int i) {
            return taskList.get(i);
        }

        @Override
        public Object getItem(int position) {
            return getTaskInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered; the ViewHolder kept in the tag
            // saves repeated findViewById calls.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.dialog_meterreadtask_list_item, null);
                holder.taskNameView = (TextView) convertView.findViewById(R.id.dialog_meterreadtask_list_item_taskname);
                holder.iconView = (ImageView) convertView.findViewById(R.id.dialog_meterreadtask_list_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MeterReadTaskInfo taskInfo = taskList.get(position);
            holder.taskNameView.setText(taskInfo.taskName);
            // The selected row shows select_pre, every other row select.
            if (taskInfo.selectFlag) {
                holder.iconView.setBackgroundResource(R.drawable.select_pre);
            } else {
                holder.iconView.setBackgroundResource(R.drawable.select);
            }
            return convertView;
        }

        class ViewHolder {
            public ImageView iconView;
            public TextView taskNameView;

        }

    }

}
