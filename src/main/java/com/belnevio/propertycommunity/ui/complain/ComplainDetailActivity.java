/*
 * Shows one complaint's full record and lets staff act on it. The screen is opened through start
 * with ids and state codes in the intent. initViews reads them, picks which of three sections to
 * show, injects the presenter and asks it to load the detail. The presenter answers through
 * showComplainDetail, which fills the views and photo thumbnails, and through showSubmitResult. A
 * submission begins in onClick, which opens a dialog that posts the entered text back to handler;
 * handler builds the request and hands it to the presenter.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ComplainDetailPresenter;
import unnamed.ComplainDetailView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.CallPhoneDialog;
import unnamed.ComplainHandleDialog;

public class ComplainDetailActivity extends BaseActivity implements ComplainDetailView {

    /**
     * Maps a state code to its display label. Only the codes "0" through "4" are known. Any other
     * value, including null, yields an empty string, because the constant is the receiver of
     * equals. For example, "2" gives 受理完成.
     */
    public static String getStateText(String state) {

        if ("0".equals(state)) {
            return "待分配";
        } else if ("1".equals(state)) {
            return "处理中";
        } else if ("2".equals(state)) {
            return "受理完成";
        } else if ("3".equals(state)) {
            return "回访完成";
        } else if ("4".equals(state)) {
            return "挂起";
        }
        return "";
    }
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.complain_detail_rl)
    RelativeLayout mRlayout;
    @Bind(R.id.activity_complain_rl1)
    RelativeLayout mRl1;
    @Bind(R.id.activity_complain_rl2)
    RelativeLayout mRl2;
    @Bind(R.id.activity_complain_rl3)
    RelativeLayout mRl3;
    @Bind(R.id.activity_complain_type_text)
    TextView mComplainTypeText;
    @Bind(R.id.activity_complain_object)
    TextView mComplainObject;
    @Bind(R.id.activity_scheduled_type_iv)
    TextView mComplainType;
    @Bind(R.id.activity_complain_person)
    TextView mComplainPerson;
    @Bind(R.id.activity_complain_phone)
    TextView mComplainPhone;
    @Bind(R.id.activity_complain_phone_btn)
    ImageView mComplainPhoneBtn;
    @Bind(R.id.activity_complain_time)
    TextView mComplainTime;
    @Bind(R.id.activity_complain_content)
    TextView mComplainContent;
    @Bind(R.id.activity_complain_deal_progress)
    TextView mComplainDealProgress;
    @Bind(R.id.activity_complain_deal_person)
    TextView mComplainDealPerson;
    @Bind(R.id.activity_complain_deal_time)
    TextView mComplainDealTime;
    @Bind(R.id.activity_complain_deal_result)
    TextView mComplainDealResult;
    @Bind(R.id.activity_complain_visitor)
    TextView mComplainVisitor;
    @Bind(R.id.activity_complain_visit_time)
    TextView mComplainVisitTime;
    @Bind(R.id.activity_complain_evaluation_ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.activity_complain_person_grade)
    TextView mComplainGrage;
    @Bind(R.id.activity_complain_evaluate)
    TextView mComplainEvaluate;
    @Bind(R.id.activity_complain_content_photo_rl)
    RelativeLayout mPhotoRl;
    @Bind(R.id.activity_complain_content_photo1)
    ImageView mPhoto1;
    @Bind(R.id.activity_complain_content_photo2)
    ImageView mPhoto2;
    @Bind(R.id.toolbar_right_btn)
    TextView mRightBtn;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    /**
     * Both stay null until getComponent().inject runs in initViews, so no code may use them before
     * that.
     */
    @Inject
    public ComplainDetailPresenter presenter;
    @Inject
    public PropertyPreferences sessionManager;
    /**
     * These are filled in initViews from the intent extras and the staff session. handler and
     * showSubmitResult read them later to build requests.
     */
    public String complainId;
    public String complainOrder;
    public String communityId;
    public String flag;
    public String userId;
    public String userName;
    public String validFlag;
    /**
     * Holds up to two non-null photo URLs from the last loaded detail, in order. Index 0 backs
     * mPhoto1 and index 1 backs mPhoto2, both for display and for taps.
     */
    public ArrayList<String> photoUrls;
    public String state;
    private LayoutInflater inflater;
    private ComplainDetailData complainDetail;
    /**
     * Created on the main thread while the activity is constructed, so the no-argument Handler
     * binds to that thread's looper and handleMessage runs there. Only what 0 is acted on; it must
     * carry a Bundle with complainId and des, and other codes are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Sent by the handle dialog with the complaint id and the handling description
                    Bundle data = (Bundle) msg.obj;
                    // This complainId comes from the message and shadows the field. userId,
                    // communityId, userName and complainOrder come from fields set in initViews,
                    // so a message arriving before initViews would send nulls.
                    String complainId = data.getString("complainId");
                    String des = data.getString("des");

                    ObjectBaseData result = RequestFactory.buildComplainHandleRequest(userId, communityId, des, "2", complainId, userName, complainOrder);
                    presenter.submitComplain(result);
                    break;

                default:
                    break;
            }

        }

    };

    /**
     * Opens the screen with a scene transition. The extra keys must match the ones initViews
     * reads, including the lowercase complainorder; valid_Flag is stored under the key validFlag.
     */
    public static void start(Activity activity, String complainId, String valid_Flag, String state, String complainorder, String flag) {
        Intent intent = new Intent(activity, ComplainDetailActivity.class);
        intent.putExtra("complainId", complainId);
        intent.putExtra("flag", flag);
        intent.putExtra("validFlag", valid_Flag);
        intent.putExtra("state", state);
        intent.putExtra("complainorder", complainorder);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                .toBundle());
    }

    /**
     * Maps the source code "0", "1" or "2" to the label web, App or 呼叫中心, and any other code to an
     * empty string. type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String getTypeText(String type) {

        String typeText = "";
        switch (type) {
            case "0":
                typeText = "web";

                break;
            case "1":
                typeText = "App";

                break;
            case "2":
                typeText = "呼叫中心";

                break;

            default:
                typeText = "";
                break;
        }
        return typeText;

    }

    private void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows url full size in a dialog. inflater is set in initViews and must exist first. Glide
     * loads the image into the view asynchronously, and tapping the image cancels the dialog.
     */
    private void showPhotoDialog(String url) {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View layout = inflater.inflate(R.layout.dialog_photo_entry, null);

        ImageView largeImage = (ImageView) layout.findViewById(R.id.large_image);
        Glide.with(this).load(url).into(largeImage);
        largeImage.setVisibility(View.VISIBLE);

        dialog.setView(layout);

        largeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        dialog.show();
    }

    private void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_detail;
    }

    @Override
    public void showComplainDetail(ComplainDetailData data) {
        // The spinner is hidden first, so it goes away even when data is null; in that case no
        // other view changes.
        hideLoading();
        if (null != data) {
            this.complainDetail = data;
            mComplainTypeText.setText(data.getComplainTypeText());
            mComplainContent.setText(data.getComplainContent());
            mComplainType.setText(getTypeText(data.getType()));
            mComplainPhone.setText(data.getTelephone());
            mComplainPerson.setText(data.getCustomer_name());
            mComplainObject.setText(data.getCompany_name());
            mComplainTime.setText(data.getComplain_time());
            mComplainDealProgress.setText(getStateText(data.getState()));
            mComplainDealPerson.setText(data.getFzr_name());
            mComplainDealTime.setText(data.getDeal_time());
            mComplainDealResult.setText(data.getDeal_res());
            mComplainVisitor.setText(data.getVisit_peoId());
            mComplainVisitTime.setText(data.getVisit_time());
            // The score is shown only when it is present, and it must parse as a float or
            // parseFloat throws. A score of "4" shows as 4分 and sets the bar to 4.0.
            if (null != data.getVisit_score()) {
                mComplainGrage.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mComplainGrage.setText(data.getVisit_score() + "分");
                mRatingBar.setRating(Float.parseFloat(data.getVisit_score()));
            } else {
                mComplainGrage.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            }
            mComplainEvaluate.setText(data.getVisit_content());

            // The list is rebuilt on every load, so a reload after a submission replaces the old
            // URLs. Null URLs are skipped, so when only the second URL exists it lands at index 0
            // and shows in mPhoto1.
            photoUrls.clear();
            if (null != data.getRe_photo_url1()) {
                photoUrls.add(data.getRe_photo_url1());
            }
            if (null != data.getRe_photo_url2()) {
                photoUrls.add(data.getRe_photo_url2());
            }

            AppLogger.logDebug("photoList.size() = " + photoUrls.size());

            // Empty strings stay in the list but are not displayed. For the URLs "" and "b", the
            // row becomes visible, mPhoto1 keeps its previous visibility and mPhoto2 loads b.
            if (photoUrls.size() == 0) {
                mPhotoRl.setVisibility(View.GONE);
                mPhoto1.setVisibility(View.GONE);
                mPhoto2.setVisibility(View.GONE);
            } else {
                mPhotoRl.setVisibility(View.VISIBLE);
                if (!"".equals(photoUrls.get(0))) {
                    mPhoto1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(photoUrls.get(0)).into(mPhoto1);

                }
                if (photoUrls.size() > 1 && !"".equals(photoUrls.get(1))) {
                    mPhoto2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(photoUrls.get(1)).into(mPhoto2);

                }
            }

        }

    }

    /**
     * On code "0", the detail is requested again so the new state shows, and the right button is
     * hidden so the complaint cannot be handled a second time from this screen. On code "2", msg
     * is shown in a long Snackbar over the root layout. Every other code is ignored.
     */
    @Override
    public void showSubmitResult(String code, String msg) {

        if ("0".equals(code)) {

            ObjectBaseData data = RequestFactory.buildComplainDetailRequest(communityId, complainId);
            presenter.loadComplainDetail(data);
            mRightBtn.setVisibility(View.GONE);
        } else if ("2".equals(code)) {

            Snackbar snackbar = Snackbar.make(mRlayout, msg, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            snackbar.show();
        }

    }

    @Override
    public void initViews() {

        // Reads the launch extras written by start. photoUrls must be created here, before any
        // showComplainDetail call clears it.
        complainId = getIntent().getStringExtra("complainId");
        flag = getIntent().getStringExtra("flag");
        validFlag = getIntent().getStringExtra("validFlag");
        state = getIntent().getStringExtra("state");
        complainOrder = getIntent().getStringExtra("complainorder");
        inflater = LayoutInflater.from(this);
        photoUrls = new ArrayList<String>();
        AppLogger.logDebug("data.getId() mComplainId = " + complainId);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("投诉详情");

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        // On Lollipop and later, finishAfterTransition plays the scene transition from start in
        // reverse; older versions simply finish. @TargetApi only silences the lint check for that
        // call.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View v) {
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    ComplainDetailActivity.this.finishAfterTransition();
                } else {
                    ComplainDetailActivity.this.finish();
                }
            }
        });
        // Injection must come before attachView, and attaching must come before the load, so that
        // the presenter has a view to report to.
        getComponent().inject(this);
        presenter.attachView(this);

        // The three checks run in order, and a later match overrides an earlier one: validFlag "2"
        // with state "3" ends with all three sections shown. A state outside "0" to "4", with any
        // validFlag other than "2", leaves the layout's own visibility unchanged.
        if ("2".equals(validFlag) || "0".equals(state)) {
            mRl1.setVisibility(View.VISIBLE);
            mRl2.setVisibility(View.GONE);
            mRl3.setVisibility(View.GONE);
        }
        if ("1".equals(state) || "2".equals(state) || "4".equals(state)) {
            mRl1.setVisibility(View.VISIBLE);
            mRl2.setVisibility(View.VISIBLE);
            mRl3.setVisibility(View.GONE);
        }
        if ("3".equals(state)) {
            mRl1.setVisibility(View.VISIBLE);
            mRl2.setVisibility(View.VISIBLE);
            mRl3.setVisibility(View.VISIBLE);
        }

        // The handling button appears only for flag "2" on a complaint in state "1".
        if ("2".equals(flag) && "1".equals(state)) {
            mRightBtn.setVisibility(View.VISIBLE);
        } else {
            mRightBtn.setVisibility(View.GONE);
        }
        // The staff session supplies the ids used in this request and in the handling request that
        // handler builds.
        userId = sessionManager.getStaffId();
        userName = sessionManager.getStaffName();
        communityId = sessionManager.getCompanyCode();

        ObjectBaseData data = RequestFactory.buildComplainDetailRequest(communityId, complainId);

        presenter.loadComplainDetail(data);
        showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Receives clicks from the four views wired in the binder and tells them apart by id.
     */
    @OnClick({ R.id.toolbar_right_btn, R.id.activity_complain_phone_btn, R.id.activity_complain_content_photo1,
            R.id.activity_complain_content_photo2 })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_btn:
                // The dialog gets complainId, complainOrder and handler; its reply is processed in
                // handler's case 0.
                new ComplainHandleDialog(this, complainId, complainOrder, handler).show();
                break;
            case R.id.activity_complain_phone_btn:

                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, 0);

                callPhoneDialog.show();

                // The number is the phone text set by showComplainDetail; before the detail loads,
                // it is whatever text the layout holds.
                callPhoneDialog.setPhoneNumber(mComplainPhone.getText().toString());
                break;
            case R.id.activity_complain_content_photo1:
                // The size checks guard against taps that come before any photo URL has loaded.
                if(photoUrls.size()>0){
                    showPhotoDialog(photoUrls.get(0));
                }

                break;
            case R.id.activity_complain_content_photo2:
                if(photoUrls.size()>1){
                    showPhotoDialog(photoUrls.get(1));
                }

                break;
            default:
                break;
        }

    }

}
