/*
 * Screen that lists repair categories and forwards the chosen one to InitiateRepairActivity,
 * picking the start variant from the RepairType carried in the launching Intent. The static start
 * helper packs the mode and owner details into extras, and initViews reads them back. initViews
 * then sets up the toolbar, injects and attaches the presenter, puts the adapter into the
 * pull-to-refresh list and asks the presenter for the types. The presenter answers through the
 * RepairTypeView callbacks showRepairTypes, hideLoading and showContent, and a pull-down runs the
 * same load again. onDestroy detaches the presenter.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.RepairTypePresenter;
import unnamed.RepairTypeView;
import unnamed.SdkVersionUtils;
import unnamed.StatusBarHelper;

public class RepairTypeActivity extends BaseActivity implements RepairTypeAdapter.OnRepairTypeSelectListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, RepairTypeView {

    private List<RepairTypeInfo> repairTypes = new ArrayList<>();
    private static final String TAG = RepairTypeActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView toolbarTitle;
    @Bind(R.id.repair_type_listview)
    PullLoadMoreRecyclerView mListView;

    @Inject
    public RepairTypePresenter presenter;
    private RepairTypeAdapter adapter;
    private String telNo;
    private String hoseInfo;//房号信息
    private String userName;//业主名称
    private String hoseCode;//房号编码
    /**
     * Filled only from the TaskId and State extras, which start never sets, so they stay null and
     * 0 when absent; only the DEVICE branch passes them on.
     */
    private String taskId;
    private int state;

    /**
     * Chooses which InitiateRepairActivity entry point onRepairTypeSelected uses. NORMAL passes
     * only code and name, DEVICE adds task id and state, and INPUT adds phone, room and owner
     * details.
     */
    public enum RepairType {
        NORMAL,DEVICE,INPUT
    }

    /**
     * NORMAL applies whenever the Intent carries no type extra.
     */
    private RepairType repairType = RepairType.NORMAL;
    /**
     * The mode goes in as a Serializable extra under "type", which initViews casts back, so the
     * extra keys here must match the ones read there. The scene-transition bundle pairs with
     * finishAfterTransition on the back button.
     */
    public static void start(Activity activity,
                             RepairType repairType,
                             String telNo,
                             String hoseInfo,
                             String hoseCode,
                             String userName) {
        Intent intent = new Intent(activity, RepairTypeActivity.class);
        intent.putExtra("type", repairType);
        intent.putExtra("telNo", telNo);
        intent.putExtra("hoseInfo", hoseInfo);
        intent.putExtra("hoseCode", hoseCode);
        intent.putExtra("userName", userName);
        ActivityCompat.startActivity(activity,intent,ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_type;
    }

    @Override
    public void onRepairTypeSelected(RepairTypeInfo info) {
        if(repairType== RepairType.NORMAL) {
            InitiateRepairActivity.start(this, info.repairCode, info.repairName);
        }else if(repairType== RepairType.DEVICE){
            InitiateRepairActivity.startWithTask(this, info.repairCode, info.repairName,taskId,state);
        }else{
            // Reached for INPUT, which is the only other enum value. Any of the four details is
            // null if its extra was missing.
            InitiateRepairActivity.startWithHoseInfo(this,info.repairCode,info.repairName,this.telNo,this.hoseInfo,this.hoseCode,this.userName);
        }
    }

    /**
     * Replaces the adapter's whole list with the presenter's result. The adapter is created in
     * initViews before loadRepairTypes is called, so it already exists here.
     */
    @Override
    public void showRepairTypes(List<RepairTypeInfo> infos) {
                /*加载数据*/
        adapter.replaceData(infos);
    }

    @Override
    public void initViews() {
        StatusBarHelper.setTranslucent(this);

        // Each extra is read only if present, so a missing key keeps the field's default instead
        // of overwriting it.
        if(getIntent().hasExtra("type")){
            repairType= (RepairType) getIntent().getSerializableExtra("type");
        }

        if(getIntent().hasExtra("TaskId")){
            taskId=getIntent().getStringExtra("TaskId");
        }
        if(getIntent().hasExtra("State")){
            // The fallback 3 is returned only if the State extra holds a non-int value, because
            // presence was checked first.
            state=getIntent().getIntExtra("State",3);
        }
        if(getIntent().hasExtra("telNo")){
            telNo=getIntent().getStringExtra("telNo");
        }
        if(getIntent().hasExtra("hoseCode")){
            hoseCode=getIntent().getStringExtra("hoseCode");
        }
        if(getIntent().hasExtra("hoseInfo")){
            hoseInfo=getIntent().getStringExtra("hoseInfo");
        }
        if(getIntent().hasExtra("userName")){
            userName=getIntent().getStringExtra("userName");
        }
        // Blanks the built-in title so that only the custom title TextView shows text.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("发起报修");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists from API 21, so older devices finish plainly. The
                // TargetApi annotation covers the call inside this check.
                if (SdkVersionUtils.isAtLeast(21)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Injection must come before attachView and loadRepairTypes, because presenter stays null
        // until the component fills it.
        getComponent().inject(this);
        presenter.attachView(this);

        adapter = new RepairTypeAdapter(this, this);
        mListView.setAdapter(adapter);
        // Shows the refresh indicator for the first load. hideLoading ends it.
        mListView.setRefresh(true);
        mListView.setPullLoadMoreListener(this);
        // Marks the list as having no more pages, which matches the empty onLoadMore: all types
        // come from one loadRepairTypes call.
        mListView.setNoMoreData(true);
        presenter.loadRepairTypes();

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Reloads the full list. showRepairTypes then replaces the rows instead of appending to
        // them.
        mListView.setRefresh(true);
        presenter.loadRepairTypes();
    }
    @Override
    public void hideLoading() {
        mListView.finishLoading();
    }

    @Override
    public void showContent() {
        // After content arrives, sets the footer to its TheEnd state.
        LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed activity.
        presenter.detachView();
    }
}
