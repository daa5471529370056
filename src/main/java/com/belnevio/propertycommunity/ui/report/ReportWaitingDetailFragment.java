/*
 * Shows one report's details and a three-step progress strip, and lets the current staff member
 * fill in the handling step or the visit-and-rating step. onCreate reads the post id, status,
 * operate code and role from the arguments, along with any pictures saved before recreation.
 * initViews injects the presenter, attaches this view and requests the detail. The presenter
 * answers through the ReportCommitView callbacks, and bindReportDetail decides from status,
 * operate and staff id which steps are read-only and which are editable. Picked images are
 * watermarked on a worker thread and reported back through a Handler. A successful submission
 * closes the screen through showSuccess.
 */
package com.belnevio.propertycommunity.ui.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.ReportDetailData;
import com.belnevio.propertycommunity.ui.addressbook.AddressActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.ActivityComponentImpl;
import unnamed.DateUtils;
import unnamed.ImagePicker;
import unnamed.ImageUtils;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.ReportCommitPresenter;
import unnamed.ReportCommitView;
import unnamed.RequestFactory;
import unnamed.RequestPermissionDialog;

/**
 * Implements the image-click listener for the report's own pictures and the presenter's view
 * callbacks. The handling pictures use separate anonymous listeners.
 */
public class ReportWaitingDetailFragment extends BaseFragment implements MyReportImageViewRecyclerViewAdapter.OnImageActionListener, ReportCommitView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    @Bind(R.id.fragment_report_detail_type)
    TextView reportTypeTv;
    @Bind(R.id.fragment_report_detail_content)
    TextView reportContentTv;
    @Bind(R.id.fragment_report_detail_camera_layout)
    RelativeLayout mImageLayout;
    @Bind(R.id.fragment_report_detail_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_report_detail_owner_name)
    TextView reportOwnerNameTv;
    @Bind(R.id.fragment_report_detail_owner_phone)
    TextView reportOwnerPhoneTv;

    @Bind(R.id.fragment_report_detail_step_1_line_1)
    ImageView step_1_line_1;
    @Bind(R.id.fragment_report_detail_step_1_state)
    ImageView step_1_state;
    @Bind(R.id.fragment_report_detail_step_1_line_2)
    ImageView step_1_line_2;
    @Bind(R.id.fragment_report_detail_step_1_layout)
    FrameLayout step_1_layout;

    @Bind(R.id.fragment_report_detail_step_2_state)
    ImageView step_2_state;
    @Bind(R.id.fragment_report_detail_step_2_line_1)
    ImageView step_2_line_1;
    @Bind(R.id.fragment_report_detail_step_2_layout)
    FrameLayout step_2_layout;

    @Bind(R.id.fragment_report_detail_step_3_state)
    ImageView step_3_state;
    @Bind(R.id.fragment_report_detail_step_3_line_1)
    ImageView step_3_line_1;
    @Bind(R.id.fragment_report_detail_step_3_layout)
    FrameLayout step_3_layout;
    @Bind(R.id.fragment_report_detail_step_3_ll)
    LinearLayout fragment_report_detail_step_3_ll;

    /**
     * Holds the report's own pictures as small-image URLs and is created once in initViews.
     */
    MyReportImageViewRecyclerViewAdapter imageAdapter;
    /**
     * Replaced each time the step-two view is built, either read-only or editable. The image
     * picker, the handler and onSaveInstanceState all work on whichever instance is current.
     */
    MyReportImageViewRecyclerViewAdapter handleImageAdapter;
    /**
     * Only "1" lets the step-two and step-three submit buttons send anything. onCreate overwrites
     * this from the "roleoperate" argument when one is given.
     */
    private String roleOperate= "1";
    /**
     * "0" enables the step-two editor and the turn-to-send menu item, "1" enables the step-three
     * editor, and the default "-1" enables neither.
     */
    private String  operate="-1";
    /**
     * Compared with "1", "2" and "3" in bindReportDetail to choose which steps are filled in. The
     * empty default matches none of them.
     */
    private String status="";

    @Inject
    public ReportCommitPresenter reportCommitPresenter;
    @Inject
    public PropertyPreferences preferences;

    private OnFragmentInteractionListener listener;
    /**
     * Taken from the activity in initViews and used to inflate every step view, so the step
     * builders must not run before initViews.
     */
    private LayoutInflater inflater;
    /**
     * Only 0 and 1 are read in onCreate, and both load the post id.
     */
    private int tabType;
    private List<MyReportCommitPictureData> pictures;//报事提交时的图片列表

    private String postId;//报事id
    private String reportType;//报事类型
    /**
     * Set only by showEditStep2. It is read by the step-two submit and by showPictures, so both
     * rely on the editor having been built.
     */
    EditText descriptionEt;//描述内容
    /**
     * Set only by showEditStep2. showSuccess and showError re-enable it after a submit has
     * disabled it.
     */
    TextView submitTv;//提交按钮
    private ImagePicker imagePicker;//拍照选图
    private List<MyReportCommitPictureData> dealPictures;
    /**
     * The handling-image paths restored from the saved state, used to refill the step-two editor
     * after recreation.
     */
    private List<String> savedPictures;//保存state时需要的图片列表

    /**
     * The keys written here must match the ones onCreate reads back. Because the values travel in
     * the arguments, they survive the fragment being recreated.
     */
    public static ReportWaitingDetailFragment newInstance(String postId,String roleOperate,int tabType,String operate,String status) {
        ReportWaitingDetailFragment fragment = new ReportWaitingDetailFragment();
        Bundle args = new Bundle();
        args.putInt("tab_type", tabType);
        args.putString("roleoperate",roleOperate);
        args.putString("operate",operate);
        args.putString("postid",postId);
        args.putString("status",status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_wating_detail;
    }

    /**
     * The order matters. Injection has to finish before attachView and the detail request, and the
     * cast to AppCompatActivity requires such a host to install the toolbar.
     */
    @Override
    protected void initViews(View editView) {
        toolbar_title.setText(getString(R.string.report_handle));//设置标题
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The action bar only shows the up arrow with an empty title, so the title comes from
        // toolbar_title instead.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);
        reportCommitPresenter.attachView(this);

        inflater = LayoutInflater.from(getActivity());
        // Starts with no data. bindReportDetail fills it later with small-image URLs, once the
        // detail arrives.
        imageAdapter = new MyReportImageViewRecyclerViewAdapter(getActivity(), 0, null, recyclerView);
        imageAdapter.setItemListener(this);
        // The grid shows three pictures per row.
        recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(imageAdapter);

        // The post id comes from the arguments read in onCreate. The spinner stays visible until
        // showReportDetail or showError hides it.
        ObjectBaseData data = RequestFactory.createDetailRequest(postId);
        reportCommitPresenter.submitReport(data);
        showLoading();

    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the step-two submit if that editor exists and then leaves the screen, so each
     * successful request ends this fragment's visible life.
     */
    @Override
    public void showSuccess() {
        hideLoading();
        if(submitTv != null){
            submitTv.setEnabled(true);
        }
        getActivity().onBackPressed();
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Also re-enables the submit, so the user can retry after a failed request.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        Snackbar.make(toolbar, msg, Snackbar.LENGTH_SHORT).show();
        if(submitTv != null){
            submitTv.setEnabled(true);
        }
    }

    /**
     * Sends the step-two handling request with code "2", the typed description and the received
     * picture data. The rating and remark stay empty because they belong to step three.
     * descriptionEt must already exist, which only holds after showEditStep2 has run.
     */
    @Override
    public void showPictures(List<MyReportCommitPictureData> pictureData) {

        ObjectBaseData data = RequestFactory.createReportRequest(preferences.getCompanyCode(),preferences.getStaffId(),preferences.getStaffCode(),postId,
                descriptionEt.getText().toString(),"","","2",pictureData);
        reportCommitPresenter.withdrawReport(data);
    }

    /**
     * Keeps both picture lists, because the viewers opened on click need the full-size URLs later.
     * dealPictures must be set before bindReportDetail, since showStep2 reads it.
     */
    @Override
    public void showReportDetail(ReportDetailData data, List<MyReportCommitPictureData> pictures) {
        AppLogger.logDebug("initData............");
        this.pictures = pictures;
        this.dealPictures = data.dealPic;//获取处理报事图片列表
        bindReportDetail(data,pictures);
        hideLoading();
    }

    /**
     * Worked cases: status "3" shows step two and step three read-only. Status "2" with operate
     * "1", where wUserId equals this staff id, shows step two read-only and opens the step-three
     * editor. Status "1" with operate "0", where the dealer equals this staff id, opens the
     * step-two editor and builds no step three. Step one appears whenever an assign time exists.
     */
    private void bindReportDetail(ReportDetailData data, List<MyReportCommitPictureData> pictures) {
        AppLogger.logDebug("data.toString--->" + data.toString());
        // Stored so the turn-to-send menu item can check that the report type is present.
        reportType = data.getTypeName();
        // pictures must not be null. An empty list hides the whole picture block instead of
        // showing an empty grid.
        if (pictures.size() > 0) {
            mImageLayout.setVisibility(View.VISIBLE);
            imageAdapter.setData(toSmallUrls(pictures));
        } else {
            mImageLayout.setVisibility(View.GONE);
        }
        AppLogger.logDebug("data.toString--->" + data.toString());
        reportTypeTv.setText(data.getTypeName());
        reportContentTv.setText(data.getReason());
        reportOwnerNameTv.setText(data.getName());
        reportOwnerPhoneTv.setText(data.getTel());

        //显示步骤一：待接单
        if(!TextUtils.isEmpty(data.getAssignTime())){
            showStep1(data.getAssignTime(), data.getDealerName(), data.getAssignText());
        }

        AppLogger.logDebug("dealer---->" + data.getDealer() + "----staffId---->" + preferences.getStaffId());

        //显示步骤二：处理中
        if("2".equals(status) || "3".equals(status)){//处理中或待回访，
            showStep2(data.getDealTime(),data.getDealText());
        }else if("1".equals(status) && !TextUtils.isEmpty(data.getDealer()) && data.getDealer().equals(preferences.getStaffId()) && "0".equals(operate)){
            showEditStep2();
        }

        AppLogger.logDebug("wUser----->" + data.getwUserId() + "----staffId---->" + preferences.getStaffId());
        //显示步骤三：待回访
        AppLogger.logDebug("rateTime---->" + data.getRateTime() + "--dealTime--->" + data.getDealTime());
        if("3".equals(status)){//待回访
            AppLogger.logDebug("thirdview..........");
            showStep3(data.getRateTime(), data.getVisitResult(), data.getVisitText());
        }else if("2".equals(status) && !TextUtils.isEmpty(data.getwUserId()) && data.getwUserId().equals(preferences.getStaffId()) && "1".equals(operate)){
            showEditStep3();
        }
    }

    /**
     * The adapter shows small-image URLs, but the viewer gets the full-size URLs. toUrls keeps the
     * list order, so the clicked position points at the same picture. If no picture data is held,
     * the adapter's own items are sent instead.
     */
    @Override
    public void onImageClick(int row, int position){
        Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
        if(pictures!=null && pictures.size()!=0){
            intent.putExtra("picList", (Serializable) toUrls(pictures));
        }else {
            intent.putExtra("picList", (Serializable) imageAdapter.getItems());
        }
        intent.putExtra("position", position);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void onImageLongClick(int row, int position) {
    }

    /**
     * Keeps the input order so the positions match the adapter's positions.
     */
    private List<String> toUrls(List<MyReportCommitPictureData> dataList) {
        List<String> urls = new ArrayList<>();
        for (MyReportCommitPictureData data : dataList) {
            urls.add(data.getPicUrl());
        }
        return urls;
    }

    /**
     * Same order as toUrls, which is what lets a click position be passed straight to the viewer.
     */
    private List<String> toSmallUrls(List<MyReportCommitPictureData> dataList) {
        List<String> urls = new ArrayList<>();
        for (MyReportCommitPictureData data : dataList) {
            urls.add(data.getPicSmallUrl());
        }
        return urls;
    }

    //show step view
    private void showStep1(String receiveTime, String name, String description) {
        //receive repair order
        View view = inflater.inflate(R.layout.report_detail_step_1, null);
        ((TextView) view.findViewById(R.id.report_detail_step_1_time)).setText(receiveTime);//设置接单时间
        // An empty dealer name leaves the reporter label with whatever text the layout gives it.
        TextView reporterTv = (TextView) view.findViewById(R.id.report_detail_step_1_reporter);
        if(name!=null && !"".equals(name)) {
            reporterTv.setText("处理: " + name);//设置处理人
        }
        TextView desTv = ((TextView) view.findViewById(R.id.report_detail_step_1_content));
        // The literal string "null" is also treated as no description, so it never shows as text.
        if(description!=null && !"".equals(description) && !"null".equals(description)) {
            desTv.setText("说明: " + description);//设置说明
        }
        // Clearing first means a second call replaces the step-one view instead of stacking
        // another below it.
        step_1_layout.removeAllViews();
        step_1_layout.addView(view);
        // Both connector lines and the state marker are set to selected, which marks step one as
        // reached.
        step_1_line_1.setSelected(true);
        step_1_state.setSelected(true);
        step_1_line_2.setSelected(true);
    }

    /**
     * Builds a read-only handling view with its own picture grid. The viewer there gets full-size
     * deal picture URLs, following the same order rule as onImageClick.
     */
    private void showStep2(String commitTime,String description) {
        //repair submit step
        View view = inflater.inflate(R.layout.report_detail_step_2, null);
        ((TextView)view.findViewById(R.id.report_detail_step_2_time)).setText(commitTime);//设置提交时间

        RecyclerView recycler=((RecyclerView)view.findViewById(R.id.report_detail_step_2_recyclerview));
        handleImageAdapter = new MyReportImageViewRecyclerViewAdapter(getActivity(), 0, null, recycler);
        handleImageAdapter.setItemListener(new MyReportImageViewRecyclerViewAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int row, int position) {
                Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
                if(dealPictures!=null && dealPictures.size()!=0){
                    intent.putExtra("picList", (Serializable) toUrls(dealPictures));
                }else {
                    intent.putExtra("picList", (Serializable) handleImageAdapter.getItems());
                }
                intent.putExtra("position", position);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onImageLongClick(int row, int position) {

            }
        });
        recycler.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
        recycler.setAdapter(handleImageAdapter);
        // dealPictures must not be null, because toSmallUrls iterates over it.
        handleImageAdapter.setData(toSmallUrls(dealPictures));

        TextView desTv=((TextView)view.findViewById(R.id.report_detail_step_2_content));
        // Unlike step one, an empty description hides the label entirely.
        if(description!=null && !"".equals(description)) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText("说明: " + description);
        }else {
            desTv.setVisibility(View.GONE);
        }

        step_2_layout.removeAllViews();
        step_2_layout.addView(view);
        step_2_state.setSelected(true);
        step_2_line_1.setSelected(true);
    }


    /**
     * Builds the read-only visit view from the visit time, the rating value and the visit text.
     */
    private void showStep3(String commitTime,String value,String description) {
        //repair receive step
        View view = inflater.inflate(R.layout.report_detail_step_3, null);
        ((TextView) view.findViewById(R.id.report_detail_step_3_time)).setText(commitTime);//设置回访时间
        TextView desTv=((TextView) view.findViewById(R.id.report_detail_step_3_content));
        if(description!=null && !"".equals(description)) {
            desTv.setText("说明: " + description);//设置说明
        }
        RatingBar ratingBar1=(RatingBar) view.findViewById(R.id.report_detail_step_3_ratingBar1);
        // value must be a numeric string. For example, "4" shows four stars. A null value or
        // non-numeric text throws here.
        ratingBar1.setRating(Float.parseFloat(value));
        step_3_layout.removeAllViews();
        step_3_layout.addView(view);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
    }


    /**
     * Opens the picker only when the permissions are already granted. Otherwise checkPermissions
     * asks for them, and the user must tap the camera button again, because the permission result
     * does not reopen the picker.
     */
    private void pickImage(){
        if (checkPermissions()) {
            if(imagePicker == null){
                initImagePicker();
            }
            imagePicker.showPickerDialog();
        }
    }

    /**
     * The picker is set to no cropping and a square 500 by 500 output.
     */
    private void initImagePicker() {
        imagePicker =  new ImagePicker(getActivity(), this);
        imagePicker.getSettings().setCrop(false);
        imagePicker.getSettings().setAspectX(1);
        imagePicker.getSettings().setAspectY(1);
        imagePicker.getSettings().setOutputX(500);
        imagePicker.getSettings().setOutputY(500);
        imagePicker.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(final String path) {
                AppLogger.logDebug("OnImagePathListener");
                final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                String finalPath=path;

                // A path without "Portrait" gets a new target file under the picker's portrait
                // directory, named sample_select_ followed by a yyyyMMddHHmmss timestamp and .jpg.
                // Otherwise the watermark is written over the picked file itself.
                if(finalPath.contains("Portrait")==false){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String storPath = "sample_select_" + sdf.format(new Date()) + ".jpg";
                    finalPath = ImagePicker.portraitDir + storPath;
                }

                // The path is added before the watermark is saved, so a failure has to remove this
                // same string again through message 2. handleImageAdapter must already exist at
                // this point.
                handleImageAdapter.getItems().add(finalPath);
                AppLogger.logDebug("finalProPath : %s", finalPath);
                AppLogger.logDebug("path : %s", path);
                final String finalPath1 = finalPath;
                // The watermarked copy is written off the main thread, and only the handler
                // touches the adapter afterwards.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isMark = ImageUtils.saveTextWatermark(path, finalPath1, "AirPMS " + DateUtils.formatNow(DateUtils.DATE_FORMAT), Color.BLUE, 80,
                                0, false, dm);
                        AppLogger.logDebug("isMark.......... " + isMark);
                        if(isMark) {
                            handler.sendEmptyMessage(1);
                        }else {
                            handler.obtainMessage(2, finalPath1).sendToTarget();
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * Created when the fragment is constructed, so handleMessage runs on that thread's looper.
     * Message 1 means the watermark was saved, and message 2 carries the path that failed.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case  1:
                    handleImageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Removal works by string equality with the path added in onImageReady.
                    handleImageAdapter.getItems().remove(msg.obj);
                    handleImageAdapter.notifyDataSetChanged();
                    // The worker may finish after the view is gone, so the failure snackbar is
                    // skipped when there is no view or context.
                    if (getView() == null || getContext() == null) {
                        break;
                    }
                    Snackbar snackbar = Snackbar.make(getView(), "添加图片失败请重新添加", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    break;
            }
        }
    };

    //编辑第二步
    private void showEditStep2() {
        //repair submit step
        View view = inflater.inflate(R.layout.report_detail_step_2_edit, null);
        ((TextView)view.findViewById(R.id.report_detail_step_2_edit_time)).setText("");//设置提交时间
        // This is the only place descriptionEt is assigned.
        descriptionEt=(EditText)view.findViewById(R.id.report_detail_step_2_edit_description);
        RecyclerView recycler=((RecyclerView)view.findViewById(R.id.report_detail_step_2_edit_recyclerview));
        // Replaces any earlier handling adapter. For a recreated fragment, this is where the saved
        // pictures reach the screen.
        handleImageAdapter = new MyReportImageViewRecyclerViewAdapter(getActivity(), 0, null, recycler);
        handleImageAdapter.setItemListener(new MyReportImageViewRecyclerViewAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int row, int position) {
                Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
                // The items can mix local file paths and already uploaded http URLs, and the
                // viewer receives them unchanged.
                intent.putExtra("picList", (Serializable) handleImageAdapter.getItems());
                intent.putExtra("position", position);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onImageLongClick(int row, int position) {
                String imagePath=handleImageAdapter.getItems().get(position);
                // Items starting with "http" are already uploaded and cannot be removed here.
                // Local files are deleted from disk first, and the entry leaves the list even if
                // the delete fails.
                if(imagePath.startsWith("http")){
                    Snackbar snackbar = Snackbar.make(getView(), "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    return ;
                }
                File file=new File(imagePath);
                if(file.exists()){
                    if(file.delete()){
                        AppLogger.logDebug("删除图片成功");
                    };
                }
                handleImageAdapter.removeItem(position);
            }
        });
        recycler.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
        recycler.setAdapter(handleImageAdapter);
        // The editor starts with the pictures saved before recreation, or with an empty list.
        handleImageAdapter.setData(savedPictures != null ? new ArrayList<String>(savedPictures) : new ArrayList<String>());

        ImageView cameraImg=(ImageView)view.findViewById(R.id.report_detail_step_2_edit_camerabtn);

        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // More than five items means six are already present, which caps the list at six.
                // For example, with five items the picker opens and the sixth can be added.
                if (handleImageAdapter.getItemCount() > 5) {
                    Snackbar.make(toolbar, getString(R.string.my_report_picture_max_size), Snackbar.LENGTH_SHORT).show();
                } else {
                    pickImage();
                }
            }
        });

        submitTv=(TextView)view.findViewById(R.id.report_detail_step_2_edit_submit);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With pictures, they are uploaded first, and the handling request follows through
                // showPictures. Without pictures, the request goes out at once with an empty
                // picture list.
                if(roleOperate.equals("1")) {
                    if (handleImageAdapter.getItemCount() > 0) {
                        reportCommitPresenter.uploadPictures(handleImageAdapter.getItems());
                    }else {
                        ObjectBaseData data = RequestFactory.createReportRequest(preferences.getCompanyCode(),preferences.getStaffId(),preferences.getStaffCode(),postId,
                                descriptionEt.getText().toString(),"","","2",new ArrayList<MyReportCommitPictureData>());
                        reportCommitPresenter.withdrawReport(data);
                    }
                    // The submit stays disabled until showSuccess or showError re-enables it,
                    // which blocks a second submission.
                    showLoading();
                    submitTv.setEnabled(false);
                }else{
                    Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        step_2_layout.removeAllViews();
        step_2_layout.addView(view);
        step_2_state.setSelected(true);
        step_2_line_1.setSelected(true);
    }

    //编辑第三步
    private void showEditStep3() {
        //repair receive step
        View view = inflater.inflate(R.layout.report_detail_step_3_edit, null);
        ((TextView) view.findViewById(R.id.report_detail_step_3_edit_time)).setText("");
        // Builds the editable visit view with a rating bar, a remark field and its own submit
        // button.
        final RatingBar ratingBar=(RatingBar) view.findViewById(R.id.report_detail_step_3_edit_ratingBar1);
        final EditText remarkEt= (EditText)view.findViewById(R.id.report_detail_step_3_edit_remark);
        // This local variable shadows the field, so showSuccess and showError never touch this
        // button, and it is not disabled while sending.
        TextView submitTv=(TextView)view.findViewById(R.id.report_detail_step_3_edit_submit);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(roleOperate.equals("1")) {
                    // intValue drops the fraction, so a rating of 3.5 is sent as "3". Code "3"
                    // marks the visit step, which carries no description and no pictures.
                    Float ratingValue = new Float(ratingBar.getRating());
                    String remark = remarkEt.getText().toString();
                    ObjectBaseData data = RequestFactory.createReportRequest(preferences.getCompanyCode(), preferences.getStaffId(), preferences.getStaffCode(), postId,
                            "",String.valueOf(ratingValue.intValue()), remark, "3", new ArrayList<MyReportCommitPictureData>());
                    reportCommitPresenter.withdrawReport(data);
                    showLoading();
                }else{
                    Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        step_3_layout.removeAllViews();
        step_3_layout.addView(view);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabType = getArguments().getInt("tab_type");
            // A missing role argument keeps the default "1".
            roleOperate=getArguments().getString("roleoperate", roleOperate);
            operate=getArguments().getString("operate");
            status=getArguments().getString("status");
            // Any other tab type leaves postId null.
            switch (tabType) {
                case 0:
                    postId = getArguments().getString("postid");
                    break;
                case 1:
                    postId = getArguments().getString("postid");
                    break;
            }
        }

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            if (savedInstanceState.containsKey("InspectionDetailFragment.PIC")) {
                savedPictures = (List) savedInstanceState.getSerializable("InspectionDetailFragment.PIC");
            }

            // The marker's presence shows that a picker existed before. It is rebuilt here so a
            // pending camera or gallery result can still reach it through onActivityResult.
            if (savedInstanceState.containsKey("ImageChooser")) {
                initImagePicker();
                imagePicker.restoreState(savedInstanceState);
            }
        }

        // On a newly created instance handleImageAdapter is still null here, so the saved list
        // normally reaches the screen through showEditStep2 instead.
        if(savedPictures!=null && !savedPictures.isEmpty() && handleImageAdapter!=null){
            handleImageAdapter.setData(savedPictures);
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so this returns true. From M on,
     * it collects the missing storage and camera permissions and returns false if any are missing.
     * It then shows a rationale dialog whose OK button makes the request, or requests them
     * directly, using code 821 in both cases.
     */
    private boolean checkPermissions() {
        boolean isGrantedPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> listPermissionsNeeded = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                isGrantedPermission = false;
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View view) {
                            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 821);
                        }
                    });
                    dialog.show();
                }else {
                    requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 821);
                }
            }
        }

        return isGrantedPermission;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching stops the presenter from calling back into a fragment whose views may be gone.
        reportCommitPresenter.detachView();
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
        // Only operate "0" gets the turn-to-send menu item.
        if(operate.equals("0")){
            inflater.inflate(R.menu.menu_report_turntosend,menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_turntosend:
                // reportType is only set once the detail has loaded, so choosing this item earlier
                // shows the empty-type message.
                if(reportType!=null && !"".equals(reportType) && postId!=null && !"".equals(postId)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addresstype_enum", AddressTypeEnum.REPORT_TURN);
                    bundle.putString("postId", postId);
                    bundle.putString("reportType",reportType);
                    AddressActivity.startActivity(getActivity(),bundle);
                }else {
                    Snackbar.make(toolbar,"报事类型为空！",Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is only logged. Picking is not resumed after a grant.
        switch (requestCode) {
            case 821:
                if (grantResults.length > 0) {
                    AppLogger.logDebug("ok");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Without a picker instance, a returning camera or gallery result is ignored, which is why
        // onCreate rebuilds the picker from the saved state.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppLogger.logDebug("onSaveInstanceState。。。。。。。。。。");
        // The handling list is saved only when it is non-empty. For the picker, only the presence
        // of the marker matters, not its value.
        if(handleImageAdapter != null && handleImageAdapter.getItemCount()>0) {
            outState.putSerializable("InspectionDetailFragment.PIC", (Serializable) handleImageAdapter.getItems());
        }
        if (imagePicker != null) {
            outState.putString("ImageChooser", "1");
            imagePicker.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Has no methods. It only serves as the type that onAttach checks the host against.
     */
    public interface OnFragmentInteractionListener {

    }
}
