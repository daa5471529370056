/*
 * Shows one inspected room problem and lets the user accept or return it when it is awaiting
 * review. On start the screen reads the problem id, room number and state from the launching
 * intent, and parses cached lookup lists and an image URL prefix from shared preferences. It then
 * attaches the injected presenter and asks it for the problem by id. The showProblemDetail
 * callback fills the text views, loads up to two images and shows the two action buttons when the
 * state is "3". A button press submits a new state, and showSubmitSuccess hands the room number
 * back to the caller with RESULT_OK.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.RoomProblemDetailPresenter;
import unnamed.RoomProblemDetailView;
import unnamed.SdkVersionUtils;

/**
 *
 * 房间问题详情
 */
public class RoomProblemDetailActivity extends BaseActivity implements View.OnClickListener, RoomProblemDetailView{


    @Bind(R.id.hi_room_pro_oper_part_name)
    TextView partTextView;

    @Bind(R.id.hi_room_pro_oper_check_name)
    TextView checkItemTextView;

    @Bind(R.id.hi_room_pro_oper_desc_name)
    TextView descNameTextView;

    @Bind(R.id.hi_room_pro_oper_jjcd_name)
    TextView emegecyTextView;

    @Bind(R.id.hi_room_pro_oper_chjsh_name)
    TextView builderTextView;

    @Bind(R.id.hi_room_pro_oper_zrdw_name)
    TextView dutyTextView;

    @Bind(R.id.hi_submit)
    Button submitBtn;

    @Bind(R.id.hi_back)
    Button backBtn;

    @Bind(R.id.hi_room_pro_oper_djsj_name)
    TextView timeTextView;

    @Bind(R.id.hi_room_pro_oper_wtzt_name)
    TextView stateView;

    @Bind(R.id.complaint_image_layout)
    LinearLayout complaint_image_layout;

    @Bind(R.id.hi_room_pro_detail_remark)
    TextView hi_room_pro_detail_remark;

    @Bind(R.id.hi_room_pro_image1)
    ImageView roomProImage1;
    @Bind(R.id.hi_room_pro_image2)
    ImageView roomProImage2;
    @Inject
    public RoomProblemDetailPresenter presenter;
    /**
     * Comes from the "proId" intent extra, and is -1 when the extra is absent. The same id keys
     * both the detail request and both submissions.
     */
    private Integer proId;
    /**
     * These numeric codes of the shown problem are copied from the loaded CheckProblem in
     * showProblemDetail, beside the display text.
     */
    private Integer position;
    private Integer checkItem;
    private Integer description;
    private Integer level;
    private Integer builder;
    private Integer duty;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title_text)
    TextView title_text;
    private RoomProblemDetailActivity thisActivity;

    /**
     * Receives a copy of builderList when that list parses to a non-null value.
     */
    private List<HouseInspectInfo> allBuilders = new ArrayList<>();
    private String state;
    /**
     * Comes from the launching intent and is only passed back in the result, so the list screen
     * knows which room to reload.
     */
    private String roomNum;

    private List<HouseInspectInfo> positionList;
    private List<HouseInspectInfo> builderList;
    private List<HouseInspectInfo> levelList;
    private Map<Integer, List<HouseInspectInfo>> posItemMap;
    private Map<Integer,List<HouseInspectInfo>> itemDescMap;
    /**
     * Put in front of url1 and url2 before Glide loads them, so it must be read before any detail
     * arrives.
     */
    private String prefix="";

    /**
     * Reads each cached value as a JSON string, with an empty string when the key is missing, and
     * parses it with Gson. A missing or empty value can leave the parsed list or map null. Only
     * builderList is checked before use, and its items are copied into allBuilders.
     */
    private void loadHouseInfoFromPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences("hi_house_basic_info", Context.MODE_PRIVATE);
        String builder = sharedPreferences.getString("hi_builder_list_info", "");
        String level = sharedPreferences.getString("level_list_info", "");
        String position = sharedPreferences.getString("position_list_info", "");
        String posItem = sharedPreferences.getString("pos_item_map_info", "");
        String itemDesc = sharedPreferences.getString("item_desc_map_info", "");
        prefix = sharedPreferences.getString("prefix", "");

        Gson gson = new Gson();
        // A TypeToken keeps the generic element type, so Gson builds HouseInspectInfo objects
        // rather than plain maps.
        Type type = new TypeToken<List<HouseInspectInfo>>() {}.getType();
        builderList = gson.fromJson(builder, type);
        if (builderList != null) {
            allBuilders.addAll(builderList);
        }
        levelList = gson.fromJson(level, type);
        positionList = gson.fromJson(position, type);
        // Gson turns the JSON object keys into Integer keys here, each mapping to a list of
        // entries.
        posItemMap = gson.fromJson(posItem, new TypeToken<Map<Integer, List<HouseInspectInfo>>>() {}.getType());
        itemDescMap = gson.fromJson(itemDesc, new TypeToken<Map<Integer, List<HouseInspectInfo>>>() {}.getType());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_room_problem_detail;
    }

    /**
     * A null problem leaves every view as it was. Otherwise the numeric codes are stored, every
     * label gets the server's text, and state is replaced by the loaded value, overriding the
     * intent extra.
     */
    @Override
    public void showProblemDetail(CheckProblem problem) {
        if(problem!=null) {
            position = problem.getPosition();
            checkItem = problem.getCheckItem();
            description = problem.getDescription();
            level = problem.getLevel();
            builder = problem.getBuilder();
            duty = problem.getDuty();
            partTextView.setText(problem.getPositionDes());
            checkItemTextView.setText(problem.getCheckItemDes());
            descNameTextView.setText(problem.getDescriptionDes());
            emegecyTextView.setText(problem.getLevelDes());
            builderTextView.setText(problem.getBuilderDes());
            dutyTextView.setText(problem.getDutyDes());
            timeTextView.setText(problem.getCreateTimeDes());
            stateView.setText(problem.getStateDes());
            state = problem.getState();
            String url1 = problem.getUrl1();
            String url2 = problem.getUrl2();
            // The remark view is shown only for a non-null, non-empty remark. Otherwise it keeps
            // its visibility from the layout.
            if(problem.getRemark()!=null&&!"".equals(problem.getRemark())) {
                hi_room_pro_detail_remark.setVisibility(View.VISIBLE);
                hi_room_pro_detail_remark.setText(problem.getRemark());
            }
            AppLogger.logDebug("imageUrl-------->" + prefix + "-----url1---->" +url1+"---url2---->"+url2);
            // Each image is handled on its own, and either one makes the shared container visible.
            // For example, with prefix "img/" and url1 "a.jpg", Glide loads "img/a.jpg" resized to
            // 120 by 120 pixels, while an empty url2 leaves the second image untouched.
            if(url1!=null&&!"".equals(url1)) {
                complaint_image_layout.setVisibility(View.VISIBLE);
                Glide.with(this).load(prefix + url1).crossFade().override(120, 120).into(roomProImage1);
                roomProImage1.setVisibility(View.VISIBLE);
            }
            if(url2!=null&&!"".equals(url2)) {
                complaint_image_layout.setVisibility(View.VISIBLE);
                Glide.with(this).load(prefix + url2).crossFade().override(120, 120).into(roomProImage2);
                roomProImage2.setVisibility(View.VISIBLE);
            }
            // Only a problem in state "3" offers the submit and return buttons, which post state
            // "4" or "5" in onClick.
            if("3".equals(state)) {
                submitBtn.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The steps run in order for a reason. The toolbar is installed as the action bar before its
     * icon and listener are set, and injection must run before the presenter is used. Preferences
     * are loaded before the detail request, so the prefix is ready for the image URLs.
     */
    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getComponent().inject(this);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition lets a shared-element exit
                // transition play. Older versions just finish.
                if(SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                }else {
                    finish();
                }
            }
        });
        thisActivity = this;
        Intent intent = getIntent();
        proId = intent.getIntExtra("proId",-1);
        roomNum = intent.getStringExtra("roomNum");
        state = intent.getStringExtra("state");
        title_text.setText("问题详情");
        submitBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        loadHouseInfoFromPrefs();
        presenter.attachView(this);
        // Without a usable id no request is sent, and the screen keeps its layout defaults.
        if(proId!=null&&proId!=-1) {
            Map<String,String> params = new HashMap<>();
            params.put("proId", Integer.toString(proId));
            presenter.loadRoomProblemDetail(params);
        }
    }

    /**
     * Puts roomNum in the result so the list screen can reload the problems of the same room.
     */
    @Override
    public void showSubmitSuccess() {
        Intent intent = new Intent();
        intent.putExtra("roomNum",roomNum);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Both buttons send the same proId and type "1" and differ only in the target state: "4" for
     * submit and "5" for back. Any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        Map<String,String> param = new HashMap<>();
        switch (v.getId()) {
            case R.id.hi_submit:
                param.put("proId",String.valueOf(proId));
                param.put("state","4");
                param.put("type", "1");
                presenter.submitRoomProblem(param);
                break;
            case R.id.hi_back:
                param.put("proId",String.valueOf(proId));
                param.put("state","5");
                param.put("type", "1");
                presenter.submitRoomProblem(param);
                break;
            default:
                break;
        }
    }
}
