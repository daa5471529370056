/*
 * Screen for filing a repair request. It fills a form from stored staff details and launch extras,
 * then collects up to two cropped photos, dictated text, a scanned device and a chosen house, and
 * submits them through repairPresenter. initViews must run first, since it injects the presenter
 * and preferences and builds the voice dialog, photo picker and house bottom sheet that later taps
 * use. Commit validates the text fields, then either submits at once or uploads the photos first,
 * in which case showPictures submits with the returned URLs. The presenter reports back through
 * the RepairSubmitView methods; failures and a successful submit re-enable the commit button that
 * submitRepair disabled.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zbar.lib.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.ActivityHelper;
import unnamed.AppLogger;
import unnamed.EventBusProvider;
import unnamed.ImagePicker;
import unnamed.PropertyPreferences;
import unnamed.ReportItem;
import unnamed.RepairSubmitPresenter;
import unnamed.RepairSubmitView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.VoiceRecognitionDialog;

public class InitiateRepairActivity extends BaseActivity implements RepairSubmitView {

    private static final String logTag = InitiateRepairActivity.class.getSimpleName();

    /**
     * eventBus is used only in showRepairSubmitted. userManager supplies the form defaults and the
     * company and user ids in every request built here.
     */
    @Inject public RepairSubmitPresenter repairPresenter;
    @Inject public PropertyPreferences userManager;
    @Inject public EventBusProvider eventBus;
    @Bind(R.id.toolbar)Toolbar mToolbar;
    @Bind(R.id.title) TextView toolbarTitle;
    @Bind(R.id.initiate_repair_ll) LinearLayout initiateRepairLl;
    @Bind(R.id.initiate_repair_type) TextView mRepairType;
    @Bind(R.id.initiate_repair_edit) EditTextWithDelete mRepairContent;
    @Bind(R.id.initiate_repair_edit_layout) LinearLayout mEditLayout;
    @Bind(R.id.initiate_repair_camera_layout) RelativeLayout mRepairCameraLayout;
    @Bind(R.id.initiate_repair_scan_layout) RelativeLayout mRepairScanLayout;
    @Bind(R.id.initiate_repair_equipment_name) TextView mRepairEquipmentName;
    @Bind(R.id.initiate_repair_equipment_address) TextView mRepairEquipmentAddress;
    @Bind(R.id.initiate_repair_image_1) ImageView mRepairImage1;
    @Bind(R.id.initiate_repair_image_2) ImageView mRepairImage2;
    @Bind(R.id.initiate_repair_camera_btn) ImageView mRepairCamera;
    @Bind(R.id.initiate_repair_voice_btn) ImageView mRepairVoice;
    @Bind(R.id.initiate_repair_scanning_btn) ImageView mRepairScanning;
    @Bind(R.id.initiate_repair_person_name) EditTextWithDelete mRepairPersonName;
    @Bind(R.id.initiate_repair_phone_number) EditTextWithDelete mRepairPhoneNumber;
    @Bind(R.id.initiate_repair_address) EditTextWithDelete mRepairAddress;
    @Bind(R.id.initiate_repair_change_room) ImageView mRepairChangeRoom;
    @Bind(R.id.initiate_repair_commit_btn) Button mRepairCommit;

    /**
     * userId is set to the company code from preferences and is used only for the image upload
     * body. equipmentId starts empty, so a request without a scanned device still sends a non-null
     * id; a successful scan replaces it.
     */
    private String userId, equipmentId = "";
    private Context context;
    /**
     * Scratch buffer reused for each dictation result in messageHandler. It is rebuilt from the
     * field text every time, so no text is carried over from an earlier result.
     */
    private StringBuilder contentBuilder = new StringBuilder();
    private ImagePicker photoPicker;
    /**
     * Slot, 0 or 1, that the next picked image fills. Tapping an image sets it, and each finished
     * pick flips it, so repeated camera picks alternate between the two slots.
     */
    private int currentImageIndex = 0;
    /**
     * Maps slot 0 or 1 to a local image path, so it never holds more than two entries. Its size
     * decides in submitRepair whether photos are uploaded first.
     */
    private Map<Integer, String> imagePaths  = new HashMap<>();
    private VoiceRecognitionDialog voiceDialog;
    private String repairCode,repairName,telNo,houseCode,userName,houseInfo,taskId;
    /**
     * Stays 0 unless the activity was opened through startWithTask. It is sent back as the status
     * of the ReportItem posted on success.
     */
    private int state;
    private PopupWindowRecyclerViewAdapter popupAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private InputMethodManager inputMethodManager;
    /**
     * Set as voiceDialog's result handler in initViews. Message 0 carries recognized text to
     * append to the repair content, and message 1 re-enables the commit button. Other values are
     * ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    String result = (String) message.obj;
                    if (result != null && !"".equals(result)) {
                        // Clears the buffer, then rebuilds it from the field's current text, so
                        // anything typed since the last dictation is kept. The result is appended
                        // with no separator: field "pipe" plus result "leaks" gives "pipeleaks".
                        // Null or empty results skip this block.
                        contentBuilder.delete(0, contentBuilder.toString().length());
                        contentBuilder.append(mRepairContent.getText().toString());
                        contentBuilder.append(result);
                        mRepairContent.setText(contentBuilder.toString());
                    }
                    break;
                case 1:
                    mRepairCommit.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * Opens the form with only the repair type. Phone, address and name then come from preferences
     * and the house lookup. The scene transition started here is what finishAfterTransition
     * reverses on back.
     */
    public static void start(Activity activity, String repairCode,String repairName) {
        Intent intent = new Intent(activity, InitiateRepairActivity.class);
        intent.putExtra("repairCode", repairCode);
        intent.putExtra("repairName", repairName);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Adds TaskId and State. initViews stores them and showRepairSubmitted sends them back in the
     * posted ReportItem, tying the new repair to that task.
     */
    public static void startWithTask(RepairTypeActivity activity, String repairCode,String repairName,String taskId,int state) {
        Intent intent = new Intent(activity, InitiateRepairActivity.class);
        intent.putExtra("repairCode", repairCode);
        intent.putExtra("repairName", repairName);
        intent.putExtra("TaskId",taskId);
        intent.putExtra("State",state);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * The extra keys hoseInfo and hoseCode are spelled this way on both sides; initViews reads the
     * same keys, so renaming only one side silently drops the values. Non-empty telNo, hoseInfo
     * and userName override the form defaults. A hoseCode also stops showHouses from replacing the
     * address.
     */
    public static void startWithHoseInfo(RepairTypeActivity activity, String repairCode,String repairName,String telNo,String hoseInfo,String hoseCode,String userName) {
        Intent intent = new Intent(activity, InitiateRepairActivity.class);
        intent.putExtra("repairCode", repairCode);
        intent.putExtra("repairName", repairName);
        intent.putExtra("telNo",telNo);
        intent.putExtra("hoseInfo",hoseInfo);
        intent.putExtra("hoseCode",hoseCode);
        intent.putExtra("userName",userName);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_initiate_repair;
    }

    private List<HashMap<String, String>> roomList = new ArrayList<>();
    /**
     * The order matters. Views are configured first, then the injector runs and the presenter is
     * attached, then preferences and extras fill the form. After that the house lookup starts, and
     * the bottom sheet is built last.
     */
    @Override
    public void initViews() {
        ActivityHelper.attach(this);
        context = this;
        // toolbar
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("发起报修");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition plays the scene transition from the
                // start methods in reverse. Older versions simply finish.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP))
                    finishAfterTransition();
                else
                    finish();
            }
        });

        mRepairContent.setContsSize(150);
        //access repairPresenter
        getComponent().inject(InitiateRepairActivity.this);
        repairPresenter.attachView(this);

        // Defaults come from the stored staff details. The extras read below overwrite phone,
        // address and name when they are present and non-empty.
        userId = userManager.getCompanyCode();
        mRepairPersonName.setText(userManager.getStaffName());
        mRepairPhoneNumber.setText(userManager.getUserPhone());
        // A fixed placeholder, so the address stays non-empty until the user clears it or a house
        // replaces it. The address check in submitRepair fails only when the field has been
        // emptied.
        mRepairAddress.setText("报修地点");

        Intent intent = getIntent();
        if(intent.hasExtra("TaskId")){
            taskId = intent.getStringExtra("TaskId");
        }
        if(intent.hasExtra("State")){
            // Read only when State is present. The fallback 3 applies only if that extra does not
            // hold an int.
            state = intent.getIntExtra("State",3);
        }
        if(intent.hasExtra("telNo")){
            telNo = intent.getStringExtra("telNo");
            if(!TextUtils.isEmpty(telNo)){
                mRepairPhoneNumber.setText(telNo);
            }
        }
        if(getIntent().hasExtra("hoseCode")){
            houseCode = getIntent().getStringExtra("hoseCode");
        }
        if(getIntent().hasExtra("hoseInfo")){
            houseInfo = getIntent().getStringExtra("hoseInfo");
            if(!TextUtils.isEmpty(houseInfo)){
                mRepairAddress.setText(houseInfo);
            }
        }
        if(getIntent().hasExtra("userName")){
            userName = getIntent().getStringExtra("userName");
            if(!TextUtils.isEmpty(userName)){
                mRepairPersonName.setText(userName);
            }
        }

        // Read without hasExtra because all three start methods put both values. A missing value
        // leaves the type label blank and repairCode null in the request.
        repairCode = intent.getStringExtra("repairCode");
        repairName = intent.getStringExtra("repairName");
        mRepairType.setText(repairName);

        // Created once and wired to messageHandler. That handler was built on the main thread, so
        // dictation results are handled there.
        if (voiceDialog == null) {
            voiceDialog = new VoiceRecognitionDialog(this, R.style.FullScreenDialog);
            voiceDialog.setResultHandler(messageHandler);
        }
        voiceDialog.getWindow().setWindowAnimations(R.style.dialog_show_style);
        photoPicker = new ImagePicker(this);
        // Runs when a pick finishes. It shows the photo strip, loads the image into the current
        // slot's view, records the path and flips the slot. Example: tap image 2 (slot 1) and
        // pick, so the path is stored under 1 and the slot becomes 0. A camera pick then fills
        // image 1, after which imagePaths has two entries and the camera button refuses more.
        photoPicker.setListener(new ImagePicker.OnImageReadyListener() {
            @Override
            public void onImageReady(String url) {
                mRepairCameraLayout.setVisibility(View.VISIBLE);
                switch (currentImageIndex) {
                    case 0:
                        Glide.with(context).load(url).into(mRepairImage1);
                        break;
                    case 1:
                        Glide.with(context).load(url).into(mRepairImage2);
                        break;
                }
                if (imagePaths.containsKey(currentImageIndex)) {
                    imagePaths.remove(currentImageIndex);
                }
                imagePaths.put(currentImageIndex, url);
                currentImageIndex = (currentImageIndex == 0 ? 1 : 0);
            }
        });
        // The house lookup needs a phone number. Without one roomList stays empty, so the
        // change-room button does nothing.
        if(!TextUtils.isEmpty(mRepairPhoneNumber.getText().toString())){
            repairPresenter.loadHouseInfo(mRepairPhoneNumber.getText().toString());
        }


        // Builds the bottom sheet that the change-room button opens and that showHouses refreshes.
        initPopupWindow();

    }

    @Override
    public void showHouses(List<HashMap<String, String>> list) {
        roomList.clear();
        roomList.addAll(list);
        popupAdapter.setItems(roomList);
        HashMap<String, String> map = list.get(0);
        if (TextUtils.isEmpty(houseCode)) {
            if (map.containsKey("houseinfo")) {
                houseInfo = map.get("houseinfo");
                mRepairAddress.setText(houseInfo);
            }
            if (map.containsKey("houseCode")) {
                houseCode = map.get("houseCode");
            }
            if (map.containsKey("username")) {
                userName = map.get("username");
            }
        }
    }
    @Override
    public void showHouseError(String message) {
        // Also shows submitRepair's validation messages, so it is not limited to house lookup
        // errors.
        Snackbar snackbar = Snackbar.make(initiateRepairLl, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }
    @Override
    public void showPictures(List<Map<String, String>> pictures) {
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "恭喜您，图片上传成功！", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        String img1 = "";
        String img2 = "";
        if (pictures.size() == 1) {
            img1 = pictures.get(0).get("picUrl");
        } else if (pictures.size() > 1) {
            img1 = pictures.get(0).get("picUrl");
            img2 = pictures.get(1).get("picUrl");
        }
        ObjectBaseData data = RequestFactory.buildRepairData(mRepairPersonName.getText().toString(),
                repairCode,mRepairContent.getText().toString(),
                mRepairAddress.getText().toString(),
                mRepairContent.getText().toString(),
                mRepairPhoneNumber.getText().toString()
                ,userManager.getCompanyCode(), img1, img2, "", "", userManager.getUserId(),
                equipmentId, getSourceType(),houseCode);

        repairPresenter.submitRepair(data);
    }

    @Override
    public void showPicUploadError() {
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "图片上传失败！", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        mRepairCommit.setEnabled(true);
    }

    @Override
    public void showRepairSubmitted(String repairId) {
        AppLogger.logDebug("repairId success %s", repairId);
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "报修成功！", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        mRepairCommit.setEnabled(true);
        ReportItem item = new ReportItem();
        item.setTitle("repair");
        item.setContent(taskId);
        item.setImageUrl(repairId);
        item.setStatus(state);
        eventBus.getEventBus().post(item);
        ActivityHelper.clear();
    }

    @Override
    public void showSubmitError(String msg) {
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "报修单提交失败,失败原因:" + msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        mRepairCommit.setEnabled(true);
    }

    /**
     * Builds the house chooser once: a vertical list in a bottom sheet whose adapter shares
     * roomList, so showHouses only has to refresh it. Picking a house fills address and name and
     * sets houseCode, which the next request carries.
     */
    private void initPopupWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.fragment_popup_window_repair, null);

        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_popup_window);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(manager);
        popupAdapter = new PopupWindowRecyclerViewAdapter(this);
        popupAdapter.setItems(roomList);
        popupAdapter.setOnHouseSelectedListener(new InputRepairListFragment.OnHouseSelectedListener() {
            @Override
            public void onHouseSelected(String info, String houseCode, String userName) {
                mRepairAddress.setText(info);
                mRepairPersonName.setText(userName);
                houseInfo = info;
                InitiateRepairActivity.this.houseCode = houseCode;
                InitiateRepairActivity.this.userName = userName;
                // Dismisses only when the sheet is actually showing.
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        recyclerView1.setAdapter(popupAdapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);

    }

    /**
     * Checks content, address and phone in that order and stops at the first empty one, leaving
     * the button enabled. Without photos the request goes out directly with empty image arguments.
     * With photos only the upload starts here, and showPictures finishes the submit. Commit is
     * disabled in both branches, so another tap cannot start a second request until a callback
     * re-enables it.
     */
    private void submitRepair() {
        if (TextUtils.isEmpty(mRepairContent.getText().toString())) {
            showHouseError("请输入报修内容");
        } else if (TextUtils.isEmpty(mRepairAddress.getText().toString())) {
            showHouseError("请选择或填写房产地址");
        } else if (TextUtils.isEmpty(mRepairPhoneNumber.getText().toString())) {
            showHouseError("请输入报修电话");
        } else {
            if (imagePaths.size() <= 0) {
                ObjectBaseData data = RequestFactory.buildRepairData(mRepairPersonName.getText().toString(),
                        repairCode,mRepairContent.getText().toString(),
                        mRepairAddress.getText().toString(),
                        mRepairContent.getText().toString(),
                        mRepairPhoneNumber.getText().toString()
                        ,userManager.getCompanyCode(), "", "", "", "", userManager.getUserId(),
                        equipmentId, getSourceType(),houseCode);

                repairPresenter.submitRepair(data);
            } else {
                // Collects only the slots that hold a path, so a single photo in slot 1 gives a
                // one-element list.
                List<String> paths = new ArrayList<>();
                for (String s : imagePaths.values()) {
                    paths.add(s);
                }
                RequestBody body = RequestFactory.buildImageBody(userId, paths);
                repairPresenter.uploadPictures(body);
            }
            mRepairCommit.setEnabled(false);
        }

    }
    /**
     * Every photo goes through this same square crop with 500 by 500 output, whether it comes from
     * the camera button or an image tap.
     */
    private void openCropPicker() {
        photoPicker.getSettings().setCrop(true);
        photoPicker.getSettings().setAspectX(1);
        photoPicker.getSettings().setAspectY(1);
        photoPicker.getSettings().setOutputX(500);
        photoPicker.getSettings().setOutputY(500);
        photoPicker.showPickerDialog();
    }
    /**
     * Constant source type sent by both submit paths.
     */
    private String getSourceType() {
        return "1";
    }
    @OnClick({R.id.initiate_repair_edit_layout, R.id.initiate_repair_image_1, R.id.initiate_repair_image_2,
            R.id.initiate_repair_camera_btn, R.id.initiate_repair_voice_btn, R.id.initiate_repair_scanning_btn, R.id.initiate_repair_change_room, R.id.initiate_repair_commit_btn})
    void Click(View v) {
        switch (v.getId()) {
            case R.id.initiate_repair_edit_layout:
                mRepairContent.requestFocus();
                // Looked up on first use and kept for later taps.
                if (inputMethodManager == null) {
                    inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                }
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown, so a second tap on the area closes it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.initiate_repair_image_1:
                // Image taps choose the slot before opening the picker, so the new photo
                // overwrites that slot rather than the next one in turn.
                currentImageIndex = 0;
                openCropPicker();
                break;
            case R.id.initiate_repair_image_2:
                currentImageIndex = 1;
                openCropPicker();
                break;
            case R.id.initiate_repair_camera_btn:
                // Uses the current slot without resetting it. Once two paths are stored no more
                // photos can be added, and replacing one requires tapping that image.
                int size = imagePaths.size();
                if (size < 2) {
                    openCropPicker();
                } else {
                    Snackbar.make(initiateRepairLl, "最多可拍两张照片", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.initiate_repair_voice_btn:
                voiceDialog.show();
                break;
            case R.id.initiate_repair_scanning_btn:
                Intent scanIntent = new Intent(this, CaptureActivity.class);
                scanIntent.putExtra("type", "repair");
                // Request code 200. onActivityResult recognises the scan by a result code of 200
                // and a result extra.
                startActivityForResult(scanIntent, 200);
                break;
            case R.id.initiate_repair_change_room:
                // The sheet opens only after showHouses has supplied houses.
                if (!roomList.isEmpty()) {
                    bottomSheetDialog.show();
                }
                break;
            case R.id.initiate_repair_commit_btn:
                submitRepair();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        repairPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan reply is a JSON string in the result extra. Valid JSON shows the device block and
        // sets equipmentId for the next request. Malformed JSON or a null string shows the same
        // no-device message and keeps the previous equipmentId.
        if (200 == resultCode && data.hasExtra("result")) {
            String result = data.getStringExtra("result");
            Log.v(logTag, "result---->" + result);
            Gson gson = new Gson();
            if (result != null) {
                try {
                    ScanInfo scanInfo = gson.fromJson(result, ScanInfo.class);
                    mRepairScanLayout.setVisibility(View.VISIBLE);
                    mRepairEquipmentName.setText(scanInfo.name);
                    mRepairEquipmentAddress.setText(scanInfo.address);
                    equipmentId = scanInfo.id;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Snackbar snackbar = Snackbar.make(initiateRepairLl, "没有设备信息", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    snackbar.show();
                }
            } else {
                Snackbar snackbar = Snackbar.make(initiateRepairLl, "没有设备信息", Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                snackbar.show();
            }
        }
        // Every result is forwarded, scan replies included. photoPicker is created in initViews,
        // so it is non-null after that has run.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Gson fills these public fields from the JSON keys id, name and address. A missing key leaves
     * its field null, so a scan without a name shows an empty label.
     */
    class ScanInfo implements Serializable {
        public String id;
        public String name;
        public String address;

        private ScanInfo() {}
    }

}
