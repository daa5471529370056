/*
 * Shows the report companies for the user to pick one. initView sets up the toolbar, injects its
 * dependencies, attaches itself to the presenter and requests the list built from the stored
 * company and staff values. The presenter answers through showDepartments or showError. A pick is
 * posted on the injected event bus and the screen goes back, and onDestroy detaches the presenter.
 */
package com.belnevio.propertycommunity.ui.report;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.data.model.response.MyReportDepartmentData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.DividerItemDecoration;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.EventBusProvider;
import unnamed.MyReportDepartmentPresenter;
import unnamed.PropertyPreferences;
import unnamed.ReportCompanyView;
import unnamed.RequestFactory;

public class MyReportDepartmentListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, ReportCompanyView {

    @Bind(R.id.fragment_my_report_department_recyclerView)
    PullLoadMoreRecyclerView recyclerView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Created in initView and refilled by every showDepartments call.
     */
    private MyReporDepartmentAdapter departmentAdapter;

    @Inject
    public EventBusProvider departmentPresenter;

    @Inject
    public MyReportDepartmentPresenter reportPresenter;
    @Inject
    public PropertyPreferences userInfo;

    private String type;
    private List<MyReportCompanyData> companyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_report_departmentlist;
    }

    @Override
    protected void initView(View view) {
        toolbar_title.setText(getString(R.string.my_report_choose_department));
        // The toolbar becomes the host's action bar with an empty title, so only toolbar_title
        // shows text.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The arrow delegates to the host activity's own back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The injected fields stay null until this runs, so it must come before attachView and the
        // request below.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity())).applicationComponent(TCApplication
                .getInstance(getActivity()).getAppComponent()).build().inject(this);
        reportPresenter.attachView(this);

        recyclerView.setRefresh(true);
        // Marked as having no more data, so the list only supports pull-to-refresh and onLoadMore
        // is never needed.
        recyclerView.setNoMoreData(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getActivity(), null, false, true));
        recyclerView.setPullLoadMoreListener(this);

        departmentAdapter = new MyReporDepartmentAdapter(getActivity(), new MyReporDepartmentChildAdapter.OnDepartmentSelectListener() {
            @Override
            public void onDepartmentSelected(MyReportDepartmentData data) {
                // The data is posted before going back, so the screen that receives it is updated
                // before it shows again.
                departmentPresenter.getBus().post(data);
                getActivity().onBackPressed();
            }
        });
        //加载数据显示
        recyclerView.setAdapter(departmentAdapter);

        // The same request is built again in onRefresh, from the company code, staff id and staff
        // code.
        ObjectBaseData obj = RequestFactory.createReportCompanyRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), userInfo.getStaffCode());
        reportPresenter.loadReportCompanies(obj);

    }


    @Override
    public void showError(String error) {
        // The error text is set after the error view is shown, and finishLoading stops the refresh
        // indicator.
        recyclerView.showErrorView();
        recyclerView.setErrorText(error);
        recyclerView.finishLoading();
    }


    @Override
    public void showDepartments(List<MyReportCompanyData> companyData) {
        // Emptiness is judged by the adapter's count after setItems, so an empty list shows the
        // empty view and text. finishLoading runs in both cases.
        departmentAdapter.setItems(companyData);
        if (departmentAdapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(getString(R.string.my_report_no_type));
        }
        recyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A pull repeats the initial load with a freshly built request.
        recyclerView.setRefresh(true);
        ObjectBaseData obj = RequestFactory.createReportCompanyRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), userInfo.getStaffCode());
        reportPresenter.loadReportCompanies(obj);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values stay null when the fragment is created without arguments.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            companyList = (List<MyReportCompanyData>) getArguments().getSerializable("data_department");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView, so the presenter no longer calls back into a
        // destroyed view.
        reportPresenter.detachView();
    }
}
