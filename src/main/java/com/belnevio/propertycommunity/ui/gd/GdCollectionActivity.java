/*
 * Lets the user pick one item from grouped lists passed in as a Serializable extra, and returns
 * that item and its group to the caller as a RESULT_OK result. initViews reads the list and shows
 * it through GdCollectionAdapter, which registers this activity as its listener. A checkbox change
 * in a group's grid arrives in onSelect. onSelect records the choice, keeps at most one item
 * flagged across all groups and closes the screen through onBackPressed. Each way out calls
 * returnResult first, so the caller always gets the latest selection.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdCollectionListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

import unnamed.AppLogger;
import unnamed.SdkVersionUtils;

public class GdCollectionActivity extends BaseActivity implements GdCollectionAdapter.ItemSelectListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    public GdCollectionAdapter adapter;
    public List<GdCollectionListData> collectionList;
    public GdCollectionListData.GdCollectionItemData selectedItem;
    public GdCollectionListData selectedGroup;

    /**
     * GdCollectionActivity.class启动器
     */
    public static void start(Activity context, List<GdCollectionListData> list, int requestCode) {
        Intent intent = new Intent(context, GdCollectionActivity.class);
        intent.putExtra("extra_bundle", (Serializable) list);
        ActivityCompat.startActivityForResult(
                context, intent,requestCode,ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_collection;
    }

    @Override
    public void onSelect(GdCollectionListData data, GdCollectionListData.GdCollectionItemData item) {
        selectedItem = item;
        selectedGroup = data;
        List<GdCollectionListData> list = collectionList;
        if(item != null) {
            for(GdCollectionListData d : list) {
                List<GdCollectionListData.GdCollectionItemData> subList = d.getSubList();
                for(GdCollectionListData.GdCollectionItemData subData : subList) {
                    // Matching relies on the equals defined by the item class.
                    if(!item.equals(subData))
                        subData.setSelect(false);
                    else{
                        subData.setSelect(item.isSelect());
                    }
                }
            }
            adapter.setItems(list);
        }
        // Closing here makes one check both choose and return.
        onBackPressed();
    }

    @Override
    public void initViews() {
        title.setText("工单归集");
        mToolbar.setTitle("");
        //将toolbar与ActionBar关联
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));//添加返回图标
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {//添加返回图标点击事件
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                if(SdkVersionUtils.isAtLeast(21)){
                    // Both branches set the result before finishing, so the back arrow returns the
                    // same data as the back key.
                    returnResult();
                    finishAfterTransition();//Activity退出过渡效果
                }
                else {
                    returnResult();
                    finish();
                }
            }
        });

        // The cast is unchecked and expects exactly what start put under "extra_bundle".
        collectionList = (List<GdCollectionListData>) getIntent().getSerializableExtra("extra_bundle");
        AppLogger.logDebug("GdDetail initUI()  mGdCollectionList.size() = " + collectionList.size());
        adapter = new GdCollectionAdapter(this);
        adapter.setItems(collectionList);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sends the result RESULT_OK even when nothing was picked. In that case the extras hold
     * whatever selectedItem and selectedGroup contain, initially null.
     */
    public void returnResult() {
        //使用Intent返回数据
        Intent intent = new Intent();
        intent.putExtra("itemData", selectedItem);
        intent.putExtra("listData", selectedGroup);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finishing so the caller receives the data.
        returnResult();
        finish();
        super.onBackPressed();
    }
}
