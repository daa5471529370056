/*
 * Shows one meeting-room booking fetched from the server and lets the booker cancel it or a
 * reviewer approve or reject it. start packs the order id, state, view type and cancel flag into
 * the intent. initViews reads them, sets up the toolbar, injects the presenter and preferences,
 * and requests the detail through loadDetail. showScheduledDetail fills the fields, and showState
 * chooses the badge and the visible buttons from orderState, detailType and cancelFlag. Clicks and
 * the reason dialog send state updates through the presenter, and a "0" result in
 * showMeetingRoomResult reloads the detail so the screen shows the new state.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.dialog.CancelScheduledDialog;

import javax.inject.Inject;

import unnamed.ScheduledDetailPresenter;
import unnamed.ScheduledDetailView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;

public class ScheduledDetailActivity extends BaseActivity implements CancelScheduledDialog.OnReasonConfirmListener, ScheduledDetailView {
    @Bind(R.id.rlayout)
    RelativeLayout mRLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.activity_scheduled_state_iv)
    TextView stateTv;
    @Bind(R.id.activity_scheduled_state_img)
    ImageView stateImag;
    @Bind(R.id.activity_schedules_detail_theme_tv)
    TextView themeTv;
    @Bind(R.id.activity_schedules_meeting_add_tv_des)
    TextView addressTv;
    @Bind(R.id.activity_schedules_meeting_time_tv_des)
    TextView meetingTimeTv;
    @Bind(R.id.activity_schedules_meeting_type_tv_des)
    TextView meetingRoomTypeTv;
    @Bind(R.id.activity_schedules_time_tv_des)
    TextView schedulesTime;
    @Bind(R.id.activity_schedules_audit_opinion_tv_des)
    TextView auditOpinionTv;
    @Bind(R.id.activity_schedules_auditor_tv_des)
    TextView auditorTv;
    @Bind(R.id.activity_schedules_audit_time_tv_des)
    TextView auditTimeTv;
    @Bind(R.id.activity_schedules_cancel_tv_des)
    TextView cancelReasonTv;
    @Bind(R.id.activity_schedules_cancelor_tv_des)
    TextView cancelorTv;
    @Bind(R.id.activity_schedules_cancel_time_tv_des)
    TextView cancelTimeTv;
    @Bind(R.id.toolbar_right_btn)
    TextView rightBtn;

    @Bind(R.id.activity_schedules_detail_audit_rl)
    RelativeLayout mAuditRl;
    @Bind(R.id.activity_schedules_detail_cancel_rl)
    RelativeLayout mCancelRl;
    @Bind(R.id.activity_schedules_detail_bottom_rl)
    RelativeLayout bottomRl;
    @Bind(R.id.activity_schedules_detail_pass_btn)
    Button passBtn;
    @Bind(R.id.activity_schedules_detail_rejust_btn)
    Button rejestBtn;

    @Bind(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * Both are injected in initViews by getComponent().inject(this) and stay null until then.
     */
    @Inject
    public ScheduledDetailPresenter presenter;
    @Inject
    public PropertyPreferences userStore;

    /**
     * userId holds the staff id and token holds the company code from preferences, and every
     * request built here carries both.
     */
    public String userId;
    public String token;
    public String orderId;
    public String orderState;
    /**
     * detailType "1" titles the screen as booking details and "2" as review details, and it also
     * decides which buttons and which update state apply.
     */
    public String detailType;
    public String cancelFlag;

    /**
     * The extras are keyed as follows: type goes under "flag" and is read back as detailType, and
     * flag goes under "isCancle" and is read back as cancelFlag. The scene-transition options are
     * what the back arrow reverses with finishAfterTransition.
     */
    public static void start(Activity activity, String orderId, String state, String type, String flag) {
        Intent intent = new Intent(activity, ScheduledDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", state);
        intent.putExtra("flag", type);
        intent.putExtra("isCancle", flag);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedules_detail;
    }

    @Override
    public void showScheduledDetail(ScheduledDetailData scheduledDetailData) {
        // The spinner is hidden even for a null detail, in which case the fields keep whatever
        // they showed before.
        hideLoading();
        if (scheduledDetailData != null) {
            // The server state replaces the state from the intent, so showState below uses the
            // refreshed value.
            orderState = scheduledDetailData.getState();
            themeTv.setText(scheduledDetailData.getTheme());
            addressTv.setText(scheduledDetailData.getAddress());
            meetingTimeTv.setText(scheduledDetailData.getTime());
            meetingRoomTypeTv.setText(scheduledDetailData.getType());
            schedulesTime.setText(scheduledDetailData.getOrderTime());
            // The audit block shows only when the check time is non-null and non-empty.
            // "".equals(null) is false, so the null test after it is what filters out null.
            if (!"".equals(scheduledDetailData.getCheckTime()) && scheduledDetailData.getCheckTime() != null) {
                mAuditRl.setVisibility(View.VISIBLE);
                auditOpinionTv.setText(scheduledDetailData.getCheckReason());
                auditorTv.setText(scheduledDetailData.getCheckUser());
                auditTimeTv.setText(scheduledDetailData.getCheckTime());
            } else {
                mAuditRl.setVisibility(View.GONE);
            }

            // The cancel block follows the same rule, keyed on the cancel time.
            if (!"".equals(scheduledDetailData.getCancelTime()) && scheduledDetailData.getCancelTime() != null) {
                mCancelRl.setVisibility(View.VISIBLE);
                cancelReasonTv.setText(scheduledDetailData.getCancelReason());
                cancelorTv.setText(scheduledDetailData.getCancelUser());
                cancelTimeTv.setText(scheduledDetailData.getCancelTime());
            } else {
                mCancelRl.setVisibility(View.GONE);
            }

            showState();
        }
    }

    @Override
    public void showMeetingRoomResult(ScheduledMRoomResultData resultData) {
        // A result of "0" starts a fresh detail load, and the message is shown whatever the
        // result. For example, after an approval a "0" reply reloads the detail, the server state
        // becomes "2", and showState then hides the pass/reject bar.
        if("0".equals(resultData.getResult())){
            loadDetail();
        }
        Snackbar snackbar = Snackbar.make(mRLayout, resultData.getMsg(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(mRLayout, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onConfirm(String message, String orderId) {
        //点击确认后取消预定
        if("2".equals(detailType)) { //审核不通过
            // In the review view the dialog rejects the order with state "3" and the typed message
            // as reason, and otherwise it cancels with state "4". The same dialog class serves
            // both buttons, so detailType alone decides which state is sent.
            ObjectBaseData objectBaseData = RequestFactory.buildUpdateStateRequest(userId, token, orderId, "3", message);
            presenter.loadMeetingRoomDetail(objectBaseData);
        } else {
            ObjectBaseData objectBaseData = RequestFactory.buildUpdateStateRequest(userId, token, orderId, "4", message);
            presenter.loadMeetingRoomDetail(objectBaseData);
        }

    }

    @Override
    public void initViews() {

        // The extras are read first because loadDetail needs orderId and showState needs the
        // state, type and flag.
        orderId = getIntent().getStringExtra("orderId");
        orderState = getIntent().getStringExtra("orderState");
        detailType = getIntent().getStringExtra("flag");
        cancelFlag = getIntent().getStringExtra("isCancle");
        AppLogger.logDebug("initUI() mOrderId= " + orderId + " mOrderState = " + orderState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if("1".equals(detailType)) {
            toolbarTitle.setText("预定详情");
        }
        if("2".equals(detailType)) {
            toolbarTitle.setText("审核详情");
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(ScheduledDetailActivity.this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // finishAfterTransition plays the launch transition in reverse, while older
                // versions simply finish.
                if(SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)){
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Injection must come before attachView and the preference reads, and userId and token
        // must be set before loadDetail, which builds its request from them.
        getComponent().inject(this);
        presenter.attachView(this);

        userId = userStore.getStaffId();
        token = userStore.getCompanyCode();
        loadDetail();
        // Runs with the launch state so the badge and buttons appear before the detail arrives.
        showState();
    }

    /**
     * The badge and the buttons from orderState: the state passed at launch, then the server's
     * with each detail that arrives. Any value other than "1" to "4" leaves the text hidden.
     */
    private void showState() {
        stateTv.setVisibility(View.GONE);
        if ("1".equals(orderState)) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("待审核");
            stateImag.setBackgroundResource(R.drawable.img_schedule_meeting_audit);
        } else if ("2".equals(orderState)) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("已通过");
            stateImag.setBackgroundResource(R.drawable.img_schedule_meeting_pass);
        } else if ("3".equals(orderState)) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("已驳回");
            stateImag.setBackgroundResource(R.drawable.img_schedule_meeting_rejust);
        } else if ("4".equals(orderState)) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("已取消");
            stateImag.setBackgroundResource(R.drawable.img_schedule_meeting_cancel);
        }

        // The pass/reject bar appears only in the review view ("2") and only for an order that is
        // still pending ("1").
        if("2".equals(detailType) && "1".equals(orderState)) {
            bottomRl.setVisibility(View.VISIBLE);
        } else {
            bottomRl.setVisibility(View.GONE);
        }

        // Cancelling is offered only in the booker's view, only when the order is not already
        // "4", and only when cancelFlag is not "1".
        if("1".equals(detailType) && !"4".equals(orderState) && !"1".equals(cancelFlag)){
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    /** Shows the spinner and requests the detail; showScheduledDetail shows what arrives. */
    public void loadDetail() {
        showLoading();
        ObjectBaseData objectBaseData = RequestFactory.buildDetailRequest(userId, token, orderId);
        presenter.loadScheduledDetail(objectBaseData);
    }

    @OnClick({R.id.toolbar_right_btn, R.id.activity_schedules_detail_pass_btn, R.id.activity_schedules_detail_rejust_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn: //取消预定按钮
                // Cancel and reject both open the reason dialog, and its confirmation comes back
                // to onConfirm with the typed reason.
                CancelScheduledDialog dialog = new CancelScheduledDialog(this, orderId);
                dialog.setListener(this);
                dialog.show();
                break;
            case R.id.activity_schedules_detail_pass_btn: //审核通过按钮
                // Approval needs no reason, so it sends state "2" with an empty message without
                // opening a dialog.
                ObjectBaseData objectBaseData = RequestFactory.buildUpdateStateRequest(userId, token, orderId, "2", "");
                presenter.loadMeetingRoomDetail(objectBaseData);
                break;
            case R.id.activity_schedules_detail_rejust_btn: //审核驳回按钮
                CancelScheduledDialog rDialog = new CancelScheduledDialog(this, orderId);
                rDialog.setListener(this);
                rDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with attachView in initViews.
        presenter.detachView();
    }
}
