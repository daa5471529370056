/*
 * Binds inspection tasks to the rows of a list that works in one of six modes, chosen once by the
 * listType given to the constructor. setupHolder sets each mode's fixed visibility when a row
 * holder is created, and bindHolder fills the title and result tag and then passes the row to one
 * of six bind methods. Some row buttons write straight to the local deviceTask table and queue a
 * deviceWaitTask row through saveWaitTask. Others open a confirm dialog that posts to the server,
 * and only on a result code of "0" set taskStatus to "5" locally and remove the row. Rows are
 * grouped under headers keyed by the day of startTime, and tapping a row sends the task and a
 * summary string to the fragment's listener.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppLogger;
import unnamed.DateUtils;
import unnamed.InspectionConfirmDialog;
import unnamed.InspectionTaskListBinder;
import unnamed.InspectionTaskListHolders;
import unnamed.PropertyApi;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.ServiceGenerator;

public class MyInspectionTaskListRecyclerViewAdapter extends ListAdapter<List<InspectionTaskData>> implements InspectionTaskListBinder {
    /**
     * Declares the single row layout and the views to be looked up into each holder under the
     * given names. With initMethod set, setupHolder runs once for each new holder, while
     * bindHolder runs on every bind.
     */
    @ViewType(
            layout = R.layout.fragment_inspection_task_list_itme,
            views = {
                    @ViewField(type = TextView.class, id = R.id.tv_title, name = "tv_title"),
                    @ViewField(type = TextView.class, id = R.id.tv_title_tip, name = "tv_title_tip"),
                    @ViewField(type = TextView.class, id = R.id.tv_list_item_type, name = "tv_type"),
                    @ViewField(type = TextView.class, id = R.id.tv_subtitle, name = "tv_subtitle"),
                    @ViewField(type = CircularProgressBar.class, id = R.id.task_progress, name = "task_progress"),
                    @ViewField(type = RelativeLayout.class, id = R.id.task_bottom_view, name = "task_bottom_view"),
                    @ViewField(type = TextView.class, id = R.id.task_bottom_title, name = "task_bottom_title"),
                    @ViewField(type = LinearLayout.class, id = R.id.ll_task_device_view, name = "ll_task_device_view"),
                    @ViewField(type = TextView.class, id = R.id.tv_task_device_nub, name = "tv_task_device_nub"),
                    @ViewField(type = TextView.class, id = R.id.tv_task_device_cars, name = "tv_task_device_cars"),
                    @ViewField(type = TextView.class, id = R.id.tv_task_jump_content, name = "jump_content"),
                    @ViewField(type = ImageView.class, id = R.id.iv_call_phone, name = "iv_call_phone"),
                    @ViewField(type = TextView.class, id = R.id.btn_ok, name = "btn_ok")
            },
            initMethod = true)
    public final int viewType = 0;
    /**
     * Supplies the context and the root view that the Snackbars in the submit callbacks attach to.
     */
    private InspectionTaskListFragment fragment;
    /**
     * Receives the tapped task from the row click handler set in bindHolder.
     */
    private final InspectionTaskListFragment.OnListFragmentInteractionListener listener;

    /**
     * Selects the list mode in setupHolder, bindHolder and the row click handler. Values 0 to 5
     * are handled; any other value binds only the title and the result tag.
     */
    private int listType = 0;
    /**
     * Checked by callPhone before the system CALL_PHONE permission, so both must allow the call.
     */
    private PermissionChecker permissionChecker;

    /**
     * Handles every local update and insert. Calls made from clicks and from the main-thread Rx
     * callbacks run on the UI thread.
     */
    private final BriteDatabase database;
    /**
     * Supplies the company code for server requests, and the company code and staff id for queued
     * wait rows.
     */
    private PropertyPreferences userHelper;


    /**
     * The position argument becomes listType. Each adapter wraps its own new DbOpenHelper in a
     * fresh BriteDatabase with query logging turned on.
     */
    public MyInspectionTaskListRecyclerViewAdapter(InspectionTaskListFragment fragment, int position, InspectionTaskListFragment.OnListFragmentInteractionListener listener, PermissionChecker checker) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.listType = position;
        this.listener = listener;
        this.permissionChecker = checker;
        SqlBrite sqlBrite = SqlBrite.create();
        database = sqlBrite.wrapDatabaseHelper(new DbOpenHelper(fragment.getContext()));
        database.setLoggingEnabled(true);

        userHelper = new PropertyPreferences(fragment.getContext());
    }

    /**
     * Returns the checked share of devices as a whole percent. For example, checkNum "3" and
     * devNum "4" give 3.0 / 4.0 = 0.75, so 75. Values "2" and "3" give 0.6667, rounded half up to
     * 0.67, so 67. When checkNum exceeds devNum the result passes 100, and the bind methods then
     * hide the action bar because they test for exactly 100. A non-numeric count throws
     * NumberFormatException.
     */
    private int calcCheckProgress(final InspectionTaskData item) {
        int current = Integer.valueOf(TextUtils.isEmpty(item.checkNum) ? "0" : item.checkNum);
        int max = Integer.valueOf(TextUtils.isEmpty(item.devNum) ? "1" : item.devNum);

        // An empty devNum already defaults to "1". This also maps an explicit "0" to 1, so the
        // divide below never has a zero divisor.
        max = max == 0 ? 1 : max;
        // Dividing at scale 2 with HALF_UP before multiplying by 100 means the percent is rounded
        // to a whole number, not truncated.
        BigDecimal div = new BigDecimal(Double.toString(current))
                .divide(new BigDecimal(Double.toString(max)), 2, BigDecimal.ROUND_HALF_UP);

        return div.multiply(BigDecimal.valueOf(100)).intValue();
    }

    /**
     * Builds a two-colour span, with the label in grey and the value in black, used for every
     * "label: value" text in the rows.
     */
    private CharSequence formatLabel(String lable, String value) {
        return Html.fromHtml("<font color=\"#aaaaaa\">" + lable + "</font>" + "<font color=\"#000000\">" + value + "</font>");
    }


    /**
     * Places a call directly with ACTION_CALL, without showing the dialer. Callers always pass
     * "tel:" plus the stored number, so a missing staffTel arrives as exactly "tel:" and is
     * ignored.
     */
    private void callPhone(final Context context, final String number) {
        if (!TextUtils.isEmpty(number) && !"tel:".equals(number) && permissionChecker.hasPermission()) {
            AppLogger.logDebug("mPermissionsListener true");
            // Even after the app-level checker agrees, the call is made only if the runtime
            // permission is granted. Otherwise nothing happens and nothing is shown.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                AppLogger.logDebug("Intent CallPhone %s", number);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(number));
                context.startActivity(intent);
            }
        }
    }


    /**
     * Opens the confirm dialog for one row. Type 1, used by the confirm list, sends
     * confirmCheckTask; any other type, 2 from the hand-over list, sends takeCheckTask. Position
     * is the row index at bind time and is used later to remove the row.
     */
    private void showConfirmDialog(final View view, final InspectionTaskData data,final int position, final int type) {
        final InspectionConfirmDialog dialog = new InspectionConfirmDialog(view.getContext(), type);
        dialog.setListener(new InspectionConfirmDialog.OnInputConfirmListener() {
            @Override
            public void onConfirm(View v, String content) {
                // Locks the dialog and disables the tapped button while the request is in flight,
                // so the same task cannot be sent twice. The submit callbacks undo this.
                dialog.setLoading(true);
                dialog.setCancelable(false);
                v.setEnabled(false);
                if (type == 1)
                    submitDutyConfirm(v, content, data,dialog,position);
                else {
                    submitConfirmCheck(v, content, data,dialog,position);
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs takeCheckTask for the hand-over list (dialog type 2). Success is judged only by
     * head.resultcode equal to "0" in the body, not by the HTTP result. Parse errors end in the
     * catch and show nothing to the user.
     */
    private void submitConfirmCheck(final View view, final String opinion, final InspectionTaskData item, final InspectionConfirmDialog dialog, final int position) {
        // Nothing is written locally before the server answers; the task row changes only in
        // handleResponse after a "0" result code.
        ObjectBaseData requestData = RequestFactory.createTakeCheckTask(
                userHelper.getCompanyCode(),
                item.typeFlag, item.taskId,
                "2", "1", opinion);
        // The request runs on an io thread, and the callbacks run on the main thread so they can
        // touch the dialog, the list and the Snackbar.
        ServiceGenerator.create(PropertyApi.class)
                .takeCheckTask(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Unlocks and closes the dialog after a successful response has been handled,
                    // whatever its result code.
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setLoading(false);
                            view.setEnabled(true);
                            dialog.setCancelable(true);
                            dialog.dismiss();
                        }
                    }

                    // Reads the body once as a string. The "head" member is fetched with getString
                    // and re-parsed, so it must be a JSON object. If "head" or "resultcode" is
                    // missing, nothing is done here and onCompleted just closes the dialog.
                    public void handleResponse(ResponseBody body) {
                        try {
                            String bodyResponse = body.string();
                            JSONObject jsonObj = new JSONObject(bodyResponse);

                            if (jsonObj.has("head")) {
                                String head = jsonObj.getString("head");
                                JSONObject headObj = new JSONObject(head);
                                if (headObj.has("resultcode")) {
                                    String result = headObj.getString("resultcode");
                                    String errormsg = headObj.optString("errormsg");
                                    if ("0".equals(result)) {
                                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s", "成功");
                                        ContentValues values = new ContentValues();
                                        // A "5" in taskStatus marks the task as confirmed on the
                                        // server, and it is written for the matching taskID only.
                                        values.put("taskStatus", "5");

                                        int flag = database.update("deviceTask",
                                                values,
                                                "taskID = ?",
                                                new String[]{item.taskId});
                                        // The row is removed from the list only when a local row
                                        // was actually updated; otherwise the list stays as it is
                                        // and only a log line is written.
                                        if (flag > 0) {
                                            AppLogger.logDebug("COLUMN_STATUS OK");
                                            // Stops remove from being called on an empty list. The
                                            // index is the bind-time position captured by the
                                            // dialog.
                                            if (!getItems().isEmpty()) {
                                                getItems().remove(position);
                                                notifyDataSetChanged();
                                            }

                                        } else {
                                            AppLogger.logDebug("COLUMN_STATUS Err");
                                        }
                                    } else {
                                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s","失败");
                                        // errormsg comes from optString, so an absent message
                                        // shows a Snackbar with empty text.
                                        Snackbar snb = Snackbar.make(fragment.getView(), errormsg, Snackbar.LENGTH_LONG);
                                        snb.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

                                        snb.show();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // Any parse or read failure ends here, with only a stack trace and no
                            // message to the user.
                            e.printStackTrace();
                        }
                    }

                    // On a network or stream failure the dialog is unlocked and closed before the
                    // error text is shown, so the user can retry from the row.
                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s", e.getMessage());
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setLoading(false);
                            dialog.setCancelable(true);
                            view.setEnabled(true);
                            dialog.dismiss();
                        }

                        Snackbar snb = Snackbar.make(fragment.getView(), e.getMessage(), Snackbar.LENGTH_LONG);
                        snb.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

                        snb.show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }
                });
    }

    /**
     * Same flow as submitConfirmCheck but sends confirmCheckTask. Here the dialog is also
     * dismissed inside handleResponse, and a head without resultcode is logged.
     */
    private void submitDutyConfirm(final View view, final String opinion, final InspectionTaskData item, final InspectionConfirmDialog dialog, final int position) {
        ObjectBaseData requestData = RequestFactory.createConfirmCheckTask(
                userHelper.getCompanyCode(),
                item.typeFlag, item.taskId,
                "2", "1", opinion);
        ServiceGenerator.create(PropertyApi.class)
                .confirmCheckTask(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setLoading(false);
                            view.setEnabled(true);
                            dialog.setCancelable(true);
                            dialog.dismiss();
                        }
                    }

                    public void handleResponse(ResponseBody body) {
                        try {
                            String bodyResponse = body.string();
                            JSONObject jsonObj = new JSONObject(bodyResponse);

                            if (jsonObj.has("head")) {
                                String head = jsonObj.getString("head");
                                JSONObject headObj = new JSONObject(head);
                                if (headObj.has("resultcode")) {
                                    String result = headObj.getString("resultcode");
                                    String errormsg = headObj.optString("errormsg");
                                    if ("0".equals(result)) {
                                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s", "成功");
                                        ContentValues values = new ContentValues();
                                        values.put("taskStatus", "5");

                                        int flag = database.update("deviceTask",
                                                values,
                                                "taskID = ?",
                                                new String[]{item.taskId});
                                        if (flag > 0) {
                                            AppLogger.logDebug("COLUMN_STATUS OK");
                                            if (!getItems().isEmpty()) {
                                                getItems().remove(position);
                                                notifyDataSetChanged();
                                            }

                                        } else {
                                            AppLogger.logDebug("COLUMN_STATUS Err");
                                        }
                                    } else {
                                        Snackbar snb = Snackbar.make(fragment.getView(), errormsg, Snackbar.LENGTH_LONG);
                                        snb.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

                                        snb.show();
                                    }
                                } else {
                                    AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s", "失败");
                                }

                            }
                            // Closes the dialog whatever the result code. onCompleted then finds
                            // it not showing and skips its own reset of the loading state, the
                            // cancelable flag and the button.
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("onCompleted for InspectionConfirmCheckTaskDialog: %s", e.getMessage());
                        if (dialog != null && dialog.isShowing()) {
                            dialog.setLoading(false);
                            dialog.setCancelable(true);
                            view.setEnabled(true);
                            dialog.dismiss();
                        }

                        Snackbar snb = Snackbar.make(fragment.getView(), e.getMessage(), Snackbar.LENGTH_LONG);
                        snb.getView().setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));

                        snb.show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }
                });
    }

    /**
     * Applies the task's saved state to the action button. dutyStatus "1" wins over checkStatus
     * "1"; either one disables the button, replaces its text and greys it. Otherwise the button is
     * enabled and tinted green, keeping the text the caller's switch set.
     */
    private void setStatusButton(final TextView button, final String dutyStatus, final String checkStatus) {
        if ("1".equals(dutyStatus)) {
            button.setEnabled(false);
            button.setText("待接班");
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.black));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.darker_gray));
        } else if ("1".equals(checkStatus)) {
            button.setEnabled(false);
            button.setText("待确认");
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.black));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.darker_gray));
        } else {
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(button.getContext(), android.R.color.holo_green_light));
            ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.getContext(), android.R.color.holo_green_light));
        }
    }

    /**
     * Handles "finish" for planType "0". In one update it sets status and taskStatus to "1" and
     * finishTime to now, then queues a wait row and drops the task from the list. If no row
     * matched the taskID, only a log line is written and the row stays.
     */
    private void finishTask(final InspectionTaskData data, int position) {
        AppLogger.logDebug("finishTime %s", DateUtils.formatNow(DateUtils.FULL_PATTERN));
        ContentValues values = new ContentValues();
        values.put("status", "1");
        values.put("taskStatus", "1");
        values.put("finishTime", DateUtils.formatNow(DateUtils.FULL_PATTERN));

        int count = database.update("deviceTask",
                values,
                "taskID = ?",
                new String[]{data.taskId});
        if (count > 0) {
            AppLogger.logDebug("COLUMN_STATUS OK");
            // The flag "pt" makes the queued subTaskID "full" + taskId + "pt".
            saveWaitTask(data.taskId, "pt");

            // At position 0 the entry is removed from the list directly and the whole list is
            // redrawn; any other position goes through removeItem.
            if (position != 0) {
                removeItem(position);
            } else {
                getItems().remove(position);
                notifyDataSetChanged();
            }

        } else {
            AppLogger.logDebug("COLUMN_STATUS Err");
        }
    }

    /**
     * Fills a mode 5 row. A skipped task shows its skip reason; otherwise the device counts appear
     * only when result is not "0". The person and subtitle depend on planType, and the phone icon
     * calls staffTel.
     */
    private void bindInspectedItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        // A null or empty isJump counts as "0", so only an explicit "1" marks a skipped task.
        boolean isJump = "1".equals(TextUtils.isEmpty(data.isJump) ? "0" : data.isJump);
        if (!isJump) {
            holder.jumpContentView.setVisibility(View.GONE);

            if ("0".equals(data.result)) {
                holder.deviceLayout.setVisibility(View.GONE);
            } else {
                holder.deviceLayout.setVisibility(View.VISIBLE);

                String cars = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
                // The normal count is devNum minus badNum. For example, devNum "10" and badNum "2"
                // show 8 normal and 2 abnormal, and an empty devNum with badNum "2" shows -2.
                int dev = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum) - Integer.parseInt(cars);
                holder.deviceCountView.setText(formatLabel("正常： ", "" + dev));
                holder.deviceCarsView.setText(formatLabel("异常： ", cars));
            }

        } else {
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jumpContentView.setVisibility(View.VISIBLE);
            holder.jumpContentView.setText(formatLabel("跳检原因： ", jumpReason));
        }
        String name;
        // planType "2" rows show staffName and the duty range; all others show checkName and the
        // finish time as HH:mm.
        if ("2".equals(data.planType)) {
            name = TextUtils.isEmpty(data.staffName) ? " " : data.staffName;
            holder.subtitleView.setText(DateUtils.formatDutyRange(holder.subtitleView.getContext(), data.dutyStart, data.dutyEnd));
        } else {
            name = TextUtils.isEmpty(data.checkName) ? " " : data.checkName;
            holder.subtitleView.setText(String.format("完成时间：%s", DateUtils.formatTime(data.finishTime, "HH:mm")));
        }

        holder.bottomTitleView.setText(formatLabel("巡检人： ", name));

        // The click listener is set again on every bind because holders are reused for other
        // tasks.
        holder.callPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                String number = "tel:" + tel;
                callPhone(v.getContext(), number);
            }
        });
    }

    /**
     * Queues a task action in deviceWaitTask under the current company and staff. The subTaskID
     * joins "full", the task id and the flag; for example id "T7" with flag "jb" gives "fullT7jb".
     */
    private void saveWaitTask(final String id, final String flag) {
        ContentValues values = new ContentValues();
        values.put("taskID", id);
        values.put("subTaskID", "full" + id + flag);
        values.put("companyCode", userHelper.getCompanyCode());
        values.put("staffId", userHelper.getStaffId());
        // CONFLICT_REPLACE makes an insert that conflicts on a unique key replace the earlier row
        // instead of failing. insert returns -1 on failure, which is the error branch.
        long flagWhat = database.insert("deviceWaitTask", values, SQLiteDatabase.CONFLICT_REPLACE);
        if (flagWhat >= 0) {
            AppLogger.logDebug("task save success %s", "task");

        } else {
            AppLogger.logDebug("task save error %s", "task");
        }
    }


    /**
     * Handles hand-over for planType "2". It sets dutyStatus to "1" with the current finishTime,
     * and on success also updates the in-memory item and queues a "jb" wait row.
     */
    private void handOver(final InspectionTaskData data) {
        ContentValues values = new ContentValues();
        values.put("dutyStatus", "1");
        values.put("finishTime",
                DateUtils.formatNow(DateUtils.FULL_PATTERN));

        int flag = database.update("deviceTask",
                values,
                "taskID = ?",
                new String[]{data.taskId});
        if (flag > 0) {
            // Updating the bound object lets the redraw below pass dutyStatus "1" to
            // setStatusButton, which disables the button.
            data.dutyStatus = "1";
            saveWaitTask(data.taskId, "jb");
        } else {
            AppLogger.logDebug("交班失败");
        }
        // Redraws whether or not the update succeeded, so a failed update just leaves the row as
        // it was.
        notifyDataSetChanged();
    }

    /**
     * Fills a mode 4 row with device counts or the skip reason, the staff name, the duty range and
     * a green button. The button opens the dialog with type 2, which sends takeCheckTask.
     */
    private void bindHandOverItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        boolean isJump = "1".equals(TextUtils.isEmpty(data.isJump) ? "0" : data.isJump);
        if (!isJump) {
            AppLogger.logDebug("devices carsh %s", TextUtils.isEmpty(data.badNum) ? "0" : data.badNum);
            holder.jumpContentView.setVisibility(View.GONE);
            holder.deviceLayout.setVisibility(View.VISIBLE);
            String total = TextUtils.isEmpty(data.checkNum) ? "0" : data.checkNum;
            String cars = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
            int dev = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum) - Integer.parseInt(cars);
            holder.deviceCountView.setText(formatLabel("正常： ", "" + dev));
            holder.deviceCarsView.setText(formatLabel("异常： ", cars));

        } else {
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jumpContentView.setVisibility(View.VISIBLE);
            holder.jumpContentView.setText(formatLabel("跳检原因： ", jumpReason));
        }
        String name = TextUtils.isEmpty(data.staffName) ? " " : data.staffName;
        holder.bottomTitleView.setText(formatLabel("巡检人： ", name));


        holder.okButton.setText("接班");
        holder.okButton.setTextColor(ContextCompat.getColor(holder.okButton.getContext(), android.R.color.holo_green_light));
        ViewCompat.setBackgroundTintList(holder.okButton, ContextCompat.getColorStateList(holder.okButton.getContext(), android.R.color.holo_green_light));
        holder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(v, data, position, 2);
            }
        });

        holder.callPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                String number = "tel:" + tel;
                callPhone(v.getContext(), number);
            }
        });

        holder.subtitleView.setText(DateUtils.formatDutyRange(holder.subtitleView.getContext(), data.dutyStart, data.dutyEnd));
    }

    /**
     * Handles submit for planType "1". It sets checkStatus to "1" with the current finishTime, and
     * on success updates the in-memory item so the button redraws disabled, then queues a "qr"
     * wait row.
     */
    private void submitCheck(final InspectionTaskData data) {
        ContentValues values = new ContentValues();
        values.put("checkStatus", "1");
        values.put("finishTime",
                DateUtils.formatNow(DateUtils.FULL_PATTERN));

        int flag = database.update("deviceTask",
                values,
                "taskID = ?",
                new String[]{data.taskId});
        if (flag > 0) {
            data.checkStatus = "1";
            saveWaitTask(data.taskId, "qr");
        } else {
            AppLogger.logDebug("确认失败");
        }
        notifyDataSetChanged();
    }

    /**
     * Fills a mode 3 row like the hand-over row, but with checkName, the finish time, and a button
     * that opens the dialog with type 1 (confirmCheckTask).
     */
    private void bindConfirmItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        // Only null is replaced here; an empty isJump still fails the "1" test below, so it is
        // treated as not skipped.
        String isJump = data.isJump != null ? data.isJump : "0";
        if (!"1".equals(isJump)) {
            holder.jumpContentView.setVisibility(View.GONE);
            holder.deviceLayout.setVisibility(View.VISIBLE);
            String cars = TextUtils.isEmpty(data.badNum) ? "0" : data.badNum;
            int dev = Integer.valueOf(TextUtils.isEmpty(data.devNum) ? "0" : data.devNum) - Integer.parseInt(cars);
            holder.deviceCountView.setText(formatLabel("正常： ", "" + dev));
            holder.deviceCarsView.setText(formatLabel("异常： ", cars));

        } else {
            String jumpReason = TextUtils.isEmpty(data.jumpReason) ? "未知原因" : data.jumpReason;
            holder.jumpContentView.setVisibility(View.VISIBLE);
            holder.jumpContentView.setText(formatLabel("跳检原因： ", jumpReason));
        }
        String name = TextUtils.isEmpty(data.checkName) ? " " : data.checkName;
        holder.bottomTitleView.setText(formatLabel("巡检人： ", name));


        holder.okButton.setText("确认");
        holder.okButton.setTextColor(ContextCompat.getColor(holder.okButton.getContext(), android.R.color.holo_green_light));
        ViewCompat.setBackgroundTintList(holder.okButton, ContextCompat.getColorStateList(holder.okButton.getContext(), android.R.color.holo_green_light));
        holder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(v,data,position,1);
            }
        });

        holder.callPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = (TextUtils.isEmpty(data.staffTel) ? "" : data.staffTel);
                String number = "tel:" + tel;
                callPhone(v.getContext(), number);
            }
        });


        holder.subtitleView.setText(String.format("完成时间：%s", DateUtils.formatTime(data.finishTime, "HH:mm")));
    }

    /**
     * Fills a mode 2 row: the type label, a date subtitle, and the progress ring. The action bar
     * is shown only at exactly 100 percent.
     */
    private void bindPlanItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData data, final int position) {
        holder.typeView.setText(TextUtils.isEmpty(data.busiTypeName) ? "设备巡检" : data.busiTypeName);
        if ("2".equals(data.planType)) {
            // planType "2" rows show the date of dutyEnd instead of a deadline built from
            // startTime and the limit.
            holder.subtitleView.setText(DateUtils.formatDisplayDate(data.dutyEnd));
        } else {
            // Deadline is startTime plus limit hours. For example, start 08:00 with limit "4"
            // gives 12:00. A null or empty limit counts as 0; a non-numeric one throws
            // NumberFormatException while binding.
            int limitHours = Integer.parseInt(TextUtils.isEmpty(data.limit) ? "0" : data.limit);
            long deadlineMillis = DateUtils.parseMillis(data.startTime) + TimeUnit.HOURS.toMillis(limitHours);
            String deadline = DateUtils.formatMillis(deadlineMillis, DateUtils.FULL_PATTERN);
            // Unlike bindTaskItem, the deadline is shown through formatDisplayDate.
            holder.subtitleView.setText(DateUtils.formatDisplayDate(deadline));
        }

        int progress = calcCheckProgress(data);
        holder.progressBar.setProgress(progress);
        holder.progressBar.setTitle(String.format("%s%%", String.valueOf(progress)));

        // Only a progress of exactly 100 reveals the action bar; below that, or above it through a
        // count mismatch, the bar is hidden.
        if (progress == 100) {
            holder.bottomView.setVisibility(View.VISIBLE);
            // An empty planType becomes "3", which falls to default and hides the bar.
            String key = TextUtils.isEmpty(data.planType) ? "3" : data.planType;
            switch (key) {
                case "0":
                    holder.okButton.setText("完成");
                    holder.okButton.setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            finishTask(data, position);
                        }
                    });
                    break;
                case "1":
                    holder.okButton.setText("提交");
                    holder.okButton.setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            submitCheck(data);
                        }
                    });
                    break;
                case "2":
                    holder.okButton.setText("交班");
                    holder.okButton.setOnClickListener(new View.OnClickListener()

                    {
                        @Override
                        public void onClick(View v) {
                            handOver(data);
                        }
                    });
                    break;
                default:
                    holder.bottomView.setVisibility(View.GONE);
                    break;
            }
            // Runs after the switch, so a task already handed over or submitted has its button
            // disabled and relabelled even though a listener was just set. It runs even when
            // default has hidden the bar.
            setStatusButton(holder.okButton, data.dutyStatus, data.checkStatus);

        } else {
            holder.bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a mode 1 row: the type label, the finish time, a person line chosen by planType, and
     * either the device counts or the skip reason.
     */
    private void bindRecordItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData item, final int position) {
        holder.typeView.setText(TextUtils.isEmpty(item.busiTypeName) ? "设备巡检" : item.busiTypeName);
        String jumpFlag = TextUtils.isEmpty(item.isJump) ? "0" : item.isJump;
        holder.subtitleView.setText(String.format("完成时间：%s", DateUtils.formatTime(item.finishTime, "HH:mm")));
        // planType "1" names the confirmer (checkName) and "2" the next person (nextName). "0",
        // empty or unknown values clear and hide the bottom line.
        switch (TextUtils.isEmpty(item.planType) ? "3" : item.planType) {
            case "0":
                holder.bottomTitleView.setText("");
                holder.bottomView.setVisibility(View.GONE);
                break;
            case "1":
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.bottomTitleView.setText(String.format("确认人：%s", item.checkName != null ? item.checkName : ""));
                break;
            case "2":
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.bottomTitleView.setText(String.format("接班人：%s", item.nextName != null ? item.nextName : ""));
                break;
            default:
                holder.bottomTitleView.setText("");
                holder.bottomView.setVisibility(View.GONE);
                break;
        }
        // Checked after the planType switch so that a skipped task always shows its skip reason in
        // the bottom line, replacing the person text set above.
        if ("1".equals(jumpFlag)) {
            // INVISIBLE keeps the counts' space in the layout so the row height does not change
            // between skipped and normal records.
            holder.deviceLayout.setVisibility(View.INVISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.bottomTitleView.setText(String.format("跳检原因：%s", item.jumpReason != null ? item.jumpReason : ""));
        } else {
            holder.deviceLayout.setVisibility(View.VISIBLE);
            // Here the abnormal count is parsed too, so an empty badNum shows 0 and devNum "5"
            // gives 5 normal.
            int devices = Integer.valueOf(TextUtils.isEmpty(item.devNum) ? "0" : item.devNum);
            int badNum = Integer.valueOf(TextUtils.isEmpty(item.badNum) ? "0" : item.badNum);
            holder.deviceCountView.setText(formatLabel("正常： ", "" + (devices - badNum)));
            holder.deviceCarsView.setText(formatLabel("异常： ", "" + badNum));
        }
    }

    /**
     * Fills a mode 0 row like bindPlanItem. The difference is in the subtitle: planType "2" shows
     * the duty range, and other tasks show the deadline through formatDisplayTime.
     */
    private void bindTaskItem(final InspectionTaskListHolders.TaskViewHolder holder, final InspectionTaskData item, final int position) {
        holder.typeView.setText(TextUtils.isEmpty(item.busiTypeName) ? "设备巡检" : item.busiTypeName);
        if ("2".equals(item.planType)) {
            holder.subtitleView.setText(DateUtils.formatDutyRange(holder.subtitleView.getContext(), item.dutyStart, item.dutyEnd));
        } else {
            // The deadline is startTime plus limit hours, with an empty limit counting as 0.
            int limitHours = Integer.parseInt(TextUtils.isEmpty(item.limit) ? "0" : item.limit);
            long deadlineMillis = DateUtils.parseMillis(item.startTime) + TimeUnit.HOURS.toMillis(limitHours);
            String deadline = DateUtils.formatMillis(deadlineMillis, DateUtils.FULL_PATTERN);
            holder.subtitleView.setText(DateUtils.formatDisplayTime(deadline));
        }
        int progress = calcCheckProgress(item);
        holder.progressBar.setProgress(progress);
        holder.progressBar.setTitle(String.format("%s%%", String.valueOf(progress)));
        // The action bar and status button follow the same rules as in bindPlanItem.
        if (progress == 100) {
            holder.bottomView.setVisibility(View.VISIBLE);
            String key = TextUtils.isEmpty(item.planType) ? "3" : item.planType;
            switch (key) {
                case "0":
                    holder.okButton.setText("完成");
                    holder.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishTask(item, position);
                        }
                    });
                    break;
                case "1":
                    holder.okButton.setText("提交");
                    holder.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitCheck(item);
                        }
                    });
                    break;
                case "2":
                    holder.okButton.setText("交班");
                    holder.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handOver(item);
                        }
                    });
                    break;
                default:
                    holder.bottomView.setVisibility(View.GONE);
                    break;
            }

            setStatusButton(holder.okButton, item.dutyStatus, item.checkStatus);
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Keys the section header by startTime parsed with a day-only pattern, so tasks on the same
     * day get the same id.
     */
    @Override
    public long getHeaderId(final int position) {
        InspectionTaskData data = getItems().get(position);
        String timeString = data.startTime;
        return DateUtils.parseToMillis(timeString, "yyyy-MM-dd");
    }

    /**
     * Inflates one header row per date section.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);


        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Casts itemView to TextView, so the header layout's root must be a TextView. It shows the
     * date derived from the same day value used by getHeaderId.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspectionTaskData data = getItems().get(position);
        ((TextView) holder.itemView).setText(DateUtils.formatDate(DateUtils.parseToMillis(data.startTime, "yyyy-MM-dd")));
    }

    /**
     * Fills the parts every mode shares, then hands the row to the bind method for listType and
     * sets the row tap handler.
     */
    @Override
    public void bindHolder(final InspectionTaskListHolders.TaskViewHolder holder, final int position) {
        final InspectionTaskData data = getItems().get(position);
        holder.titleView.setText(data.taskName);

        // Any result other than "0", including null, is tagged abnormal in red.
        if ("0".equals(data.result)) {
            holder.titleTipView.setText("正常");
            ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(holder.titleTipView.getContext(), android.R.color.holo_green_light));

        } else {
            holder.titleTipView.setText("异常");
            ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(holder.titleTipView.getContext(), android.R.color.holo_red_light));
        }

        switch (listType) {
            case 0:
                bindTaskItem(holder, data, position);
                break;
            case 1:
                bindRecordItem(holder, data, position);
                break;
            case 2:
                bindPlanItem(holder, data, position);
                break;
            case 3:
                bindConfirmItem(holder, data, position);
                break;
            case 4:
                bindHandOverItem(holder, data, position);
                break;
            case 5:
                bindInspectedItem(holder, data, position);
                break;
            default:
                break;
        }


        // Hands the tapped task and a summary of its check details to the listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jumpTag is "0" in every mode except 1. In mode 1 it is "1" for a skipped record
                // and "2" otherwise.
                String jumpTag = "0";

                if (listType == 1) {
                    jumpTag = "1".equals(data.isJump) ? "1" : "2";
                }
                AppLogger.logDebug("jump tag %s", jumpTag);
                AppLogger.logDebug("Adapter is position %d", listType);
                String planType;
                // A null planType is treated as "0", which adds no person part to the summary.
                if (data.planType != null)
                    planType = data.planType;
                else planType = "0";
                // Builds "checkTime&person&checkText", with placeholders for null values. For
                // planType "0" the middle part is empty, so the string takes the form
                // "time&&text".
                StringBuilder builder = new StringBuilder();

                builder.append(data.checkTime != null ? data.checkTime : "未知").append("&");
                if ("1".equals(planType)) {
                    builder.append("确认人：").append(data.checkName != null ? data.checkName : "未知");
                } else if ("2".equals(planType)) {
                    builder.append("值班人：").append(data.nextName != null ? data.nextName : "未知");
                }

                builder.append("&").append(data.checkText != null ? data.checkText : "无");

                // The listener gets the task ids and flags, the current listType and the summary
                // string; the adapter itself does nothing else on a tap.
                listener.onTaskConfirm(data.taskId, data.typeFlag, listType, jumpTag, data.taskName, data.jumpReason, data.taskType,
                        data.postStatus, builder.toString());
            }
        });
    }


    /**
     * Sets each mode's fixed visibility once per new holder. These settings are not repeated in
     * bindHolder, so they hold for every task the holder shows later; other listType values change
     * nothing.
     */
    @Override
    public void setupHolder(final InspectionTaskListHolders.TaskViewHolder holder, View view, ViewGroup viewGroup) {
        switch (listType) {
            case 0: {
                holder.bottomTitleView.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.VISIBLE);
                break;
            }
            // Records have no action button or progress ring, and their device counts start
            // visible.
            case 1: {
                holder.okButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.deviceLayout.setVisibility(View.VISIBLE);
                holder.typeView.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                holder.bottomTitleView.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                holder.progressBar.setVisibility(View.GONE);
                holder.callPhoneIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                holder.progressBar.setVisibility(View.GONE);
                holder.callPhoneIcon.setVisibility(View.VISIBLE);
                break;
            }
            // INVISIBLE keeps the progress ring's space, unlike modes 1, 3 and 4, which remove it.
            // The call icon is tinted with the primary colour.
            case 5: {
                holder.okButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.callPhoneIcon.setVisibility(View.VISIBLE);
                ViewCompat.setBackgroundTintList(holder.callPhoneIcon,
                        ContextCompat.getColorStateList(holder.callPhoneIcon.getContext(), R.color.colorPrimary));
                break;
            }
        }
    }

    /**
     * Lets the owner decide whether calls may be placed; callPhone asks it on each tap, before the
     * system permission check.
     */
    public interface PermissionChecker {
        boolean hasPermission();
    }

}
