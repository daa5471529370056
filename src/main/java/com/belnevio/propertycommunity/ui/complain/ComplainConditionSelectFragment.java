/*
 * Fetches the complaint condition groups for the company code stored in preferences and lists them
 * for selection. Each toggle is copied into the loaded list, and the whole list then goes to the
 * confirm listener. The host activity uses that list to build its filters when the user confirms.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.ComplainConditionPresenter;
import unnamed.ComplainConditionView;
import unnamed.AppLogger;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class ComplainConditionSelectFragment extends BaseFragment
        implements ComplainConditionSelectAdapter.OnConditionSelectListener, ComplainConditionView {
    @Inject
    public ComplainConditionPresenter presenter;
    @Inject
    public PropertyPreferences dataManager;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    public List<ComplainConditionListData> conditions;
    public ComplainConditionSelectAdapter conditionAdapter;

    /**
     * Must be set before the first toggle, because onItemSelected calls it on every toggle.
     */
    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(List<ComplainConditionListData> conditionListData);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_collection;
    }

    @Override
    protected void initViews(View view) {
        // The layout's own toolbar is hidden; the host activity sets titles on its own toolbar.
        mToolbar.setVisibility(View.GONE);

        // Injection comes before attachView and the request, because presenter and dataManager are
        // null until then.
        getComponent().inject(this);
        presenter.attachView(this);
        ObjectBaseData data = RequestFactory.conditionListRequest(dataManager.getCompanyCode());
        presenter.loadConditions(data);

        conditionAdapter = new ComplainConditionSelectAdapter(getActivity());
        conditionAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(conditionAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onItemSelected(ComplainConditionListData.ComplainConditionItemData itemData) {
        if (itemData != null) {
            // Copies the tapped item's select flag onto every item equal to it across all groups,
            // then rebinds the rows and reports the full list. This needs conditions to be loaded
            // first. A null item is ignored.
            for (ComplainConditionListData conditionData : conditions) {
                for (ComplainConditionListData.ComplainConditionItemData itemData2 : conditionData.getValue()) {
                    if (itemData2.equals(itemData)) {
                        itemData2.setSelect(itemData.isSelect());
                    }
                }
            }
            conditionAdapter.setItems(conditions);
            confirmListener.onConfirm(conditions);
        }

    }


    @Override
    public void onConditionsLoaded(List<ComplainConditionListData> conditionListDatas) {
        // Null or empty results are ignored, so any earlier list stays in place.
        if (conditionListDatas != null && conditionListDatas.size() > 0) {
            AppLogger.logDebug("Condition  setComplainConditionData() list.size() = " + conditionListDatas.size());
            conditions = conditionListDatas;
            conditionAdapter.setItems(conditions);

        }

    }

}
