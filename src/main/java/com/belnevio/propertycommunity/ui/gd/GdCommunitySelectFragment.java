/*
 * Lets the user choose companies from a list cached in preferences as JSON under a per-staff,
 * per-company key. initViews reads and parses that list and hands it to GdCommunitySelectAdapter.
 * Checkbox events come back through onItemChecked, which keeps selectedList in step with the
 * flags. The reset and select-all buttons rewrite every flag at once. Each change ends with the
 * whole selectedList going to the OnSelectionChangeListener.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.CompanyData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.PropertyPreferences;

/**
 * GdCommunitySelectFragment
 */

public class GdCommunitySelectFragment extends BaseFragment implements GdCommunitySelectAdapter.OnItemCheckListener {

    @Bind(R.id.btn_reset)
    Button btnReset;

    @Bind(R.id.btn_select_all)
    Button btnSelectAll;

    @Bind(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Filled by getComponent().inject(this) in initViews, so it is null before that call.
     */
    @Inject
    public PropertyPreferences dataManager;

    public GdCommunitySelectAdapter adapter;

    /**
     * Every company parsed from the cached JSON. Its entries carry the select flags the checkboxes
     * show.
     */
    public List<CompanyData> listData;

    /**
     * The companies currently selected, in the order they were checked. The listener always
     * receives this same list instance.
     */
    public List<CompanyData> selectedList;

    /**
     * Receives the full current selection after every single-item change and after reset or select
     * all.
     */
    public interface OnSelectionChangeListener{
        void onSelectionChanged(List<CompanyData> list);
    }

    public OnSelectionChangeListener listener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gd_community_select;
    }

    @Override
    protected void initViews(View view) {
        // Injection must run before dataManager is used on the next lines.
        getComponent().inject(this);
         String staffCode = dataManager.getStaffCode();
         String companyCode = dataManager.getCompanyCode();
        // The cache key joins the two codes with an underscore, e.g. staff "S1" and company "C9"
        // give "S1_C9".
        String key =staffCode +"_"+ companyCode;
        String json = dataManager.getCompanyList(key);

        Gson gson = new Gson();
        // The TypeToken subclass carries the generic List<CompanyData> type, so Gson builds
        // CompanyData elements rather than maps.
        listData  = gson.fromJson(json, new TypeToken<List<CompanyData>>() {}.getType());

        AppLogger.logDebug("json = "+ json + "  "+ listData.size());
        // Starts empty whatever flags the parsed items carry. It fills only through checkbox
        // events or select all.
        selectedList = new ArrayList<>();

        adapter = new GdCommunitySelectAdapter(getActivity());
        adapter.setItems(listData);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Finds the listData entry with the same company code, copies the reported flag onto it, and
     * adds it to or removes it from selectedList. Example: ticking code "A" sets that entry's flag
     * true and appends it.
     */
    @Override
    public void onItemChecked(CompanyData data) {
       for(CompanyData data1 : listData){
            if(data1.getCompanyCode().equals(data.getCompanyCode())){
                if(!data.isSelect()){
                    data1.setSelect(false);
                    selectedList.remove(data1);
                }
                if(data.isSelect()){
                    data1.setSelect(true);
                    selectedList.add(data1);
                }
                // Only the first entry with a matching code is handled.
                break;
            }
        }
        AppLogger.logDebug("onItemChecked  selectDataListData.size()" + selectedList.size());
        listener.onSelectionChanged(selectedList);
    }

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Reset clears every flag and empties selectedList, and select all sets every flag and puts
     * every entry in selectedList. Both re-set the items so the checkboxes redraw, and both
     * notify the selection listener.
     */
    @OnClick({R.id.btn_reset, R.id.btn_select_all})
    public void onClick(View view) {
        // Both buttons reach this handler through the binder, so the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_reset:
                for(CompanyData data : listData){
                    data.setSelect(false);
                }
                selectedList.clear();
                adapter.setItems(listData);
                listener.onSelectionChanged(selectedList);
                break;
            case R.id.btn_select_all:
                for(CompanyData data : listData){
                    data.setSelect(true);
                }
                selectedList.clear();
                selectedList.addAll(listData);
                adapter.setItems(listData);
                listener.onSelectionChanged(selectedList);
                AppLogger.logDebug("btn_select_all  listData.size()" + listData.size());
                break;
            default:
                break;
        }
    }
}
