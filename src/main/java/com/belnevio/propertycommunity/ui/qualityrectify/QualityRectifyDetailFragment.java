/*
 * Shows the items of one quality rectification task, lets the user attach watermarked photos and
 * feedback to each editable item, and then either submits the task or marks it finished. The
 * presenter delivers item data through showDetails, and the adapter holds it. Image picking runs
 * from onRecyclerItem through the permission check, the picker and a background watermark thread
 * into the handler, which appends the photo to the item chosen by position. A submission runs from
 * chooseEvent through an optional picture upload (showUploadResult) to submitChange, and its
 * outcome returns through hideLoading or showError. The static turnToSendData, shared by all
 * instances, decides whether a submission is a transfer.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.ui.addressbook.AddressActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.ConfirmCallback;
import unnamed.ConfirmDialog2;
import unnamed.DateUtils;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.ImagePicker;
import unnamed.ImageUtils;
import unnamed.AppLogger;
import unnamed.ApiService;
import unnamed.PropertyPreferences;
import unnamed.QualityRectifyPresenter;
import unnamed.QualityRectifyView;
import unnamed.RectifyCompleteDialog;
import unnamed.RequestPermissionDialog;
import unnamed.TurnToSendWarningDialog;

public class QualityRectifyDetailFragment extends BaseFragment implements View.OnClickListener, QualityCheckTaskDetailAdapter.ItemListener, QualityRectifyView {


    /**
     * Static, so it outlives the instance and is seen by every instance. It is set by chooseEvent
     * or restored from saved state, and cleared in onDestroy and after a transfer is confirmed.
     * When it is non-null, submitChange sends flag "1" with its reason and staff code instead of
     * "2".
     */
    public static QualityRectifyTurnToSendData turnToSendData = null;
    @Bind(R.id.fragment_quality_detail_recyclerview)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.fragment_quality_detail_rectifyover)
    TextView rectifyoverBtn;
    @Bind(R.id.fragment_quality_detail_rectifycommit)
    TextView commitBtn;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    @Inject
    public QualityRectifyPresenter presenter;
    @Inject
    public EventBusProvider eventBusProvider;
    @Inject
    public PropertyPreferences userSession;
    @Inject
    public ApiService dataManager;

    private ImagePicker imageChooser;
    private OnQualityRectifyDetailListener listener;
    private QualityRectifyDetailAdapter adapter;
    /**
     * Adapter index of the item whose picture slot was tapped. onRecyclerItem sets it before the
     * picker opens, and the handler reads it when the watermarked image arrives, so it must
     * survive recreation; it is saved and restored under "position".
     */
    private int position;
    private String taskId;
    /**
     * Items restored from saved state. initViews shows them at once, and a later showDetails
     * replaces them.
     */
    private List<QualityRectifyDetailData> savedDetailList;
    private String companyCode;
    private String userId;
    private List<QualityRectifyDetailData> detailList;
    // 当前角色的操作权限，1 可以操作
    private String roleOperate = "1";


    public static QualityRectifyDetailFragment newInstance(String taskId, String roleOperate) {
        QualityRectifyDetailFragment fragment = new QualityRectifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roleoperate", roleOperate);
        bundle.putString("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_rectify_detail;
    }


    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the watermark
     * thread's messages are handled there and may touch views. what 1 carries the finished picture
     * in obj; what 2 reports a failed watermark.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    QualityRectifyPictureData picData = (QualityRectifyPictureData) msg.obj;
                    // Records the new picture for the item at position, using change type "2" and
                    // a false flag.
                    presenter.savePicture(picData, userSession.getStaffId(), userSession.getCompanyCode(),
                            taskId, adapter.getItems().get(position).getTaskScoreId(), false, "2");

                    List<QualityRectifyPictureData> list = adapter.getItems().get(position).getFdPicList();
                    // 插入到最后一张图片之前
                    list.add(list.size() - 1, picData);
                    // 如果已经有九张图片了，则把最后一张图片的空白图片去掉
                    if (list.size() > 9) {
                        list.remove(list.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    Snackbar snackbar = Snackbar.make(getView(), "添加图片失败请重新添加", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    break;
            }
        }
    };

    /**
     * Tapping an inspection picture opens the pager over that item's picture list, starting at the
     * tapped index, with type 4.
     */
    private QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener pictureClickListener = new QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener() {
        @Override
        public void onImageClick(int groupPosition, int childPosition) {
            AppLogger.logDebug("groupposition----->" + groupPosition + "------childposition------>" + childPosition);
            Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
            intent.putExtra("picList", (Serializable) adapter.getItems().get(groupPosition).getPictureList());
            intent.putExtra("position", childPosition);
            intent.putExtra("type", 4);
            startActivity(intent);
        }

        @Override
        public void onImageLongClick(int groupPosition, int childPosition) {

        }
    };

    /**
     * Handles the item's feedback pictures. A tap opens the pager over fdPicList, and a long press
     * offers to delete a local picture.
     */
    private QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener feedbackPictureClickListener = new QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener() {
        @Override
        public void onImageClick(int groupPosition, int childPosition) {
            AppLogger.logDebug("groupposition----->" + groupPosition + "------childposition------>" + childPosition);
            Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
            intent.putExtra("picList", (Serializable) adapter.getItems().get(groupPosition).getFdPicList());
            intent.putExtra("position", childPosition);
            intent.putExtra("type", 4);
            startActivity(intent);
        }

        @Override
        public void onImageLongClick(int groupPosition, int childPosition) {
            // Items with flag "2" ignore long presses entirely.
            if (!adapter.getItems().get(groupPosition).getCurrentFlag().equals("2")) {
                final QualityRectifyPictureData picData = adapter.getItems().get(groupPosition).getFdPicList().get(childPosition);
                if (adapter.getItems().get(groupPosition).getCurrentFlag().equals("2")
                        || picData.getPictureUrl().contains("http")) {
                    Snackbar snackbar = Snackbar.make(getView(), "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    return;
                }
                ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
                dialog.setListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Removes the local image file first, then the record stored for this task
                        // item, keyed by the picture path.
                        File file = new File(picData.getPictureUrl());
                        if (file.exists()) {
                            file.delete();
                        }

                        if (dataManager.deleteChangedPicture(userId, companyCode,
                                taskId, adapter.getItems().get(groupPosition).getTaskScoreId(), picData.getPictureUrl())) {
                            AppLogger.logDebug("删除图片成功");
                        }

                        List<QualityRectifyPictureData> list = adapter.getItems().get(groupPosition).getFdPicList();
                        list.remove(childPosition);
                        // 添加空白图片
                        if (list.size() == 8 &&
                                (list.get(list.size() - 1).getPictureUrl() != null && !"".equals(list.get(list.size() - 1).getPictureUrl()))
                                ) {
                            list.add(new QualityRectifyPictureData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                // The text is set after show(), so the dialog's view exists when it is written.
                dialog.setPhoneNumber("确认删除图片？");
                dialog.setConfirmText("删除");
            }
        }
    };

    /**
     * Counts valid items (see isItemValid); items with flag "2" are counted as well only when bl
     * is true. Items with any other flag, or flag "1" items that are incomplete, are never
     * counted. Example: 3 items, one with flag "2" and two valid ones, give 3 with true and 2 with
     * false. A null item list gives 0.
     */
    private int countItems(boolean bl) {
        int count = 0;
        if (adapter.getItems() != null) {
            for (QualityRectifyDetailData d : adapter.getItems()) {
                if ("2".equals(d.getCurrentFlag())) {
                    if (bl) {
                        count ++;
                    }
                } else {
                    if (isItemValid(d)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * An item is valid only with flag "1", non-empty feedback and more than one picture entry,
     * that is, at least one picture besides the placeholder. Any exception, such as a null flag,
     * makes it invalid instead of propagating.
     */
    private boolean isItemValid(QualityRectifyDetailData d) {
        try {
            //  当前状态为可以修改、反馈意见不为空，并且除空白占位图外还有图片
            if (d.getCurrentFlag().equals("1")
                    && (!(d.getFeedBack() == null || d.getFeedBack().isEmpty())
                    && d.getFdPicList() != null && d.getFdPicList().size() > 1)) {
                return true;
            } else {
                return false;
            }
        }catch (Exception e){
            return false;
        }
    }

    /**
     * The picker is created lazily on the first tap. When permissions are missing, nothing opens
     * and the user must tap again after granting them.
     */
    private void openImageChooser(RecyclerView recyclerView, int position) {
        if (checkAndRequestPermissions()) {
            if (imageChooser == null) {
                initImageChooser();
            }
            imageChooser.showPickerDialog();
        }
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Builds a change request for the task and hands it to the presenter. Only valid items are
     * listed, each with its feedback and task score id. With no valid items, a transfer is still
     * sent with task data only, while a plain commit shows a no-data message. The timing flag
     * comes from the presenter for this staff, company and task.
     */
    private void submitChange() {
        QualityRectifyChangeData changeData = new QualityRectifyChangeData();
        QualityRectifyChangeTaskData changeTaskData = new QualityRectifyChangeTaskData();
        changeTaskData.setCompanyCode(userSession.getCompanyCode());
        changeTaskData.setStaffCode(userSession.getStaffCode());
        // 1 转派 2 提交
        changeTaskData.setFlag(turnToSendData == null ? "2" : "1");
        changeTaskData.setReason(turnToSendData == null ? "" : turnToSendData.getReason());
        changeTaskData.setCode(turnToSendData == null ? "" : turnToSendData.getStaffCode());
        changeTaskData.setTaskId(taskId);
        changeTaskData.setTaskTimeFlag(presenter.getTaskFlag(
                userSession.getStaffId(),
                userSession.getCompanyCode(),
                taskId));
        List<QualityRectifyChangeDetailData> changeDetailDataList = new ArrayList<>();
        for (QualityRectifyDetailData detailData : adapter.getItems()) {
            AppLogger.logDebug("currentFlag----->" + detailData.getCurrentFlag() + "----FeedBack---->" + detailData.getFeedBack() + "----pics.size----->" + detailData.getFdPicList().size());
            if (isItemValid(detailData)) {
                QualityRectifyChangeDetailData changeDetailData = new QualityRectifyChangeDetailData();
                changeDetailData.setFeedBack(detailData.getFeedBack());
                changeDetailData.setTaskScoreId(detailData.getTaskScoreId());

                changeDetailDataList.add(changeDetailData);
            }
        }
        if (changeDetailDataList.size() > 0) {
            showLoading();
            changeData.setData(changeTaskData);
            changeData.setList(changeDetailDataList);
            presenter.updateQualityCheck(changeData);
        } else if (turnToSendData != null) {
            showLoading();
            changeData.setData(changeTaskData);
            presenter.updateQualityCheck(changeData);
        } else {
            Snackbar.make(getView(), getString(R.string.quality_score_no_commit_data), Snackbar.LENGTH_SHORT).show();
        }

        // Logs the JSON of the request, including the case where nothing was sent.
        AppLogger.logDebug("qualityChangeData.tojson----->" + new Gson().toJson(changeData));
    }

    /**
     * Returns false when a flag "1" item has only one of feedback and pictures. Example: feedback
     * with only the placeholder (size 1), or pictures (size above 1) with empty feedback. Items
     * with both, with neither, or with another flag pass. A null item list returns false.
     */
    private boolean allItemsCompleted() {
        if (adapter.getItems() != null) {
            for (QualityRectifyDetailData detailData : adapter.getItems()) {
                if ("1".equals(detailData.getCurrentFlag())) {
                    // 反馈意见和图片只填写了其中一项
                    if ((TextUtils.isEmpty(detailData.getFeedBack()) && detailData.getFdPicList() != null &&
                    detailData.getFdPicList().size() > 1) ||
                            (!TextUtils.isEmpty(detailData.getFeedBack()) && detailData.getFdPicList() != null &&
                            detailData.getFdPicList().size() == 1)
                            ) {
                        return false;
                    }
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Uploads pictures for valid items only. The presenter answers through showUploadResult, which
     * goes on to submitChange, or through showUploadError.
     */
    private void uploadValidItems() {
        List<QualityRectifyDetailData> validDataList = new ArrayList<>();
        for (QualityRectifyDetailData detailData : adapter.getItems()) {
            if (isItemValid(detailData)) {
                validDataList.add(detailData);
            }
        }
        showLoading();
        presenter.uploadPictures(validDataList, userId, companyCode, taskId);
    }

    /**
     * A picture path containing "/storage" is treated as a local file that still needs uploading;
     * only valid items are checked.
     */
    private boolean hasLocalPictures() {
        for (QualityRectifyDetailData detailData : adapter.getItems()) {
            if (isItemValid(detailData)) {
                for (QualityRectifyPictureData picData : detailData.getFdPicList()) {
                    if (!TextUtils.isEmpty(picData.getPictureUrl()) && picData.getPictureUrl().contains("/storage")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs on exit. Unlike hasLocalPictures, it checks every item, not just valid ones. Each local
     * picture is passed to the presenter with a fresh record marked changeFlag "1" and change type
     * "2".
     */
    private void uploadLocalPictures() {
        AppLogger.logDebug("修改图片。。。。。。。。。。。。");
        if (adapter.getItems() != null) {
            for (QualityRectifyDetailData detailData : adapter.getItems()) {
                if (detailData.getFdPicList() != null) {
                    for (QualityRectifyPictureData picData : detailData.getFdPicList()) {
                        if (!(picData.getPictureUrl() == null || ! picData.getPictureUrl().contains("/storage"))) {
                            QualityRectifyPictureData newPicData = new QualityRectifyPictureData();
                            newPicData.setChangeFlag("1");
                            presenter.updatePicture(newPicData, userSession.getStaffId(), userSession.getCompanyCode(),
                                    taskId, detailData.getTaskScoreId(), "2", picData.getPictureUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * Crops to a 1:1 aspect at 500 by 500 pixels. The picker is given the fragment so that its
     * activity results return through onActivityResult.
     */
    private void initImageChooser() {
        imageChooser = new ImagePicker(getActivity(), this);
        imageChooser.getSettings().setAspectX(1);
        imageChooser.getSettings().setAspectY(1);
        imageChooser.getSettings().setOutputX(500);
        imageChooser.getSettings().setOutputY(500);
        imageChooser.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(String path) {
                AppLogger.logDebug("OnImagePathListener");
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

                String newPath;
                String tempPath;
                // A path outside the "Portrait" folder gets a new timestamped file in the picker's
                // portrait directory, so the source stays untouched. A path inside it is
                // overwritten in place by the watermarked copy.
                if (!path.contains("Portrait")) {
                    String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                    String name = "acme_select_" + time + ".jpg";
                    tempPath = ImagePicker.portraitDir + name;
                    newPath = tempPath;

                } else {
                    newPath = path;
                }

                final QualityRectifyPictureData picData = new QualityRectifyPictureData();
                picData.setPictureUrl(newPath);
                AppLogger.logDebug("finalProPath : %s", newPath);
                AppLogger.logDebug("path : %s", path);
                final String finalProPath = newPath; // 所选择图片的目标路径
                // Watermarking and scaling run off the main thread; only the handler message
                // returns to it, with picData only when saving succeeded.
                Thread mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isMark = ImageUtils.saveTextWatermarkScaled(path, finalProPath,
                                "品质核查整改照片 " + DateUtils.getCurrentTime(DateUtils.TIME_FORMAT),
                                Color.BLUE, 80, 0, false, displayMetrics);
                        AppLogger.logDebug("isMark.......... " + isMark);
                        if (isMark) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = picData;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                });

                mThread.start();
            }
        });
    }

    /**
     * On API 23 and later, collects storage and camera permissions that are not yet granted and
     * asks for them with request code 821. When the system suggests a rationale for either one, an
     * explanation dialog comes first and requests on OK. It returns true only when nothing is
     * missing, or on older APIs where install-time grants apply.
     */
    private boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!permissionList.isEmpty()) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(permissionList.toArray(new String[permissionList.size()]), 821);
                } else {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View v) {
                            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 821);
                        }
                    });
                    dialog.show();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Marks every valid item as committed with changeFlag "1". When none is valid, the first item
     * is committed with changeFlag "3", so the finish always carries at least one item. It then
     * stores finishFlag "1" on the task, posts the task id on the event bus and shows the
     * completion dialog, whose confirm leaves the screen. The returned observables are only
     * subscribed, and their results are not checked.
     */
    private void finishRectify() {
        // 先保存有效的整改项然后结束整改
        int flag = 0;
        for (QualityRectifyDetailData detailData : adapter.getItems()) {
            AppLogger.logDebug("currentFlag----->" + detailData.getCurrentFlag() + "----FeedBack---->" + detailData.getFeedBack() + "----pics.size----->" + detailData.getFdPicList().size());
            if (isItemValid(detailData)) {
                detailData.setCommitFlag("1");
                detailData.setChangeFlag("1");
                dataManager.updateDetailChangeFlag(detailData, userSession.getStaffId(), userSession.getCompanyCode(),
                        taskId, detailData.getTaskScoreId()).subscribe();
                flag++;
            }
        }

        if (flag == 0 && adapter.getItemCount() > 0) {
            // 没有可提交的整改项时，提交第一条数据
            QualityRectifyDetailData detailData = adapter.getItems().get(0);
            detailData.setCommitFlag("1");
            detailData.setChangeFlag("3");
            dataManager.updateDetailChangeFlag(detailData, userSession.getStaffId(), userSession.getCompanyCode(),
                    taskId, detailData.getTaskScoreId()).subscribe();
        }
        QualityRectifyData data = new QualityRectifyData();
        // 整改完成标识 1 完成
        data.setFinishFlag("1");
        dataManager.updateTaskTimestamp(data, userId, companyCode, taskId).subscribe();

        // 通知任务改变: the writes above run on this thread, so the list's reload reads the finish
        eventBusProvider.getBus().post(taskId);
        RectifyCompleteDialog dialog = new RectifyCompleteDialog(getActivity(), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                getActivity().onBackPressed();
            }
        });
        dialog.show();

    }

    @Override
    public void onRecyclerItem(RecyclerView recyclerView, int position) {
        // Only role operate "1" may add pictures; other roles get a message and the picker stays
        // closed.
        if (roleOperate.equals("1")) {
            this.position = position;
            openImageChooser(recyclerView, position);
        } else {
            Snackbar.make(getView(), getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initViews(View view) {
        // Injection must run first, because the bus, session, presenter and data manager used
        // below are injected fields.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);
        eventBusProvider.getBus().register(this);
        userId = userSession.getStaffId();
        companyCode = userSession.getCompanyCode();

        presenter.attachView(this);

        rectifyoverBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        recyclerView.setRefreshDisabled(true);
        recyclerView.setNoMoreData(true);
        // The adapter gets the host listener, this fragment for slot taps, and both picture
        // listeners.
        adapter = new QualityRectifyDetailAdapter(getActivity(), listener, this,
                pictureClickListener, feedbackPictureClickListener, userSession.getCompanyCode(), userSession.getStaffId(),
                taskId, roleOperate);

        recyclerView.setAdapter(adapter);

        presenter.loadDetails(userSession.getStaffId(), userSession.getCompanyCode(), taskId);
        presenter.loadLogs(userSession.getStaffId(), userSession.getCompanyCode(), taskId);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        adapter.setScreenHeight(dm.heightPixels);
        if (savedDetailList != null && !savedDetailList.isEmpty()) {
            adapter.setItems(savedDetailList);
        }
        AppLogger.logDebug("height---->" + dm.heightPixels);

        // A transfer that was still pending when the fragment was recreated resumes here: it
        // uploads local pictures first when there are any, otherwise it submits directly.
        if (turnToSendData != null) {
            showLoading();
            if (hasLocalPictures()) {
                uploadValidItems();
            } else {
                submitChange();
            }
        }
    }

    @Override
    public void showError(String error) {
        // The error view replaces the list only when nothing has loaded yet; otherwise the
        // existing items stay visible and only the message is shown.
        if (adapter.getItemCount() == 0) {
            recyclerView.showErrorView();
            recyclerView.setErrorText(error);
        }
        recyclerView.finishLoading();
        hideLoadingView();
        AppLogger.logDebug("error--------->" + error);
        Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDetails(final List<QualityRectifyDetailData> detailList) {
        recyclerView.showRecyclerView();
        // A missing picture list becomes empty, and editable items with fewer than 9 pictures get
        // the blank add slot. Example: 3 pictures become 4 entries. An item that already has 9
        // gets no slot.
        for (QualityRectifyDetailData detailData : detailList) {
            if (detailData.getFdPicList() == null) {
                detailData.setFdPicList(new ArrayList<QualityRectifyPictureData>());
            }
            if (detailData.getCurrentFlag().equals("1") && detailData.getFdPicList().size() < 9) {
                // 添加一个空白图片
                detailData.getFdPicList().add(new QualityRectifyPictureData());
            }
        }
        this.detailList = detailList;
        adapter.setItems(detailList);

        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(getString(R.string.quality_score_no_data));
        } else {
            recyclerView.showRecyclerView();
        }
        recyclerView.finishLoading();
    }

    @Override
    public void showLogs(List<QualityRectifyLogData> logList) {
        // Logs are forwarded only when the host is QualityRectifyDetailActivity; any other host
        // ignores them.
        if (getActivity() instanceof QualityRectifyDetailActivity) {
            ((QualityRectifyDetailActivity) getActivity()).updateLogs(logList);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingView();

        // Shows the completion dialog. Its confirm clears the task's locally changed data, posts
        // the task id on the bus and leaves the screen. A transfer also clears the static
        // turnToSendData so that a later instance does not resubmit it.
        RectifyCompleteDialog dialog = new RectifyCompleteDialog(getActivity(), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (turnToSendData != null) {
                    AppLogger.logDebug("提交转派完成...................");
                    dataManager.clearChangedTask(userSession.getStaffId(), userSession.getCompanyCode(), taskId);
                    eventBusProvider.getBus().post(taskId);
                    turnToSendData = null;
                    getActivity().onBackPressed();

                } else {
                    dataManager.clearChangedTask(userSession.getStaffId(), userSession.getCompanyCode(), taskId);
                    eventBusProvider.getBus().post(taskId);
                    getActivity().onBackPressed();
                }

            }
        });
        dialog.show();
    }

    @Override
    public void showUploadResult(List<QualityRectifyDetailData> picUpdatas) {
        AppLogger.logDebug("上传图片成功！");
        AppLogger.logDebug("picUpdatas.size--->" + picUpdatas.size());
        // Submission waits for the upload, so the request only goes out once the pictures are on
        // the server.
        submitChange();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_quality_detail_rectifycommit:
                if (roleOperate.equals("1")) {
                    if (adapter.getItemCount() == 0) {
                        return;
                    }
                    // Opens the address book for a quality rectification pick. changeCount is the
                    // number of valid items only, because items with flag "2" are not counted when
                    // the argument is false.
                    if (allItemsCompleted()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addresstype_enum", AddressTypeEnum.QUALITY_RECTIFY);
                        bundle.putString("changeCount", String.valueOf(countItems(false)));
                        AddressActivity.startActivity(getActivity(), bundle);
                    } else {
                        Snackbar.make(v, "提交的整改项反馈意见和图片不能为空！", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(v, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }

                break;
            case R.id.fragment_quality_detail_rectifyover:
                if (roleOperate.equals("1")) {

                    if (adapter.getItemCount() == 0) {
                        return;
                    }
                    // The task can be finished only when every item is either already "2" or
                    // valid, and at least one item exists. Example: 4 items with one incomplete
                    // give a count of 3, so the warning dialog is shown instead of the finish
                    // dialog.
                    int count = countItems(true);

                    if (count != 0 && count == adapter.getItemCount()) {
                        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
                        dialog.setListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finishRectify();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                        // The prompt is set after show(), as with the delete dialog.
                        dialog.setPhoneNumber("提交后不能再次修改，确认要提交整改任务吗？");
                    } else {
                        new TurnToSendWarningDialog(getActivity(), new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        }).show();
                    }

                } else {
                    Snackbar.make(v, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }

                break;
        }

    }



    /**
     * Receives the transfer data from the event bus and starts the submission. It uploads local
     * pictures first when there are any, otherwise it submits directly; the loading view stays
     * visible until a presenter callback hides it.
     */
    @EventSubscribe
    public void chooseEvent(QualityRectifyTurnToSendData event) {
        AppLogger.logDebug("chooseEvent---qualityRectifyTurnToSendData----->" + event.toString());
        turnToSendData = event;
        showLoading();
        if (hasLocalPictures()) {
            uploadValidItems();
        } else {
            submitChange();
        }
    }

    @Override
    public void showUploadError() {
        hideLoadingView();
        AppLogger.logDebug("上传图片失败！");
        Snackbar.make(getView(), "上传图片失败！", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onPreExit() {
        // Pushes pending local pictures before the base class decides whether the exit proceeds.
        uploadLocalPictures();
        return super.onPreExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to the picker, which exists only after the first tap or
        // after a restore.
        if (imageChooser != null) {
            imageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails with a runtime
        // exception at attach time.
        if (context instanceof OnQualityRectifyDetailListener) {
            listener = (OnQualityRectifyDetailListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQualityRectifyDetailListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            // Keeps the default "1" when the argument is absent.
            roleOperate = getArguments().getString("roleoperate", roleOperate);
        }

        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("QualityCheckTaskDetailFragment.PIC")) {
            savedDetailList = (List<QualityRectifyDetailData>) savedInstanceState.getSerializable("QualityCheckTaskDetailFragment.PIC");
        }
        // A restored state overrides the argument's taskId.
        taskId = savedInstanceState.getString("taskId");
        if (savedInstanceState.containsKey("position")) {
            position = savedInstanceState.getInt("position", 0);
        }
        // The "ImageChooser" marker shows that a picker existed, so one is rebuilt before its own
        // state is restored; this lets a pending camera or crop result be delivered.
        if (savedInstanceState.containsKey("ImageChooser")) {
            initImageChooser();
            imageChooser.restoreState(savedInstanceState);
        }

        // A value already held in the static field takes priority over the saved copy.
        if (turnToSendData == null) {
            if (savedInstanceState.containsKey("qualityRectifyTurnToSendData")) {
                turnToSendData = (QualityRectifyTurnToSendData) savedInstanceState.getSerializable("qualityRectifyTurnToSendData");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("onDestroy.............");
        // Clearing the static field here means a pending transfer survives only through saved
        // state, not into an unrelated later instance.
        if (turnToSendData != null) {
            turnToSendData = null;
        }
        eventBusProvider.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the presenter so that callbacks stop reaching this view once the fragment
        // leaves its host.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 821:
                // Only logs; the user has to tap a picture slot again to open the picker after
                // granting.
                if (grantResults.length > 0) {
                    AppLogger.logDebug("ok");
                }
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the items, including unsent pictures and the placeholders, under the key that
        // onCreate reads back into savedDetailList.
        if (adapter.getItemCount() > 0) {
            outState.putSerializable("QualityCheckTaskDetailFragment.PIC", (Serializable) adapter.getItems());
        }
        outState.putInt("position", position);
        if (imageChooser != null) {
            // The marker tells onCreate to rebuild the picker before restoring its state.
            outState.putString("ImageChooser", "1");
            imageChooser.saveState(outState);
        }
        if (turnToSendData != null) {
            outState.putSerializable("qualityRectifyTurnToSendData", turnToSendData);
        }
        outState.putString("taskId", taskId);
    }


    /**
     * Implemented by the host activity, checked in onAttach, and handed to the adapter.
     */
    public interface OnQualityRectifyDetailListener {
        void onDetailChanged();
    }
}
