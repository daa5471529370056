/*
 * Lists the meters of one unit in two sections, not yet read and already read, and lets the user
 * submit a new reading for a meter. onCreate reads the arguments set by newInstance; initView then
 * attaches the presenter, opens a SqlBrite wrapper over the local database, loads cached details
 * and fetches fresh ones unless unsynchronized rows exist. A row click records the meter and opens
 * a commit dialog, whose handler message sends the reading to the presenter, and showCommitResult
 * then moves or updates that row. The details list is read as the unread group at index 0 and the
 * read group at index 1.
 */
package com.belnevio.propertycommunity.ui.meter;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubList;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.MeterReadCommitDialog;
import unnamed.MeterReadDetailAdapter;
import unnamed.MeterReadDetailPresenter;
import unnamed.MeterReadDetailView;
import unnamed.RequestFactory;

public class MeterReadItemListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        MeterReadDetailAdapter.ItemClickListener, MeterReadDetailView {
    private static final String TAG = MeterReadItemListFragment.class.getSimpleName();

    private int position;

    public String taskId;
    public String buildCode;
    public String unitCode;
    public String unitName;
    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView mListView;
    @Bind(R.id.llayout)
    LinearLayout linearLayout;

    @Inject
    public MeterReadDetailPresenter presenter;
    private BriteDatabase database;
    private MeterReadDetailAdapter adapter;
    private List<MeterReadDetailInfo> details = new ArrayList<>();
    /**
     * meterId, checkState and subIndex describe the row most recently clicked; the handler and
     * showCommitResult read them later, so a second click before a result arrives replaces them.
     */
    private String meterId;
    private String checkState;
    private int subIndex;
    private MeterReadCommitInfo commitInfo;
    private MeterReadCommitDialog editDialog;

    /**
     * The bundle keys written here are the ones onCreate reads back into the fields.
     */
    public static MeterReadItemListFragment newInstance(int position, String topid, String buildCode, String unitCode, String unitName) {
        MeterReadItemListFragment f = new MeterReadItemListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("taskId", topid);
        args.putString("buildCode", buildCode);
        args.putString("unitCode", unitCode);
        args.putString("unitName", unitName);
        f.setArguments(args);
        return f;
    }

    /**
     * Adds a section only for a group holding at least one meter and needs details to have at
     * least two entries; for example, with no unread meters and three read ones, the headers are
     * just the read section.
     */
    private void showSections(List<MeterReadDetailInfo> details) {
        List<String> headers = new ArrayList<>();
        Map<String, List<MeterReadDetailSubList>> detailMap = new HashMap<>();
        if (details.get(0).subList.size()>0){
            headers.add("未抄");
            detailMap.put("未抄",details.get(0).subList);
        }

        if (details.get(1).subList.size()>0){
            headers.add("已抄");
            detailMap.put("已抄",details.get(1).subList);
        }

        adapter.setData(detailMap,headers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the clicked unread row, marks the copy read with the committed reading and date,
     * removes the original from group 0 and appends the copy to group 1; with five unread and one
     * read, subIndex 2 gives four unread and two read, the new one last.
     */
    private void markItemChecked(){
        MeterReadDetailSubList newSub = null;
        MeterReadDetailSubList original = details.get(0).subList.get(subIndex);
        try{
            newSub = (MeterReadDetailSubList) original.deepCopy();
        }catch (Exception e){
            e.printStackTrace();
        }
        newSub.checkState = "1";
        newSub.currentRecordData = commitInfo.currentRecordData;
        newSub.currentRecordDate = commitInfo.currentRecordDate;
        details.get(0).subList.remove(subIndex);
        Log.v(TAG,"newSub.currentRecordData--->" + newSub.currentRecordData);
        details.get(1).subList.add(newSub);
        Log.v(TAG,"mDetails.get(0).subList。size------>"+details.get(0).subList.size()+
        "-----mDetails.get(1).subList.size------>"+details.get(1).subList.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initView(View view) {
        //初始化
        adapter = new MeterReadDetailAdapter(getActivity(), this);
        // Paging is switched off because onLoadMore does nothing, and the refresh indicator shows
        // while the first load runs.
        mListView.setAdapter(adapter);
        mListView.setPullLoadMoreListener(this);
        mListView.setNoMoreData(true);
        mListView.setRefresh(true);
        // Injection must come before attachView and any presenter call, since the presenter field
        // is null until then.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
        // The database opened here is used for the unsynced counts and is closed in onDetach.
        database = SqlBrite.create().wrapDatabaseHelper(new DbOpenHelper(getContext()));
        database.setLoggingEnabled(true);

        presenter.loadMeterReadTaskDetailFromDb(taskId, buildCode, unitCode, unitName);
        // If any row in meterreadtaskdetail has synchronization=0, the network fetch is skipped, a
        // snackbar asks the user to sync when online, and the indicator is stopped; otherwise
        // fresh details are requested for this task, building and unit.
        int columnCount = getUnsyncedCount();
        AppLogger.debug("columnCount---->" + columnCount);
        if (columnCount!=0 && (columnCount > 0)){
            Snackbar snackbar = Snackbar.make(getView(), "有待同步数据，请联网同步后刷新", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            snackbar.show();
            mListView.setRefresh(false);
        }else{
            ObjectBaseData objectBaseData = RequestFactory.buildMeterReadDetailRequest(taskId,buildCode,unitCode);
            presenter.fetchMeterReadDetail(objectBaseData);
        }
        // Runs whether or not the fetch was skipped.
        presenter.loadUnsynchronizedDetails();
    }

    @Override
    public void showCommitResult(MeterReadCommitInfo commitInfo) {
        this.commitInfo = commitInfo;
        if ("1".equals(this.commitInfo.resultCode)){
            Snackbar snackbar = Snackbar.make(linearLayout, "此表已由他人完成本期读数录入", Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            snackbar.show();
        }
        switch (Integer.parseInt(checkState)){
            case 0:
                //未抄变已抄
                markItemChecked();
                break;
            case 1:
                //已抄变再抄
                MeterReadDetailSubList sub = details.get(1).subList.get(subIndex);
                sub.checkState = "1";
                sub.currentRecordData = commitInfo.currentRecordData;
                sub.currentRecordDate = commitInfo.currentRecordDate;
                adapter.notifyDataSetChanged();
                break;
        }
        showSections(details);
    }

    /**
     * A message with what 0 carries the entered reading as a String in obj, and the reading is
     * submitted with the stored meterId and checkState; other message codes are ignored.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    //提交
                    String readData = (String) msg.obj;
                    presenter.updateMeterRead(taskId,meterId,readData,checkState, "0");
                    break;
            }
        }
    };
    @Override
    public void onItemClick(MeterReadDetailSubList subList, int index) {
        // The dialog title joins the unit name and the house name with no separator.
        String meterName = unitName + subList.houseName;
        String meterHint = subList.meterSerial;
        String meterPreRecord = subList.beforeRecordData;
        meterId = subList.meterId;
        checkState = String.valueOf(subList.checkState);
        subIndex = index;
        editDialog = new MeterReadCommitDialog(getActivity(), R.style.radiu_dialog,meterName, handler);
        editDialog.setHintText(meterHint);
        editDialog.setPreviousReading(meterPreRecord);
        editDialog.show();
    }

    @Override
    public void showMeterReadDetails(List<MeterReadDetailInfo> details) {
        this.details = details;
        showSections(this.details);
        // Only network results are written to the database; showCachedDetails shows data without
        // saving it again.
        presenter.insertMeterTaskDetailToDb(details, taskId, buildCode, unitCode, unitName);
    }

    @Override
    public void showCachedDetails(List<MeterReadDetailInfo> meterReadDetailInfos) {
        this.details = meterReadDetailInfos;
        showSections(this.details);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Applies the same unsynced-row check as initView, but also turns the refresh indicator back
     * on before fetching.
     */
    @Override
    public void onRefresh() {
        int columnCount = 0;
        final Cursor cursor = database.query("select * from meterreadtaskdetail where synchronization=0");
        try {
            columnCount = cursor.getCount();
        } finally {
            cursor.close();
        }
        if (columnCount!=0 && (columnCount > 0)){
            Snackbar snackbar = Snackbar.make(getView(), "有待同步数据，请联网同步后刷新", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            snackbar.show();
            mListView.setRefresh(false);
        }else{
            mListView.setRefresh(true);
            ObjectBaseData objectBaseData = RequestFactory.buildMeterReadDetailRequest(taskId,buildCode,unitCode);
            presenter.fetchMeterReadDetail(objectBaseData);
        }
    }

    @Override
    public void onCommitSuccess() {
        // The dialog is dismissed only on success, so after a failed commit it stays open for
        // another try.
        editDialog.dismiss();
    }

    /**
     * Counts the rows in meterreadtaskdetail still marked synchronization=0; the cursor is closed
     * in the finally block even when getCount throws.
     */
    public int getUnsyncedCount(){
        Cursor cursor = database.query("select * from meterreadtaskdetail where synchronization=0");
        int count;
        try {
            count = cursor.getCount();
        } finally {
            cursor.close();
        }
        return count;
    }

    @Override
    public void hideLoading() {
        mListView.finishLoading();
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void notifyDataChanged() {
        // Sets the list footer to its end state, so no further loading is offered.
        LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads these fields, and fragment onCreate runs before the fragment's view is
        // created.
        position = getArguments().getInt("position");
        taskId = getArguments().getString("taskId");
        buildCode = getArguments().getString("buildCode");
        unitCode = getArguments().getString("unitCode");
        unitName = getArguments().getString("unitName");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
        // A failure to close the database is only logged, so detaching carries on.
        if (database != null) {
            try {
                database.close();
            } catch (IOException e) {
                AppLogger.logDebug("close: %s", e.getMessage());
            }
        }
    }
}
