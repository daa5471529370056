/*
 * Shows the buildings of one inspection batch for the user's company and lets the user open a
 * building or switch batch. initViews wires the toolbar and list, attaches to the injected
 * presenter and requests batch info and a house cache for the company code. The presenter answers
 * through showBatchInfo and showHouseCache. showBatchInfo shows the first batch's buildings and
 * stores the batch data through HouseCacheStore. The batch row reads a stored batch list from the
 * hi_house_inspect_info preferences to offer a picker, and batchSelectListener swaps the list to
 * the chosen batch. HouseInfoAdapter reads houseList directly, so each change to that list is
 * followed by notifyDataSetChanged.
 */
package com.belnevio.propertycommunity.ui.house;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build.VERSION_CODES;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfo;
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.BatchInfoDialog;
import unnamed.HouseCacheStore;
import unnamed.HouseInspectPresenter;
import unnamed.HouseInspectView;
import unnamed.SelectCallback;
import unnamed.PropertyPreferences;
import unnamed.SdkVersionUtils;

public class HouseInspectActivity extends BaseActivity implements View.OnClickListener, HouseInspectView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.hi_floor_listview)
    ListView houseListView;
    @Bind(R.id.hi_text_batch)
    TextView textView;
    @Bind(R.id.hi_batch_rl)
    RelativeLayout rl;
    @Bind(R.id.hi_ho_data_img)
    ImageView emptyView;

    /**
     * Read from the injected preferences in initViews and sent as the "companyCode" request
     * parameter.
     */
    private String companyCode;

    /**
     * Id of the batch whose buildings are listed; set from the first batch in showBatchInfo or
     * from the picker, and passed to the picker dialog as the current batch.
     */
    private Integer batchId;
    private HouseInfoAdapter houseAdapter;//验房楼盘名称.
    /**
     * Rows of the list; showBatchInfo may replace this reference with the list held in the
     * batch-to-buildings map, after which both share one list object.
     */
    private List<HouseInspectInfo> houseList=new ArrayList<>();
    private final List<String> houseNames=new ArrayList<>();

    @Inject
    public HouseInspectPresenter inspectPresenter;

    @Inject
    public PropertyPreferences preferences;

    /**
     * The new screen scales up from a zero-size rectangle at the top-left corner of
     * transitionView.
     */
    public static void launch(MainActivity activity, View transitionView) {

        Intent intent=new Intent(activity,HouseInspectActivity.class);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(transitionView,
                0, 0, 0, 0);

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_inspect;
    }

    @Override
    public void initViews() {
        // The title is blanked before the toolbar becomes the action bar, so no title text appears
        // on it.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        // Injection must come before inspectPresenter and preferences are used further down.
        getComponent().inject(this);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from Lollipop on; older devices just finish.
                if(SdkVersionUtils.isAtLeast(VERSION_CODES.LOLLIPOP)){
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Position indexes houseList directly; null entries do nothing on click.
                HouseInspectInfo houseInspectInfo=houseList.get(position);
                if(houseInspectInfo!=null) {
                    Integer id = houseInspectInfo.getId();
                    String name = houseInspectInfo.getName();

                    Intent intent = new Intent();
                    intent.setClass(HouseInspectActivity.this, HouseRoomActivity.class);
                    // The id goes as a string under "houseNum"; HouseRoomActivity reads it back
                    // and sends it as "structId".
                    intent.putExtra("houseNum", String.valueOf(id));
                    intent.putExtra("houseName",name);
                    startActivity(intent);
                }
            }
        });
        rl.setOnClickListener(this);
        inspectPresenter.attachView(this);

        companyCode=preferences.getCompanyCode();

        // One map with the single key companyCode serves both requests.
        Map<String,String> params=new HashMap<>();
        params.put("companyCode",companyCode);

        inspectPresenter.loadBatchInfo(params);
        inspectPresenter.loadHouseCache(params);

    }

    @Override
    public void showBatchInfo(BatchInfoData batchInfoData) {

        if (batchInfoData!=null){

            List<BatchInfo> batchInfos=batchInfoData.getBatchList();
            Map<Integer, List<HouseInspectInfo>> batchBuildings=batchInfoData.getBatchBuilding();
            // With no batches, the list and adapter are left as they were and only the empty view
            // is updated below.
            if (batchInfos!=null&&batchInfos.size()>0) {

                BatchInfo batchInfo=batchInfos.get(0);
                // The label shows when either name is non-empty; a missing part becomes an empty
                // string, e.g. community "A" with a null batch name shows "A:".
                if((batchInfo.getCommunityName()!=null&&!"".equals(batchInfo.getCommunityName())) || (batchInfo.getName()!=null&&!"".equals(batchInfo.getName()))) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText((batchInfo.getCommunityName()!=null?batchInfo.getCommunityName():"") + ":" + (batchInfo.getName()!=null?batchInfo.getName():""));
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The old rows are cleared first, so if the map has no entry for this batch, the
                // list ends up empty.
                houseList.clear();
                batchId=batchInfo.getId();
                if (batchBuildings!=null&&batchBuildings.get(batchId)!=null){
                    houseList=batchBuildings.get(batchId);
                }
                // The adapter is created on the first data and reused afterwards.
                if(houseAdapter==null) {
                    houseAdapter=new HouseInfoAdapter(getApplication());
                    houseListView.setAdapter(houseAdapter);
                    houseAdapter.notifyDataSetChanged();
                }else {
                    houseAdapter.notifyDataSetChanged();
                }

                //保存验房信息（楼栋以及户型）
                Gson gson=new Gson();
                // TypeToken keeps the generic list and map types so Gson serializes the elements
                // fully.
                String batchInfoString=gson.toJson(batchInfos,new TypeToken<List<BatchInfo>>() {}.getType());
                String batchBuildingsString=gson.toJson(batchBuildings,new TypeToken<Map<Integer, List<HouseInspectInfo>>>() {}.getType());

                HouseCacheStore.saveHouseInspectInfo(batchInfoString, batchBuildingsString, this);
            }

        }
        // The empty image shows when no data has ever arrived (no adapter yet) or the adapter has
        // zero rows.
        if((houseAdapter==null)||(houseAdapter!=null&&houseAdapter.getCount()==0)){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHouseCache(HouseCacheData houseCacheData) {
        // A null cache is ignored; otherwise it is stored through HouseCacheStore.
        if (houseCacheData!=null){
            HouseCacheStore.saveHouseCache(houseCacheData,this);
        }
    }

    /**
     * Called by the batch dialog with the chosen batch. It reads the building map as JSON from the
     * "HI_house_info" preference, refills houseList for the chosen id and updates the empty view.
     * When nothing is stored, the parse yields no map and the list stays empty.
     */
    private SelectCallback<BatchInfo> batchSelectListener=new SelectCallback<BatchInfo>() {
        @Override
        public void onSelected(BatchInfo item) {
            textView.setText((item.getCommunityName()!=null?item.getCommunityName():"")+":"+(item.getName()!=null?item.getName():""));
            batchId=item.getId();
            SharedPreferences preferences=getSharedPreferences("hi_house_inspect_info",0);
            String houseInfoString=preferences.getString("HI_house_info","");

            Gson gson=new Gson();

            Map<Integer, List<HouseInspectInfo>> batchBuildings=gson.fromJson(houseInfoString,new TypeToken<Map<Integer,List<HouseInspectInfo>>>(){}.getType());

            // Unlike showBatchInfo, this refills the existing list in place instead of replacing
            // the reference.
            houseList.clear();
            if (batchBuildings!=null&&batchBuildings.get(batchId)!=null) {
                houseList.addAll(batchBuildings.get(batchId));
            }

            if(houseAdapter==null) {
                houseAdapter=new HouseInfoAdapter(getApplication());
                houseListView.setAdapter(houseAdapter);
                houseAdapter.notifyDataSetChanged();
            }else {
                houseAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(houseList.isEmpty()?View.VISIBLE:View.GONE);

        }
    };

    /**
     * Only the batch row is handled; any other id falls through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hi_batch_rl:
                SharedPreferences preferences=getSharedPreferences("hi_house_inspect_info", 0);
                String infoListString=preferences.getString("hi_batch_info","");
                // A missing or empty stored batch list shows a toast instead of the picker.
                if (infoListString!=null&&!infoListString.equals("")) {
                    Gson gson=new Gson();
                    List<BatchInfo> items=gson.fromJson(infoListString,new TypeToken<List<BatchInfo>>(){}.getType());
                    // The current batchId and batchSelectListener are handed to the dialog, which
                    // reports the choice through that callback.
                    BatchInfoDialog dialog =new BatchInfoDialog(this,R.style.radiu_dialog,items,batchId,"选择批次",batchSelectListener);
                    dialog.show();
                }else {
                    Toast.makeText(this,"没有验房信息",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    /**
     * Reads the outer houseList on every call, so a replaced reference is picked up at the next
     * notifyDataSetChanged.
     */
    public class HouseInfoAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public HouseInfoAdapter(Context context){
            this.inflater=LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return houseList.size();
        }
        @Override
        public Object getItem(int position) {
            return houseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; a row is inflated only when none is offered.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.house_item_info, null);
            }
            // Guards against calls made while houseList is empty.
            if (houseList.size()>0){
                HouseInspectInfo houseInspectInfo=(HouseInspectInfo) getItem(position);
                TextView textView= (TextView) convertView.findViewById(R.id.hi_houce_name);
                textView.setText(houseInspectInfo.getName());
            }
            return convertView;
        }
    }
}
