/*
 * Lets the user pick a report type from a list fetched for the user's company through
 * ReportTypePresenter. initView sets up the toolbar with a back arrow, injects dependencies,
 * attaches the fragment as the presenter's view and requests the types. Results arrive through
 * showReportTypes or showError. Choosing a type posts the chosen item on the event bus held by
 * typePresenter and then navigates back, so a subscriber on that bus receives the selection.
 */
package com.belnevio.propertycommunity.ui.report;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.DividerItemDecoration;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.EventBusProvider;
import unnamed.ReportTypePresenter;
import unnamed.ReportTypeView;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class MyReportTypeListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        ReportTypeView {

    /**
     * Key for the serialized type list that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "data_type";
    private List<MyReportTypeData> typeList;

    @Inject
    public PropertyPreferences userInfo;
    @Inject
    public EventBusProvider typePresenter;
    @Inject
    public ReportTypePresenter dataPresenter;


    @Bind(R.id.fragment_my_report_department_recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    private MyReporTypeAdapter adapter;

    /**
     * The list is cast to Serializable, so callers must pass a List implementation that is
     * serializable, such as ArrayList.
     */
    public static MyReportTypeListFragment newInstance(List<MyReportTypeData> items) {
        MyReportTypeListFragment fragment = new MyReportTypeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_report_departmentlist;
    }

    @Override
    protected void initView(View rootView) {
        //绑定toolbar
        toolbar_title.setText(getString(R.string.my_report_choose_type));
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }

        // The navigation arrow goes back through the activity, the same path a type selection
        // takes.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        //Toolbar返回事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        dataPresenter.attachView(this);
        // This list has no paging, so load-more is switched off and onLoadMore is left empty; only
        // pull-to-refresh reloads the list.
        recyclerView.setNoMoreData(true);
        recyclerView.setRefresh(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), null, false, true));
        recyclerView.setPullLoadMoreListener(this);
        // The selection is posted first, and the fragment then leaves through back navigation.
        adapter = new MyReporTypeAdapter(getActivity(), new MyReporTypeAdapter.OnReportTypeSelectListener() {
            @Override
            public void onReportTypeSelected(MyReportTypeData item) {
                typePresenter.getBus().post(item);
                getActivity().onBackPressed();
            }
        });
        recyclerView.setAdapter(adapter);
        ObjectBaseData baseData = RequestFactory.buildReportTypeRequest(userInfo.getCompanyCode());
        dataPresenter.loadReportTypes(baseData);
    }

    @Override
    public void showError(String message) {
        // Any failure replaces the list with the error view, even if types were already shown.
        recyclerView.showErrorView();
        recyclerView.setErrorText(message);
        recyclerView.finishLoading();
    }

    @Override
    public void showReportTypes(List<MyReportTypeData> dataList) {
        adapter.setItems(dataList);
        // An empty result shows the empty view with its message. A non-empty result relies on the
        // adapter update alone.
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(getString(R.string.my_report_no_department));
        }
        recyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Refresh repeats the initial request; the company code is the only request input.
        recyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.buildReportTypeRequest(userInfo.getCompanyCode());
        dataPresenter.loadReportTypes(baseData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list stored by newInstance. A missing argument leaves
            // typeList null.
            typeList = (List<MyReportTypeData>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching here, rather than in onDestroy, drops the presenter's view reference as soon
        // as the fragment leaves its activity.
        dataPresenter.detachView();
    }
}
