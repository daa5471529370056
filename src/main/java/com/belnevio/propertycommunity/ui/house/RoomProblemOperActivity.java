/*
 * Screen for filling in one inspection problem of a room: the user picks a position, check item,
 * description, urgency level, builder and responsible unit from lists, types a remark, may add up
 * to two photos, and submits. initViews reads proId and roomNum from the intent, loads the pick
 * lists from shared preferences through loadBasicInfo and, when proId is not -1, asks the
 * presenter for the saved problem, which comes back in showCheckProblem. On submit without photos
 * the form goes straight to presenter.submitForm; with photos presenter.loadList runs first and
 * showList then submits the form with the returned picture URLs. The check item list depends on
 * the chosen position and the description list on the chosen check item.
 */
package com.belnevio.propertycommunity.ui.house;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HouseInspectDialog;
import unnamed.ImagePicker;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RoomProOperPresenter;
import unnamed.RoomProOperView;
import unnamed.SdkVersionUtils;
import unnamed.SelectCallback;

/**
 * One onClick handles every clickable view by id, and the RoomProOperView methods are the
 * presenter's callbacks into this screen.
 */
public class RoomProblemOperActivity extends BaseActivity implements View.OnClickListener, RoomProOperView {
  /**
   * Null until initViews calls getComponent().inject(this); nothing may use presenter or helper
   * before that.
   */
  @Inject
  public RoomProOperPresenter presenter;

  @Bind(R.id.toolbar)
  Toolbar mToolbar;

  @Bind(R.id.title_text)
  TextView title_text;

  @Bind(R.id.btn_title_right)
  Button btn_right;

  @Bind(R.id.hi_room_pro_oper_part_name)
  TextView partTextView;

  @Bind(R.id.hi_room_pro_oper_check_name)
  TextView checkItemTextView;

  @Bind(R.id.hi_room_pro_oper_desc_name)
  TextView descNameTextView;

  @Bind(R.id.hi_room_pro_oper_remark)
  EditTextWithDelete remarkTextView;

  @Bind(R.id.hi_room_pro_oper_jjcd_name)
  TextView emegecyTextView;

  @Bind(R.id.hi_room_pro_oper_chjsh_name)
  TextView builderTextView;

  @Bind(R.id.hi_room_pro_oper_zrdw_name)
  TextView dutyTextView;

  @Bind(R.id.hi_submit)
  Button submitBtn;

  @Bind(R.id.hi_part_layout)
  RelativeLayout partLayout;

  @Bind(R.id.hi_check_layout)
  RelativeLayout checkItemLayout;

  @Bind(R.id.hi_desc_layout)
  RelativeLayout descNameLayout;

  @Bind(R.id.hi_jjcd_layout)
  RelativeLayout emegecyLayout;

  @Bind(R.id.hi_chjsh_layout)
  RelativeLayout builderLayout;

  @Bind(R.id.hi_zrdw_layout)
  RelativeLayout dutyLayout;

  @Bind(R.id.hi_room_pro_imagebutton)
  ImageButton imageBtn;

  @Bind(R.id.hi_room_pro_image1)
  ImageView roomProImage1;

  @Bind(R.id.hi_room_pro_image2)
  ImageView roomProImage2;

  /**
   * Photo slots keyed 0 and 1. Values are local paths from the picker or the stored url1/url2
   * strings from showCheckProblem, and submitProblem hands all of them to loadList alike.
   */
  private Map<Integer, String> imageUrls = new HashMap<>();
  /**
   * Slot the next picked photo goes into.
   */
  private int imageIndex = 0;

  /**
   * -1 marks a new problem; any other value is the id of the problem being edited and is sent as
   * proId on submit.
   */
  private Integer proId = -1;

  @Bind(R.id.loadingView)
  ProgressBar loadingView;

  private String roomNum;
  private Integer positionId;
  private Integer checkItemId;
  private Integer descId;
  private Integer levelId;
  private Integer builderId;
  private Integer dutyId;
  /**
   * Keyed by position id, each value being the check items of that position.
   */
  private Map<Integer, List<HouseInspectInfo>> checkItemMap;
  /**
   * Keyed by check item id, each value being the descriptions of that item.
   */
  private Map<Integer, List<HouseInspectInfo>> descMap;
  private List<HouseInspectInfo> positionList;
  private List<HouseInspectInfo> levelList;
  private List<HouseInspectInfo> builderList;
  private String operator;
  /**
   * Sent as state on submit; replaced by the intent's state extra or the loaded problem when
   * editing.
   */
  private String problemState = "-1";
  /**
   * Filled in loadBasicInfo with copies of the builder entries, so the responsible unit is chosen
   * from the same names and ids as the builder.
   */
  private List<HouseInspectInfo> dutyList = new ArrayList<>();
  private String posItemMapJson;
  private String itemDescMapJson;
  private String imagePrefix = "";

  @Inject
  public PropertyPreferences helper;

  /**
   * Reads the pick lists as JSON strings from the hi_house_basic_info preferences. A missing key
   * yields "", which Gson turns into null, so every list and map below may be null and is checked
   * before use. When creating a problem it preselects the first entry of each list, chaining
   * position, then check item, then description: if the first position has id 3, the first item of
   * checkItemMap.get(3) is chosen and, if that one has id 12, the first of descMap.get(12).
   * Depends on proId being read from the intent first, which initViews does before calling this.
   */
  private void loadBasicInfo() {
    SharedPreferences shared = getSharedPreferences("hi_house_basic_info", 0);
    String builderListJson = shared.getString("hi_builder_list_info", "");
    String levelListJson = shared.getString("level_list_info", "");
    String positionJsonList = shared.getString("position_list_info", "");
    // Both map JSON strings are kept in fields because the position and check item dialogs parse
    // them again on every selection.
    posItemMapJson = shared.getString("pos_item_map_info", "");
    itemDescMapJson = shared.getString("item_desc_map_info", "");
    imagePrefix = shared.getString("prefix", "");

    Gson gson = new Gson();
    builderList = gson.fromJson(builderListJson, new TypeToken<List<HouseInspectInfo>>(){}.getType());
    if (null != builderList) {
      // New objects hold only name and id, so the duty entries are separate from the builder
      // entries.
      for (HouseInspectInfo item : builderList) {
        HouseInspectInfo temp = new HouseInspectInfo();
        temp.setName(item.getName());
        temp.setId(item.getId());
        dutyList.add(temp);
      }
    }
    levelList = gson.fromJson(levelListJson, new TypeToken<List<HouseInspectInfo>>(){}.getType());
    positionList = gson.fromJson(positionJsonList,
        new TypeToken<List<HouseInspectInfo>>(){}.getType());
    checkItemMap = gson.fromJson(posItemMapJson,
        new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}.getType());
    descMap = gson.fromJson(itemDescMapJson,
        new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}.getType());

    // When editing, nothing is preselected; the ids stay null until showCheckProblem fills them
    // from the server.
    if ((proId != null) && (proId != -1)) {
      // 编辑
    } else {
      if ((null != positionList) && (positionList.size() > 0)) {
        HouseInspectInfo item = positionList.get(0);
        partTextView.setText(item.getName());
        positionId = item.getId();
      }
      // Without a preselected position no check item is chosen, and without a check item no
      // description, so the chain stops at the first gap.
      if ((null != checkItemMap) && (checkItemMap.size() > 0) && (positionId != null)
          && (null != checkItemMap.get(positionId)) && (checkItemMap.get(positionId).size() > 0)) {
        HouseInspectInfo item = checkItemMap.get(positionId).get(0);
        checkItemTextView.setText(item.getName());
        checkItemId = item.getId();
      }
      if ((null != descMap) && (descMap.size() > 0) && (checkItemId != null)
          && (null != descMap.get(checkItemId)) && (descMap.get(checkItemId).size() > 0)) {
        HouseInspectInfo item = descMap.get(checkItemId).get(0);
        descNameTextView.setText(item.getName());
        descId = item.getId();
      }
      if ((null != levelList) && (levelList.size() > 0)) {
        HouseInspectInfo item = levelList.get(0);
        emegecyTextView.setText(item.getName());
        levelId = item.getId();
      }
      if ((null != builderList) && (builderList.size() > 0)) {
        HouseInspectInfo item = builderList.get(0);
        builderTextView.setText(item.getName());
        builderId = item.getId();
      }
      if ((null != dutyList) && (dutyList.size() > 0)) {
        HouseInspectInfo item = dutyList.get(0);
        dutyTextView.setText(item.getName());
        dutyId = item.getId();
      }
    }
  }

  private Context context;

  private ImagePicker imagePicker;

  private void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }

  /**
   * Asks the picker for a cropped square picture of 500 by 500 pixels.
   */
  private void takePhoto() {
    imagePicker.getSettings().setCrop(true);
    imagePicker.getSettings().setAspectX(1);
    imagePicker.getSettings().setAspectY(1);
    imagePicker.getSettings().setOutputX(500);
    imagePicker.getSettings().setOutputY(500);
    imagePicker.showPickerDialog();
  }

  /**
   * Called from onClick after the spinner is shown, so every early return must hide it again. All
   * six ids must be set; once the request is sent both submit buttons stay disabled until
   * showError enables them again or showSubmitSuccess closes the screen. A new problem sends proId
   * as "-1".
   */
  private void submitProblem() {
    if ((null == positionId) || (null == checkItemId) || (null == descId) || (null == levelId)
        || (null == builderId) || (null == dutyId)) {
      Toast.makeText(this, "请完善问题信息", Toast.LENGTH_SHORT).show();
      hideLoading();
      return;
    }
    // No photos means the form can be sent at once; otherwise the photos go first and showList
    // finishes the submit.
    if (imageUrls.size() <= 0) {
      Map<String, String> params = new HashMap<>();
      params.put("proId", Integer.toString(proId));
      params.put("structId", roomNum);
      params.put("position", Integer.toString(positionId));
      params.put("checkItem", Integer.toString(checkItemId));
      params.put("description", Integer.toString(descId));
      params.put("level", Integer.toString(levelId));
      params.put("builder", Integer.toString(builderId));
      params.put("duty", Integer.toString(dutyId));
      params.put("state", problemState);
      params.put("remark", remarkTextView.getText().toString());

      presenter.submitForm(params);
    } else {
      List<String> data = new ArrayList<>();
      for (String item : imageUrls.values()) {
        data.add(item);
      }
      presenter.loadList(operator, data);
    }
    submitBtn.setEnabled(false);
    btn_right.setEnabled(false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_room_problem_oper;
  }

  /**
   * Loads a saved problem into the ids, labels, remark and state. url1 fills slot 0 and moves
   * imageIndex to 1, so a new photo fills slot 1; url2 fills slot 1 without moving the index. With
   * both URLs present imageUrls has two entries, so the photo button refuses more pictures. Stored
   * URLs are shown by prefixing imagePrefix but kept without it.
   */
  @Override
  public void showCheckProblem(CheckProblem problem) {
    hideLoading();
    if (null != problem) {
      positionId = problem.getPosition();
      checkItemId = problem.getCheckItem();
      descId = problem.getDescription();
      levelId = problem.getLevel();
      builderId = problem.getBuilder();
      dutyId = problem.getDuty();

      partTextView.setText(problem.getPositionDes());
      checkItemTextView.setText(problem.getCheckItemDes());
      descNameTextView.setText(problem.getDescriptionDes());
      emegecyTextView.setText(problem.getLevelDes());
      builderTextView.setText(problem.getBuilderDes());
      dutyTextView.setText(problem.getDutyDes());
      remarkTextView.setText(problem.getRemark());
      problemState = problem.getState();

      String url1 = problem.getUrl1();
      String url2 = problem.getUrl2();
      AppLogger.logDebug("imageUrl-------->" + imagePrefix + "-----url1---->" + url1 + "---url2----" +
          ">" + url2);
      if ((url1 != null) && (!"".equals(url1))) {
        Glide.with(this).load(imagePrefix + url1).crossFade().override(120, 120).into(roomProImage1);
        roomProImage1.setVisibility(View.VISIBLE);
        imageUrls.put(0, url1);
        imageIndex = 1;
      }
      if ((url2 != null) && (!"".equals(url2))) {
        Glide.with(this).load(imagePrefix + url2).crossFade().override(120, 120).into(roomProImage2);
        roomProImage2.setVisibility(View.VISIBLE);
        imageUrls.put(1, url2);
      }
    }
  }

  @Override
  public void showList(List<Map<String, String>> data) {
    Toast.makeText(this, "恭喜您，图片上传成功！", Toast.LENGTH_LONG).show();
    String url1 = "";
    String url2 = "";
    if (data.size() == 1) {
      url1 = data.get(0).get("picUrl");
    } else if (data.size() > 1) {
      url1 = data.get(0).get("picUrl");
      url2 = data.get(1).get("picUrl");
    }

    Map<String, String> params = new HashMap<>();
    params.put("proId", Integer.toString(proId));
    params.put("structId", roomNum);
    params.put("position", Integer.toString(positionId));
    params.put("checkItem", Integer.toString(checkItemId));
    params.put("description", Integer.toString(descId));
    params.put("level", Integer.toString(levelId));
    params.put("builder", Integer.toString(builderId));
    params.put("duty", Integer.toString(dutyId));
    params.put("state", problemState);
    params.put("remark", remarkTextView.getText().toString());
    params.put("url1", url1);
    params.put("url2", url2);

    presenter.submitForm(params);
  }

  /**
   * Order matters: injection comes before helper and presenter are used, proId is read before
   * loadBasicInfo looks at it, and attachView comes before loadCheckProblem asks for data.
   */
  @Override
  public void initViews() {
    mToolbar.setTitle("");
    setSupportActionBar(mToolbar);
    getComponent().inject(this);
    mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,
        R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      public void onClick(View v) {
        // From Lollipop on the screen closes with its exit transition; older versions simply
        // finish.
        if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
          finishAfterTransition();
        } else {
          finish();
        }
      }
    });

    context = this;
    operator = helper.getCompanyCode();
    Intent intent = getIntent();
    proId = intent.getIntExtra("proId", -1);
    roomNum = intent.getStringExtra("roomNum");

    submitBtn.setOnClickListener(this);
    btn_right.setOnClickListener(this);

    checkItemLayout.setOnClickListener(this);
    partLayout.setOnClickListener(this);
    descNameLayout.setOnClickListener(this);
    emegecyLayout.setOnClickListener(this);
    builderLayout.setOnClickListener(this);
    dutyLayout.setOnClickListener(this);
    imageBtn.setOnClickListener(this);

    remarkTextView.setContsSize(150);
    // Created before loadBasicInfo and the listener is set right after; onActivityResult forwards
    // results to it.
    imagePicker = new ImagePicker(this);
    loadBasicInfo();

    imagePicker.setListener(new ImagePicker.OnImageReadyListener() {
      @Override
      public void onImageReady(String imagePath) {
        // Shows the picked file in the ImageView of the current slot; imageIndex only ever holds 0
        // or 1.
        switch (imageIndex) {
          case 0:
            roomProImage1.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePath).into(roomProImage1);
            break;
          case 1:
            roomProImage2.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePath).into(roomProImage2);
            break;
        }

        // A photo goes into slot imageIndex, and the index then toggles between 0 and 1. It starts
        // at 0, or at 1 when showCheckProblem loaded a first photo, so a new photo takes the free
        // slot.
        if (imageUrls.containsKey(imageIndex)) {
          imageUrls.remove(imageIndex);
        }
        imageUrls.put(imageIndex, imagePath);
        imageIndex = (imageIndex == 0) ? 1 : 0;
      }
    });
    presenter.attachView(this);
    // Editing also takes the state from the intent and asks the presenter for the saved problem,
    // which later arrives in showCheckProblem.
    if ((proId != null) && (proId != -1)) {
      title_text.setText("编辑问题");
      problemState = intent.getStringExtra("state");
      Map<String, String> params = new HashMap<>();
      params.put("proId", Integer.toString(proId));
      presenter.loadCheckProblem(params);
    } else {
      title_text.setText("新建问题");
    }
  }

  @Override
  public void showError() {
    Toast.makeText(this, "图片上传失败！", Toast.LENGTH_LONG).show();
    hideLoading();
    submitBtn.setEnabled(true);
    btn_right.setEnabled(true);
  }

  /**
   * Returns roomNum with RESULT_OK to the screen that started this one, then closes.
   */
  @Override
  public void showSubmitSuccess() {
    hideLoading();
    Intent intent = new Intent();
    intent.putExtra("roomNum", roomNum);
    this.setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (imagePicker != null) {
      imagePicker.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_title_right:
        showLoading();
        submitProblem();
        break;
      case R.id.hi_submit:
        showLoading();
        submitProblem();
        break;
      case R.id.hi_part_layout:
        HouseInspectDialog partDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog,
            positionList,
            positionId,
            "选择部位",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                // Picking a position parses both maps again from the stored JSON and selects the
                // first check item of that position and that item's first description. If the
                // position has no check items, the previous check item and description stay
                // selected.
                partTextView.setText(selectInfo.getName());
                positionId = selectInfo.getId();

                // 设置检查项
                Gson gson = new Gson();
                checkItemMap = gson.fromJson(posItemMapJson,
                    new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}.getType());
                descMap = gson.fromJson(itemDescMapJson,
                    new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}.getType());

                List<HouseInspectInfo> itemList = (null != checkItemMap) ? checkItemMap.get(positionId) : null;
                if ((null != itemList) && (itemList.size() > 0)) {
                  HouseInspectInfo checkItem = itemList.get(0);
                  checkItemTextView.setText(checkItem.getName());
                  checkItemId = checkItem.getId();

                  // 设置描述
                  List<HouseInspectInfo> descList = descMap.get(checkItemId);
                  if ((null != descList) && (descList.size() > 0)) {
                    HouseInspectInfo addDesc = descList.get(0);
                    descNameTextView.setText(addDesc.getName());
                    descId = addDesc.getId();
                  }
                }
              }
            });
        partDialog.show();
        break;
      case R.id.hi_check_layout:
        // Check items need a position. A position without an entry in checkItemMap shows a
        // message; an empty list still opens the dialog.
        if (null == positionId) {
          Toast.makeText(this, "请先选择部位", Toast.LENGTH_SHORT).show();
          break;
        }
        List<HouseInspectInfo> itemList = (null != checkItemMap) ? checkItemMap.get(positionId) : null;
        if (null == itemList) {
          Toast.makeText(this, "不存在检查项信息!", Toast.LENGTH_SHORT).show();
          break;
        }
        HouseInspectDialog checkDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog, itemList, checkItemId, "选择检查项",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                checkItemTextView.setText(selectInfo.getName());
                checkItemId = selectInfo.getId();

                Gson gson = new Gson();
                descMap = gson.fromJson(itemDescMapJson,
                    new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}.getType());

                // Choosing a check item selects the first description of it; if it has none, the
                // previous description stays.
                List<HouseInspectInfo> descList = descMap.get(checkItemId);
                if ((null != descList) && (descList.size() > 0)) {
                  HouseInspectInfo addDesc = descList.get(0);
                  descNameTextView.setText(addDesc.getName());
                  descId = addDesc.getId();
                }
              }
            });
        checkDialog.show();
        break;
      case R.id.hi_desc_layout:
        // Descriptions need a check item; the list for it is passed to the dialog even if it is
        // null.
        if (null == checkItemId) {
          Toast.makeText(this, "请先选择检查项", Toast.LENGTH_SHORT).show();
          break;
        }
        List<HouseInspectInfo> descList = descMap.get(checkItemId);
        HouseInspectDialog descDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog, descList, descId, "选择描述",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                descNameTextView.setText(selectInfo.getName());
                descId = selectInfo.getId();
              }
            });
        descDialog.show();
        break;
      case R.id.hi_room_pro_imagebutton:
        // At most two photos, one per slot of imageUrls.
        if (imageUrls.size() < 2) {
          takePhoto();
        } else {
          Toast.makeText(this, "最多可拍两张照片", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.hi_jjcd_layout:
        // The level, builder and duty dialogs each get their list and the current id, and only
        // store the chosen name and id.
        HouseInspectDialog levelDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog, levelList, levelId, "选择紧急程度",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                emegecyTextView.setText(selectInfo.getName());
                levelId = selectInfo.getId();
              }
            });
        levelDialog.show();
        break;
      case R.id.hi_chjsh_layout:
        HouseInspectDialog builderDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog, builderList, builderId, "选择承建商",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                builderTextView.setText(selectInfo.getName());
                builderId = selectInfo.getId();
              }
            });
        builderDialog.show();
        break;
      case R.id.hi_zrdw_layout:
        HouseInspectDialog dutyDialog = new HouseInspectDialog(this,
            R.style.radiu_dialog, dutyList, dutyId, "选择责任单位",
            new SelectCallback<HouseInspectInfo>() {
              @Override
              public void onSelected(HouseInspectInfo selectInfo) {
                dutyTextView.setText(selectInfo.getName());
                dutyId = selectInfo.getId();
              }
            });
        dutyDialog.show();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    presenter.detachView();
    imageUrls.clear();
  }
}
