/*
 * Runs the report form: the user picks a report type and a contact or department, types or adds
 * text through the voice dialog, attaches pictures and submits. Selections arrive as event-bus
 * posts handled by the chooseEvent overloads, while the type and department rows only ask the host
 * activity, through ChooseListener, to open a chooser. Each picked picture is compressed on a
 * worker thread, and its result comes back through messageHandler. Submitting either asks
 * ReportUploadPresenter to upload the pictures, after which showUploadedPictures builds and
 * commits the report, or commits directly. showPostId or showError then end the request.
 */
package com.belnevio.propertycommunity.ui.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.data.model.response.MyReportDepartmentData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.repair.RepairTypeActivity.RepairType;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.ImagePicker;
import unnamed.ImageUtils;
import unnamed.PropertyPreferences;
import unnamed.ReportItem;
import unnamed.ReportUploadPresenter;
import unnamed.ReportUploadView;
import unnamed.RequestFactory;
import unnamed.RequestPermissionDialog;
import unnamed.VoiceRecognitionDialog;
import unnamed.AppLogger;

/**
 * Acts as the click listener for its own buttons, as the adapter's image listener for replacing a
 * picture, and as the presenter's view. The presenter is attached in initView and detached in
 * onDetach.
 */
public class MyReportFragment extends BaseFragment implements View.OnClickListener,
        MyReportImageViewRecyclerViewAdapter.OnImageActionListener, ReportUploadView {


    /**
     * Static, so the last contact or department chosen is shared by all instances and survives a
     * new instance. After a chooseEvent at most one of the two is non-null. onDestroy clears both,
     * and initView reads them back into departmentCode.
     */
    public static AddressBook selectedAddressBook;
    public static AddressDepartment selectedAddressDepartment;
    /**
     * These three injected fields are null until the inject call in onCreate.
     */
    @Inject
    public ReportUploadPresenter reportPresenter;
    @Inject
    public PropertyPreferences userInfo;
    @Inject
    public EventBusProvider eventBus;

    @Bind(R.id.fragment_my_report_switch)
    Switch aSwitch;
    @Bind(R.id.fragment_my_report_camerabtn)
    ImageView cameraBtn;
    /**
     * Holds the list of local picture paths shown in the grid. That list is what gets uploaded on
     * submit and what is saved across recreation.
     */
    MyReportImageViewRecyclerViewAdapter imageAdapter;
    @Bind(R.id.fragment_my_report_department_layout)
    RelativeLayout departmentLayout;
    @Bind(R.id.fragment_my_report_department)
    TextView departmentTv;
    @Bind(R.id.fragment_my_report_edit)
    EditText editText;
    /**
     * Paths restored from saved state in onCreate. They are held until initView can hand them to
     * the adapter, which does not exist yet at that point.
     */
    private List<String> savedPictures;
    /**
     * Index of the picture being replaced when isAddingPicture is false. Both values are saved in
     * onSaveInstanceState and restored in onCreate, together with the picker's own state, so a
     * result delivered to a recreated fragment goes to the same slot.
     */
    private int picturePosition;
    private ImagePicker imageChooser;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    private MyReportDepartmentData departmentData;
    private MyReportTypeData typeData;
    private String departmentCode;
    @Bind(R.id.fragment_my_report_photorecyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_my_report_submit)
    TextView submitBtn;
    private ChooseListener listener;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.fragment_my_report_type_layout)
    RelativeLayout typeLayout;
    @Bind(R.id.fragment_my_report_type)
    TextView typeTv;
    @Bind(R.id.fragment_my_report_voicebtn)
    ImageView voiceBtn;

    /**
     * True means the next picked image is appended; false means it replaces the item at
     * picturePosition.
     */
    private boolean isAddingPicture = true;
    /**
     * Camera, voice and submit act only when this equals "1"; otherwise each shows the
     * no_role_operate message.
     */
    private String roleOperate ="1";
    private RepairType repairType = RepairType.NORMAL;
    private VoiceRecognitionDialog voiceDialog = null;
    private StringBuilder textBuffer = new StringBuilder();
    /**
     * Sent with the report as "1" while the switch is checked and "0" otherwise. The listener set
     * in initView keeps it in step with the switch.
     */
    private String switchState = "0";
    private String telNo;
    private String userName;
    private int fieldState = 1;
    /**
     * Number of compressions started but not yet reported back. The picker callback increments it,
     * and messageHandler decrements it on success or failure. Submit returns silently while it is
     * above zero, so the upload cannot start before every compressed file has been written or
     * dropped from the list.
     */
    private int pendingCompressions = 0;

    public MyReportFragment() {
        // Required empty public constructor
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The compression threads post to it, and it is given to the voice dialog as its
     * result handler, so the adapter and views are touched only on that thread. what 0 carries
     * text, 1 reports a finished compression, and 2 reports a failed one along with its path.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String data = (String) msg.obj;
                    // Null or empty text is ignored. Otherwise the buffer is cleared and refilled
                    // with the current field text plus the new text, so "leak" followed by "ing"
                    // gives "leaking": new pieces are appended instead of replacing what was
                    // typed.
                    if (data != null && !"".equals(data)) {
                        textBuffer.delete(0, textBuffer.toString().length());
                        textBuffer.append(editText.getText().toString());
                        textBuffer.append(data);
                        editText.setText(textBuffer.toString());
                    }
                    break;

                case 1:
                    pendingCompressions--;
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    pendingCompressions--;
                    // Removes the failed destination path by value, which is the same string the
                    // picker callback added. The grid therefore drops the broken entry even if
                    // items were added after it.
                    imageAdapter.getItems().remove(msg.obj);
                    imageAdapter.notifyDataSetChanged();
                    // The message can arrive after the fragment has lost its view or context. In
                    // that case the list is still corrected, but no Snackbar is shown.
                    if (getView() == null || getContext() == null) {
                        break;
                    }
                    Snackbar snackbar = Snackbar.make(getView(), "添加图片失败请重新添加", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                    snackbar.show();
                    break;
            }
        }
    };
    /**
     * Defaults used when the fragment is not opened for a task: empty ids and state 3. onCreate
     * overrides each one from the arguments when its key is present.
     */
    private String taskId="";
    private int taskState = 3;
    private String subTaskId="";

    /**
     * Plain form: only the role value and repair type go into the arguments, and onCreate reads
     * the type back under the "type" key.
     */
    public static MyReportFragment newInstance(String roleOperate,RepairType type) {
        MyReportFragment fragment = new MyReportFragment();
        Bundle args = new Bundle();
        args.putString("roleoperate",roleOperate);
        args.putSerializable("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a task id, sub-task id and state. Both ids go into the report request, and for DEVICE
     * reports showPostId posts the task id and state on the bus.
     */
    public static MyReportFragment newInstanceWithTask(String roleOperate, RepairType type, String taskId, int state,String subTaskId) {
        MyReportFragment fragment = new MyReportFragment();
        Bundle args = new Bundle();
        args.putString("roleoperate",roleOperate);
        args.putSerializable("type",type);
        args.putString("TaskId",taskId);
        args.putString("subTaskId",subTaskId);
        args.putInt("State",state);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a contact phone and name. For INPUT reports these replace the logged-in staff name and
     * phone in the request.
     */
    public static MyReportFragment newInstanceWithContact(String roleOperate,RepairType type,String telNo,String userName) {
        MyReportFragment fragment = new MyReportFragment();
        Bundle args = new Bundle();
        args.putString("roleoperate",roleOperate);
        args.putSerializable("type",type);
        args.putString("telNo", telNo);
        args.putString("userName",userName);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Opens the picker only when permissions are already granted. Otherwise
     * checkStoragePermissions starts a request, and the user must tap again, because the
     * permission result handler does not reopen the picker.
     */
    private void openImageChooser() {
        if (checkStoragePermissions()) {
            if (imageChooser == null) {
                initImageChooser();
            }
            imageChooser.showPickerDialog();
        }
    }

    /**
     * Builds the picker with a 1:1 crop and an output size of 500 by 500, then attaches the
     * listener that records and compresses each chosen image. onCreate also calls this before
     * restoring saved picker state, so a pending result still reaches this listener.
     */
    private void initImageChooser() {
        // 选择图片，存储到sd
        imageChooser = new ImagePicker(getActivity(), this);
        imageChooser.getSettings().setCrop(true);
        imageChooser.getSettings().setAspectX(1);
        imageChooser.getSettings().setAspectY(1);
        imageChooser.getSettings().setOutputX(500);
        imageChooser.getSettings().setOutputY(500);
        
        imageChooser.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(final String path) {
                AppLogger.a("OnImagePathListener");
                String finalProPath = path;
                // A path containing "Portrait" is kept as the destination, so the image is
                // compressed onto itself. Any other path gets a new file in
                // ImagePicker.portraitDir, named dragon_select_ plus a yyyyMMddHHmmss timestamp
                // and .jpg.
                if (!path.contains("Portrait")) {
                    String filename = "dragon_select_"
                            + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                    finalProPath = ImagePicker.portraitDir + filename;

                }
                // The destination path enters the list before compression finishes, so the grid
                // may show it before the file exists. messageHandler refreshes the grid or removes
                // the entry once the worker reports back.
                if (isAddingPicture) {
                    imageAdapter.getItems().add(finalProPath);
                } else {
                    imageAdapter.getItems().remove(picturePosition);
                    imageAdapter.getItems().add(picturePosition, finalProPath);
                }
                AppLogger.a("finalProPath : %s", finalProPath);
                AppLogger.a("path : %s", path);
                final String destPath = finalProPath;
                // Counted before the thread starts, so a submit tapped right after picking already
                // sees the pending work.
                pendingCompressions++;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isMark = ImageUtils.compressToFile(path,destPath);
                        AppLogger.a("isMark.......... "+isMark);
                        if(isMark){
                            messageHandler.sendEmptyMessage(1);
                        }else{
                            messageHandler.obtainMessage(2, destPath).sendToTarget();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Returns true at once below Android 6.0, where permissions are granted at install. Otherwise
     * it collects whichever of storage write and camera permissions are missing, and returns true
     * only if none are missing.
     */
    private boolean checkStoragePermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            final List<String> permissions = permissionList;

            if (!permissions.isEmpty()) {
                // When a rationale should be shown for either permission, the request waits until
                // the user confirms the explanation dialog; otherwise it is made straight away.
                // Both paths use request code 821, which onRequestPermissionsResult matches.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View view) {
                            requestPermissions(permissions.toArray(new String[permissions.size()]), 821);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 821);
                }
                // Returns false whenever any permission was missing, even if the request is
                // granted later, so the caller does not open the picker on this tap.
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_report;
    }

    @Override
    public void onImageClick(int actionId, int position) {
        isAddingPicture = false;
        picturePosition = position;
        openImageChooser();
    }

    /**
     * Runs once the layout is bound. It sets the toolbar as the action bar with an up arrow and
     * attaches the presenter. It then gives the adapter an empty list first, replacing it with
     * saved paths when there are any.
     */
    @Override
    protected void initView(View view) {
        toolbar_title.setText(getString(R.string.my_report));
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        reportPresenter.attachView(this);
        imageAdapter = new MyReportImageViewRecyclerViewAdapter(getActivity(),0,null, recyclerView);
        imageAdapter.setItemListener(this);
        // Three columns per row.
        recyclerView.setLayoutManager(new ScrollGridLayoutManager(getActivity(),3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setData(new ArrayList<String>());
        cameraBtn.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        departmentLayout.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // The dialog is kept across view recreation; only its window animation is set each time.
        if(voiceDialog == null){
            voiceDialog = new VoiceRecognitionDialog(getActivity(), R.style.FullScreenDialog);
            voiceDialog.setResultHandler(messageHandler);
        }
        voiceDialog.getWindow().setWindowAnimations(R.style.dialog_show_style);
        aSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    switchState = "1";
                }else{
                    switchState = "0";
                }
            }
        });
        // A contact name from the arguments takes precedence; otherwise the logged-in staff name
        // is used.
        if(TextUtils.isEmpty(userName)){
            userName = userInfo.getStaffName();
        }
        if (savedPictures != null && !savedPictures.isEmpty()) {
            imageAdapter.setData(savedPictures);
        }

        // If both static selections are set, the department is applied last, so it decides both
        // departmentCode and the label.
        if(selectedAddressBook !=null){
            departmentCode = selectedAddressBook.code;
            departmentTv.setText(selectedAddressBook.getStaffName());
        }
        if(selectedAddressDepartment != null){
            departmentCode = selectedAddressDepartment.code;
            departmentTv.setText(selectedAddressDepartment.name);
        }
    }

    /**
     * Ends a failed upload or commit by hiding the spinner and re-enabling submit, which was
     * disabled when the request started.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        submitBtn.setEnabled(true);
        Snackbar.make(toolbar,error,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Second step of a report with pictures. It takes the uploaded picture data and builds the
     * same request as the no-picture branch of onClick: type is "1" for DEVICE and "0" otherwise,
     * and for INPUT the argument contact replaces the staff's name and phone. typeData is read
     * without a null check; submit checks it before starting.
     */
    @Override
    public void showUploadedPictures(List<MyReportCommitPictureData> data) {
        AppLogger.a("上传图片成功................");
        String type = "0";
        String name = userInfo.getStaffName();
        String phone = userInfo.getUserPhone();
        if(repairType == RepairType.DEVICE){
            type = "1";
        }
        if(repairType == RepairType.INPUT){
            name = userName;
            phone = telNo;
        }

        ObjectBaseData request = RequestFactory.buildReportRequest(userInfo.getCompanyCode(),
                userInfo.getStaffId(),
                userInfo.getStaffCode(),
                name,
            phone,
                "1",
                "0",
                type,
                typeData.getTypeId(),
                "",
            switchState,
                editText.getText().toString(),
                departmentCode,
                data,
                taskId,
                subTaskId);
        reportPresenter.commitReport(request);
    }

    @Override
    public void onImageLongClick(int actionId, int position) {

    }

    /**
     * Ends a successful commit. For DEVICE reports it posts a ReportItem whose image url carries
     * the new post id and whose content and status carry the task id and state. It then leaves the
     * screen through the activity's back handling.
     */
    @Override
    public void showPostId(String postId) {
        hideLoading();
        submitBtn.setEnabled(true);

        if (repairType == RepairType.DEVICE) {
            ReportItem reportItem = new ReportItem();
            reportItem.setTitle("report");
            reportItem.setImageUrl(postId);
            reportItem.setContent(taskId);
            reportItem.setStatus(taskState);
            eventBus.getBus().post(reportItem);
        }

        getActivity().onBackPressed();
    }

    /**
     * A chosen staff contact becomes the only selection and clears any department. Its code
     * becomes departmentCode, which submit requires.
     */
    @EventSubscribe
    public void chooseEvent(AddressBook addressBook){
        AppLogger.a("chooseEvent---->"+addressBook.toString());
        selectedAddressBook = addressBook;
        selectedAddressDepartment = null;
        departmentCode = addressBook.code;
        departmentTv.setText(addressBook.getStaffName());
    }

    /**
     * Same as the contact case, but for a department.
     */
    @EventSubscribe
    public void chooseEvent(AddressDepartment addressDepartment){
        AppLogger.a("chooseEvent---->"+addressDepartment.toString());
        selectedAddressDepartment = addressDepartment;
        selectedAddressBook = null;
        departmentCode = addressDepartment.code;
        departmentTv.setText(addressDepartment.name);
    }

    /**
     * Stores the department data and shows its name, but leaves departmentCode unchanged, so on
     * its own this choice does not satisfy the submit check.
     */
    @EventSubscribe
    public void chooseEvent(MyReportDepartmentData data){
        AppLogger.a("chooseEvent---->"+data.toString());
        departmentData = data;
        departmentTv.setText(data.getDeptName());
    }

    /**
     * Sets the report type that submit requires; onResume shows its name again after recreation.
     */
    @EventSubscribe
    public void chooseEvent(MyReportTypeData data){
        AppLogger.a("chooseEvent---->"+data.toString());
        typeData = data;
        typeTv.setText(data.getName());
    }

    /**
     * Forwards every result to the picker when one exists; without a picker, this fragment ignores
     * the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageChooser != null) {
            imageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Requires the host to implement ChooseListener and throws otherwise. The type and department
     * rows call it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof ChooseListener)){
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
        listener = (ChooseListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both rows only ask the host to open a chooser. They pass no data, with code "0" for
            // types and "1" for companies.
            case R.id.fragment_my_report_type_layout:
                if(listener !=null){
                    listener.onTypeSelected(null,"0");
                }
                break;

            case R.id.fragment_my_report_department_layout:
                if(listener !=null){
                    listener.onCompanySelected(null,"1");
                }
                break;

            case R.id.fragment_my_report_camerabtn:
                if(roleOperate.equals("1")) {
                    // Adding is allowed while the adapter reports at most five items. With five
                    // items a sixth can be added; with six, the tap is refused with a size
                    // message.
                    if (imageAdapter.getItemCount() > 5) {
                        Snackbar.make(toolbar, getString(R.string.my_report_picture_max_size), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // Marks the next picker result as an append instead of a replacement.
                    isAddingPicture = true;
                    openImageChooser();
                }else{
                    Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.fragment_my_report_voicebtn:
                if(roleOperate.equals("1")){
                    voiceDialog.show();
                }else{
                    Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }
                break;

            case R.id.fragment_my_report_submit:
                if (roleOperate.equals("1")) {
                    // Checks run in this order: type, recipient code, description text, pending
                    // compressions. The first failure stops the submit; each of the first three
                    // shows its own message, while pending compressions return without one.
                    if (typeData == null) {
                        Snackbar.make(toolbar, getString(R.string.my_report_no_choose_type), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    if (departmentCode == null || "".equals(departmentCode)) {
                        Snackbar.make(toolbar, getString(R.string.my_report_no_choose_department), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Snackbar.make(toolbar, getString(R.string.my_report_no_edit_cause), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    if (pendingCompressions > 0) {
                        return;
                    }
                    showLoading();

                    // With pictures, only the upload starts here and showUploadedPictures commits
                    // later. Without pictures, the report is committed at once with an empty
                    // picture list.
                    if (imageAdapter.getItemCount() > 0) {
                        reportPresenter.uploadPictures(imageAdapter.getItems());
                    } else {

                        String type = "0";
                        String name = userInfo.getStaffName();
                        String phone = userInfo.getUserPhone();
                        if(repairType == RepairType.DEVICE){
                            type = "1";
                        }
                        if(repairType == RepairType.INPUT){
                            name = userName;
                            phone = telNo;
                        }
                        ObjectBaseData request = RequestFactory.buildReportRequest(userInfo.getCompanyCode(),
                                userInfo.getStaffId(),
                                userInfo.getStaffCode(),
                                name,
                                phone,
                                "1",
                                "0",
                                type,
                                typeData.getTypeId(),
                                "",
                                switchState,
                                editText.getText().toString(),
                                departmentCode,
                                new ArrayList<MyReportCommitPictureData>(),taskId,subTaskId);
                        reportPresenter.commitReport(request);
                    }
                    // Stays disabled until showPostId or showError, so the report cannot be sent
                    // twice.
                    submitBtn.setEnabled(false);
                }else{
                    Snackbar.make(toolbar, getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Reads the arguments, injects dependencies and registers on the bus, then restores state
     * saved by onSaveInstanceState. Views are not bound yet, so restored values are only stored
     * here and are shown later in initView or onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            repairType = (RepairType)getArguments().getSerializable("type");
            if (getArguments().containsKey("TaskId")) {
                taskId = getArguments().getString("TaskId");
            }
            if (getArguments().containsKey("subTaskId")) {
                subTaskId = getArguments().getString("subTaskId");
            }
            if(getArguments().containsKey("State")){
                taskState = getArguments().getInt("State");
            }
            if (getArguments().containsKey("telNo")) {
                telNo = getArguments().getString("telNo");
            }
            if(getArguments().containsKey("userName")){
                userName = getArguments().getString("userName");
            }
        }
        // Must run before the bus registration below and before initView, because both use the
        // injected fields.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);
        eventBus.getBus().register(this);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("InspectionDetailFragment.PIC")) {
                savedPictures = (List<String>) savedInstanceState.getSerializable("InspectionDetailFragment.PIC");
            }


            if (savedInstanceState.containsKey("isAdd")) {
                isAddingPicture = savedInstanceState.getBoolean("isAdd", false);
            }
            if (savedInstanceState.containsKey("position")) {
                picturePosition = savedInstanceState.getInt("position", 0);
            }
            if (savedInstanceState.containsKey("typeData")) {
                typeData = (MyReportTypeData)savedInstanceState.getSerializable("typeData");
            }
            // The static selections are restored only when empty, so a value still held in memory
            // wins over the saved one. Because onDestroy clears them, a recreated fragment gets
            // the saved values.
            if (selectedAddressBook == null && savedInstanceState.containsKey("addressBook")) {
                selectedAddressBook = (AddressBook)savedInstanceState.getSerializable("addressBook");
            }
            if (selectedAddressDepartment == null && savedInstanceState.containsKey("addressDepartment")) {
                selectedAddressDepartment = (AddressDepartment)savedInstanceState.getSerializable("addressDepartment");
            }
            // The marker key is written only when a picker existed, so the picker is rebuilt with
            // its listener before its own state is read back.
            if (savedInstanceState.containsKey("ImageChooser")) {
                initImageChooser();
                imageChooser.restoreState(savedInstanceState);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Clears the shared selections so a later fragment starts with none, and unregisters from the
     * bus that onCreate registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.a("onDestroy.............");
        if(selectedAddressBook != null){
            selectedAddressBook = null;
        }

        if(selectedAddressDepartment != null){
            selectedAddressDepartment = null;
        }
        eventBus.getBus().unregister(this);
    }

    /**
     * Detaches the presenter and drops the host listener, pairing with initView and onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        reportPresenter.detachView();
        listener = null;
    }

    /**
     * The up arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * For request code 821 it only logs when results arrive; granting does not open the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 821:
                if (grantResults.length > 0) {
                    AppLogger.a("ok");
                }
                break;
        }
    }

    /**
     * Shows the type name again, for example after restoration, since initView does not set it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(typeData != null){
            typeTv.setText(typeData.getName());
        }
    }

    /**
     * Saves the picture paths, the add or replace mode and slot, the type, the static selections
     * and the picker state; onCreate reads the same keys. The picture list is cast to
     * Serializable, so the adapter's list must be of a serializable type such as ArrayList.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppLogger.a("onSaveInstanceState。。。。。。。。。。");
        if (imageAdapter.getItemCount() > 0) {
            outState.putSerializable("InspectionDetailFragment.PIC", (Serializable) imageAdapter.getItems());
        }

        outState.putBoolean("isAdd",isAddingPicture);
        outState.putInt("position",picturePosition);
        if (typeData != null) {
            outState.putSerializable("typeData",typeData);
        }
        if(selectedAddressBook != null){
            outState.putSerializable("addressBook",selectedAddressBook);
        }
        if(selectedAddressDepartment != null){
            outState.putSerializable("addressDepartment",selectedAddressDepartment);
        }

        if (imageChooser != null) {
            outState.putString("ImageChooser", "1");
            imageChooser.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the host activity. The fragment calls it with null lists and a code to
     * request a type or company choice.
     */
    public static interface ChooseListener{
        void onTypeSelected(List<MyReportTypeData> typeData,String code);
        void onCompanySelected(List<MyReportCompanyData> companyData ,String code);
    }
}
