/*
 * Shows the score items of one quality-check task, lets the user attach watermarked photos to them
 * and commits the complete ones. onCreate reads the plan and task ids from the arguments or the
 * saved state, and initView injects dependencies, attaches the presenter and asks it to load the
 * task; the presenter answers through showTaskScores, which fills the adapter. Picking a photo
 * goes from onRecyclerItem through the permission check to ImagePicker, then a background
 * watermarking thread, then the handler, which saves the picture and inserts it into the list.
 * Committing goes from onClick through a confirm dialog to commitTask. The adapter's item list,
 * the selected position and the empty placeholder picture at the end of each unchecked item's list
 * are state that these paths share.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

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
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.ConfirmDialog2;
import unnamed.DateUtils;
import unnamed.EventBusProvider;
import unnamed.ImagePicker;
import unnamed.ImageUtils;
import unnamed.ApiService;
import unnamed.PropertyPreferences;
import unnamed.QualityCheckTaskDetailPresenter;
import unnamed.QualityCheckTaskDetailView;
import unnamed.RequestPermissionDialog;
import unnamed.AppLogger;

/**
 * The host activity must implement QualityCheckDetailListener (see onAttach). The fragment is also
 * the adapter's item and image listener and the presenter's view.
 */
public class QualityCheckTaskDetailFragment extends BaseFragment implements View.OnClickListener, QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener, QualityCheckTaskDetailAdapter.ItemListener,QualityCheckTaskDetailView{

    private QualityCheckTaskDetailAdapter adapter;
    private String planId;
    private String taskId;
    private String taskState;
    @Inject
    public QualityCheckTaskDetailPresenter qualityPresenter;
    @Inject
    public PropertyPreferences userSession;
    @Inject
    public ApiService pictureDao;
    @Bind(R.id.fragment_quality_detail_recyclerview)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.fragment_quality_detail_account)
    TextView accountTv;
    @Bind(R.id.fragment_quality_detail_progress)
    TextView progressTv;
    @Bind(R.id.fragment_quality_detail_commit)
    TextView commitBtn;
    @Bind(R.id.btn)
    Button btn;
    @Inject
    public EventBusProvider eventBus;

    private List<QualityCheckTaskScoreData> savedScores;
    private String accountId;
    private QualityCheckDetailListener listener;
    private int checkedCount;
    private String staffId;
    private ImagePicker imageChooser;
    /**
     * Stays "1" unless the arguments carry "roleoperate". Only "1" allows picking images and
     * committing.
     */
    private String roleOperate = "1";
    /**
     * Index of the score item that the next picked image belongs to. Set in onRecyclerItem, read
     * by the handler, and saved across recreation.
     */
    private int position;
    private String overCount;
    @Bind(R.id.tool_title)
    TextView tool_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * The list last passed to showTaskScores. The same list instance is handed to the adapter.
     */
    private List<QualityCheckTaskScoreData> scoreList;
    private QualityCheckTaskData taskData = null;
    private String taskTimeFlag;

    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    /**
     * Values go into the arguments so they survive recreation. onCreate reads planId, taskId,
     * taskState, overcount and roleoperate back from them.
     */
    public static QualityCheckTaskDetailFragment newInstance(List<QualityCheckTaskScoreData> scores, String planId, String taskId, String taskState,String overCount, String roleOperate) {
        // The scores argument is not stored in the bundle. Only the ids, the state, the count and
        // the role are.
        QualityCheckTaskDetailFragment fragment = new QualityCheckTaskDetailFragment();
        Bundle args = new Bundle();
        args.putString("roleoperate", roleOperate);
        args.putString("planId", planId);
        args.putString("taskId", taskId);
        args.putString("taskState", taskState);
        args.putString("overcount",overCount);
        fragment.setArguments(args);
        return fragment;
    }

    public QualityCheckTaskDetailFragment() {
    }

    /**
     * An item counts as complete only while its current flag is "0" (not yet checked) and its
     * score parses. For example, score "9" with fail line "8" is complete. Score "6" with fail
     * line "8" is complete only with a non-empty reason, a non-empty suggestion and more than one
     * picture entry, since an unchecked item with fewer than nine real pictures also holds the
     * empty placeholder. A flag of "1", a null flag or an unparsable number all yield false.
     */
    private boolean isScoreComplete(QualityCheckTaskScoreData score) {
        boolean complete = true;
        try {
            if (score.getCurrentFlag().equals("0")) {
                if (Float.parseFloat(score.getCurrentScore()) < Float.parseFloat(score.getFailLine())
                        && (score.getReduceReason() != null && !score.getReduceReason().isEmpty())
                        && (score.getSuggest() != null && !score.getSuggest().isEmpty())
                        && score.getPictureList().size() > 1) {
                    complete = true;
                } else if (Float.parseFloat(score.getCurrentScore()) >= Float.parseFloat(score.getFailLine())){
                    complete = true;
                } else {
                    complete = false;
                }
            } else {
                complete = false;
            }
        }catch (Exception ex){
            complete = false;
        }

        return complete;
    }

    /**
     * Does nothing when permissions are still missing. The permission request does not reopen the
     * picker later, so the item must be tapped again after a grant.
     */
    private void pickImage(RecyclerView parent, final int position) {
        if (checkStoragePermission()) {
            // Created lazily on first use. onCreate may already have rebuilt it from saved state.
            if (imageChooser == null) {
                initImageChooser();
            }
            imageChooser.showPickerDialog();
        }
    }

    /**
     * Counts items whose flag is anything but "0", so a null flag also counts as checked. Returns
     * 0 when the adapter has no list.
     */
    private int countCheckedItems() {
        int count = 0;
        if (adapter.getItems() != null) {
            for (QualityCheckTaskScoreData s : adapter.getItems()) {
                count = "0".equals(s.getCurrentFlag()) ? count : count + 1;
            }
        }
        return count;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quality_check_task_detail;
    }

    @Override
    public void onImageClick(int groupPosition, int childPosition) {
        AppLogger.a("groupposition----->" + groupPosition + "------childposition------>" + childPosition);
        Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
        // Passes the tapped item's whole picture list, cast to Serializable, along with the tapped
        // index as the starting page.
        intent.putExtra("picList", (Serializable) adapter.getItems().get(groupPosition).getPictureList());
        intent.putExtra("position", childPosition);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onRecyclerItem(RecyclerView view, int position) {
        // This position is what the handler later reads to decide which item receives the
        // watermarked image.
        if (roleOperate.equals("1")) {
            this.position = position;
            pickImage(view, position);
        } else {
            Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView(View view) {
        tool_title.setText("任务详情");
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        // Injection must come before the next lines, which use eventBus, userSession and
        // qualityPresenter.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity())).applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent()).build().inject(this);
        eventBus.getBus().register(this);
        accountId = userSession.getCompanyCode();
        staffId = userSession.getStaffId();
        // The view is attached before loadTaskDetail so the presenter has a target for
        // showTaskScores.
        qualityPresenter.attachView(this);
        commitBtn.setOnClickListener(this);
        recyclerView.setRefreshDisabled(true);
        recyclerView.setNoMoreData(true);
        adapter = new QualityCheckTaskDetailAdapter(getActivity(), listener, this, this, userSession.getCompanyCode(), userSession.getStaffId(), planId, taskId, roleOperate);
        recyclerView.setAdapter(adapter);
        qualityPresenter.loadTaskDetail(userSession.getStaffId(), userSession.getCompanyCode(), planId, taskId);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra button starts SyncIntentService directly.
                getActivity().startService(new Intent(getActivity(), SyncIntentService.class));
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The adapter receives the full display height in pixels.
        adapter.setScreenHeight(dm.heightPixels);
        // A list restored in onCreate is shown at once. If showTaskScores runs afterwards, it
        // replaces that list.
        if (savedScores != null && !savedScores.isEmpty()) {
            adapter.setItems(savedScores);

        }
        AppLogger.a("height---->" + dm.heightPixels);
    }

    @Override
    public void showTaskScores(List<QualityCheckTaskScoreData> scoreList) {
        recyclerView.showRecyclerView();
        checkedCount = 0;
        this.scoreList = scoreList;
        for (QualityCheckTaskScoreData s : this.scoreList) {
            // unchecked items get an empty placeholder entry used to add a picture
            if (s.getCurrentFlag().equals("0") && s.getPictureList().size() < 9) {
                s.getPictureList().add(new QualityCheckScorePictureData());
            }
            if (!s.getCurrentFlag().equals("0")) {
                checkedCount++;
            }
        }
        adapter.setItems(scoreList);
        accountTv.setText(Html.fromHtml(getString(R.string.quality_account) + "<font color=#FF4081>" + scoreList.size() + "</font>"));
        // This local shadows the field. It is recounted from the adapter's items, while the
        // visibility check at the end uses the field counted in the loop.
        int checkedCount = this.countCheckedItems();
        progressTv.setText(getString(R.string.quality_nocheckcount) + (adapter.getItemCount() - checkedCount) + "\t" + getString(R.string.quality_overcount) + checkedCount);
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(getString(R.string.quality_score_no_data));
        } else {
            recyclerView.showRecyclerView();
        }
        recyclerView.finishLoading();
        if (this.checkedCount == adapter.getItemCount()) {
            commitBtn.setVisibility(View.GONE);
        } else {
            commitBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImageLongClick(final int groupPosition, final int childPosition) {
        if (!adapter.getItems().get(groupPosition).getCurrentFlag().equals("1")) {
            final QualityCheckScorePictureData picture = adapter.getItems().get(groupPosition).getPictureList().get(childPosition);
            if (adapter.getItems().get(groupPosition).getCurrentFlag().equals("1") || picture.getPictureUrl().contains("http")) {
                Snackbar snackbar = Snackbar.make(getView(), "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
            } else {
                ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
                dialog.setListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        File file = new File(picture.getPictureUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                        // The record is matched by staff, company, plan, task, score item and
                        // path. A false result is only not logged.
                        if (pictureDao.deletePicture(staffId, accountId, planId, taskId, adapter.getItems().get(groupPosition).getScoreItemId(), picture.getPictureUrl())) {
                            AppLogger.a("删除图片成功");
                        }
                        List<QualityCheckScorePictureData> pictureDatas = adapter.getItems().get(groupPosition).getPictureList();
                        pictureDatas.remove(childPosition);
                        // Puts the placeholder back when the list held nine real pictures and none
                        // was left. For example, nine real pictures with one removed leaves eight,
                        // the last one has a URL, so an empty entry is appended and the list
                        // returns to nine entries.
                        if (pictureDatas.size() == 8 && pictureDatas.get(pictureDatas.size() - 1).getPictureUrl() != null && !"".equals(pictureDatas.get(pictureDatas.size() - 1).getPictureUrl())) {
                            pictureDatas.add(new QualityCheckScorePictureData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setPhoneNumber("确认删除图片？");
                dialog.setConfirmText("删除");
            }
        }
    }

    @Override
    public boolean onPreExit() {
        // Local pictures are flagged as changed before the screen exits.
        saveChangedPictures();
        return super.onPreExit();
    }

    // 1: watermarked picture is ready, 2: watermarking failed
    private Handler handler = new Handler(){
        // A Handler built with no looper argument binds to the looper of the thread that creates
        // the fragment, so list changes and the Snackbar run there and not on the watermarking
        // thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    final QualityCheckScorePictureData picture = (QualityCheckScorePictureData) msg.obj;
                    // Uses the current position field, so a tap on another item before this
                    // message arrives sends the picture to that item.
                    qualityPresenter.savePicture(picture,userSession.getStaffId(),userSession.getCompanyCode(),planId,taskId,adapter.getItems().get(position).getScoreItemId(),false);
                    List<QualityCheckScorePictureData> pictures =  adapter.getItems().get(position).getPictureList();
                    // Inserts before the last entry so the placeholder stays at the end. With
                    // eight real pictures and the placeholder, the list reaches ten entries and
                    // the trailing placeholder is dropped, leaving nine real ones.
                    pictures.add(pictures.size() - 1, picture);
                    if (pictures.size() > 9) {
                        pictures.remove(pictures.size() - 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The failure message is skipped once the fragment has no view or context,
                    // since Snackbar needs a view to anchor to.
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

    /**
     * Treats any picture whose URL contains "/storage" as a local file. Each one gets a presenter
     * update with change flag "1", keyed by its score item and path.
     */
    private void saveChangedPictures() {
        AppLogger.a("修改图片。。。。。。。。。。。。");
        if (adapter.getItems() != null) {
            for (QualityCheckTaskScoreData s : adapter.getItems()) {
                for (QualityCheckScorePictureData pic : s.getPictureList()) {
                    if (pic.getPictureUrl() != null && pic.getPictureUrl().contains("/storage")) {
                        QualityCheckScorePictureData data = new QualityCheckScorePictureData();
                        data.setChangeFlag("1");
                        qualityPresenter.updatePictureFlag(data, userSession.getStaffId(), userSession.getCompanyCode(), planId, taskId, s.getScoreItemId(),"1",pic.getPictureUrl());
                    }
                }
            }
        }
    }

    /**
     * Configures a 1:1 crop with 500 by 500 output. Each picked path is watermarked into a
     * destination file, and the outcome goes to the handler as message 1 with the picture or as
     * message 2.
     */
    private void initImageChooser() {
        imageChooser = new ImagePicker(getActivity(), this);
        imageChooser.getSettings().setAspectX(1);
        imageChooser.getSettings().setAspectY(1);
        imageChooser.getSettings().setOutputX(500);
        imageChooser.getSettings().setOutputY(500);
        imageChooser.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(final String path) {
                AppLogger.a("OnImagePathListener");
                // Display metrics are read here on the calling thread and captured for the worker
                // thread.
                final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                final String finalProPath;
                // Paths without "Portrait" get a new timestamped file in ImagePicker.portraitDir.
                // Others are watermarked in place.
                if (!path.contains("Portrait")) {
                    final String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                    final String logo = "acme_select_" + timeStamp + ".jpg";
                    finalProPath = ImagePicker.portraitDir + logo;
                } else {
                    finalProPath = path;
                }
                final QualityCheckScorePictureData pictureData = new QualityCheckScorePictureData();
                // The picture already carries the destination path, and it is only sent to the
                // handler if the watermark succeeded.
                pictureData.setPictureUrl(finalProPath);
                AppLogger.a("finalProPath : %s", finalProPath);
                AppLogger.a("path : %s", path);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isMark = ImageUtils.saveTextWatermarkScaled(path, finalProPath, "品质核查问题照片 " + DateUtils.formatNow(DateUtils.DATE_PATTERN), Color.BLUE, 80, 0, false, dm);
                        AppLogger.a("isMark.......... " + isMark);
                        if (isMark) {
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = pictureData;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * Below Android M this always returns true. On M and later it returns false whenever storage
     * or camera permission is missing, after requesting only the missing ones, with a rationale
     * dialog first when the system says one should be shown.
     */
    private boolean checkStoragePermission() {
        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.CAMERA);
            if (!permissionsList.isEmpty()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View v) {
                            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PERMISSION_CODE_STARAGE);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PERMISSION_CODE_STARAGE);
                }
                result = false;
            }
        }

        return result;
    }

    /**
     * Request code that ties the permission result back to onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE_STARAGE = 821;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must receive activity results so its pick or crop can finish. It is null if
        // no pick was ever started.
        if (imageChooser != null) {
            imageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is passed to the adapter in initView, so attaching to a host without this
        // interface fails immediately.
        if (context instanceof QualityCheckDetailListener) {
            listener = (QualityCheckDetailListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_quality_detail_commit:
                if (roleOperate.equals("1")) {
                    // Counts items that isScoreComplete accepts, and that count appears in the
                    // confirmation text. With none, only a message is shown.
                    int checkedCount = this.countValidScores();
                    if (checkedCount > 0) {
                        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
                        dialog.setListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                commitTask();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                        dialog.setPhoneNumber("有" + checkedCount + "项打分项提交，提交后不能再次修改，确认要提交任务吗？");
                    } else {
                        Snackbar.make(v, "没有需要提交的打分项!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(v, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Writes a new record with commit, change and current flags set to "1" for each complete item,
     * then stores the finished total. For example, 2 items already checked plus 3 newly complete
     * ones give "5". The adapter's own items are not changed here. An empty QualityCheckTaskData
     * is posted on the event bus afterwards.
     */
    private void commitTask() {
        List<QualityCheckTaskScoreData> scores = adapter.getItems();
        QualityCheckTaskScoreData scored;
        int count = countCheckedItems();
        int thisCount = 0;
        for (QualityCheckTaskScoreData s : scores) {
            AppLogger.a("currentFlag----->"+s.getCurrentFlag()+"----reduceReson---->"+s.getReduceReason()+"----suggeset------>"+s.getSuggest()+"----pics.size----->"+s.getPictureList().size());
            if (isScoreComplete(s)) {
                scored = new QualityCheckTaskScoreData();
                scored.setCommitFlag("1");
                scored.setChangeFlag("1");
                scored.setCurrentFlag("1");
                qualityPresenter.updateScoreData(scored, userSession.getStaffId(), userSession.getCompanyCode(), planId, taskId, s.getScoreItemId());
                thisCount++;
            }
        }
        QualityCheckTaskData data = new QualityCheckTaskData();
        data.setFinshScoreItemCount(String.valueOf(count+thisCount));
        qualityPresenter.updateTaskCount(data,staffId,accountId,planId,taskId);
        eventBus.getBus().post(new QualityCheckTaskData());
    }

    /**
     * Same test as used in commitTask, so the number shown in the dialog matches the items that
     * commitTask writes.
     */
    private int countValidScores() {
        int count = 0;
        if (adapter.getItems() != null) {
            for (QualityCheckTaskScoreData score : adapter.getItems()) {
                count = isScoreComplete(score) ? count + 1 : count;
            }
        }
        return count;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are read first. A saved bundle then overrides planId, taskId and taskState,
        // and taskTimeFlag comes only from the bundle.
        if (getArguments() != null) {
            planId = getArguments().getString("planId");
            taskId = getArguments().getString("taskId");
            taskState = getArguments().getString("taskState");
            overCount = getArguments().getString("overcount");
            // The default keeps "1" when the key is absent.
            roleOperate = getArguments().getString("roleoperate", roleOperate);
        }
        if (bundle != null) {
            if (bundle.containsKey(SAVED_TASKS)) {
                savedScores = (List<QualityCheckTaskScoreData>) bundle.getSerializable(SAVED_TASKS);
            }
            planId = bundle.getString("planId");
            taskId = bundle.getString("taskId");
            taskState = bundle.getString("taskState");
            taskTimeFlag = bundle.getString("taskTimeFlag");
            if (bundle.containsKey(BUNDLE_IMAGE_INDEX)) {
                position = bundle.getInt(BUNDLE_IMAGE_INDEX, 0);
            }

            // The key is present only if a picker existed when state was saved. Rebuilding it here
            // lets a later onActivityResult reach it.
            if (bundle.containsKey(IMAGE_CHOOSER_KEY)) {
                initImageChooser();
                imageChooser.restoreState(bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (qualityPresenter != null){
            // The presenter may be null if initView never ran injection. Clearing listener here
            // matches its assignment in onAttach.
            qualityPresenter.detachView();
        }
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_STARAGE:
                // The result is only logged. The picker is not opened from here.
                if (grantResults.length > 0) {
                    AppLogger.a("ok");
                }
                break;
        }
    }

    private static final String SAVED_TASKS = "QualityCheckTaskDetailFragment.PIC";
    private static final String BUNDLE_IMAGE_INDEX = "position";
    private static final String IMAGE_CHOOSER_KEY = "ImageChooser";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved only when non-empty, and onCreate checks for the key before reading
        // it.
        if (adapter.getItemCount() > 0) {
            outState.putSerializable(SAVED_TASKS, (Serializable) adapter.getItems());
        }
        // The position is always saved so the handler's target item survives recreation.
        outState.putInt(BUNDLE_IMAGE_INDEX, position);
        if (imageChooser != null) {
            outState.putString(IMAGE_CHOOSER_KEY, "1");
            imageChooser.saveState(outState);
        }
        outState.putString("planId",planId);
        outState.putString("taskId",taskId);
        outState.putString("taskState",taskState);
        outState.putString("taskTimeFlag",taskTimeFlag);
    }

    /**
     * Marker interface with no methods. onAttach requires the host to implement it.
     */
    public interface QualityCheckDetailListener {
    }
}
