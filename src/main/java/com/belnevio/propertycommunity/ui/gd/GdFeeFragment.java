/*
 * Lists the fee categories passed in by the constructor through GdFeeAdapter and keeps
 * selectedList of the categories that have at least one selected sub-item. Each row report comes
 * to onFeeItemSelected: a category with sub-items is added once by id, and one with an empty
 * sub-list is removed by id. After every report the whole list goes to OnFeesChangeListener, which
 * GdFeeActivity implements.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;

/**
 * GdFeeFragment
 */

public class GdFeeFragment extends BaseFragment  implements GdFeeAdapter.OnFeeItemSelectListener{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.btn_title_right)
    TextView btnRight;

    public GdFeeAdapter adapter;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Categories with at least one selected sub-item, at most one entry per id.
     */
    public List<GdFeeListData> selectedList;

    public List<GdFeeListData> feeList;

    public Context context;

    public OnFeesChangeListener listener;


    public interface OnFeesChangeListener{
        void onFeesChanged(List<GdFeeListData> list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_collection;
    }

    /**
     * The fee list arrives through this constructor rather than through arguments, and initViews
     * reads it.
     */
    public GdFeeFragment(Context context,List<GdFeeListData> feeList){
        this.context =context;
        this.feeList = feeList;
    }



    @Override
    public void initViews(View view) {
        // The layout's own toolbar is hidden because the host activity supplies the title bar.
        mToolbar.setVisibility(View.GONE);

        selectedList = new ArrayList<>();
        AppLogger.logDebug("GdDetail initUI()  mGdCollectionList.size() = " + feeList.size());
        adapter = new GdFeeAdapter(getActivity());
        adapter.setItems(feeList);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onFeeItemSelected(GdFeeListData data) {
        //if the sub list size >0
        if(data != null && data.getSubList().size() >0 ){
            // Because GdFeeAdapter reports the same per-row object on each call, an entry already
            // present stays in place and its sub-list changes show through it.
            boolean isContain = false;
            //if selected list contains the just selected data.
            for(GdFeeListData d : selectedList){
                if(data.getId().equals(d.getId())){
                    isContain = true;
                    break;
                }
            }
            //If not contain,add to seleccted list;
            if(!isContain){
                selectedList.add(data);
            }


        }else if(data.getSubList().size() ==0){
            //if size=0,means the category has been unchecked,remove the data
            int size = selectedList.size();
            // The size is read once, but the loop breaks right after the single removal, so the
            // index shift does no harm.
            for(int i = 0; i <size; i++){
                GdFeeListData d = selectedList.get(i);
                if(data.getId().equals(d.getId())){
                    selectedList.remove(d);
                    break;
                }
            }
        }
        // Always passes this same list instance, which GdFeeActivity keeps as selectedFees.
        listener.onFeesChanged(selectedList);
    }


    public void setListener(OnFeesChangeListener listener) {
        this.listener = listener;
    }



    /**
     * Adds nothing beyond the base detach behaviour.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
