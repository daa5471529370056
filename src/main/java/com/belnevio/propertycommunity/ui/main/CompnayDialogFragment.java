/*
 * A dialog lists the user's companies and acts on a pick. It stores the picked company's details
 * through the injected preferences, loads its role permissions, registers its company code with
 * JPush, starts the help center service and then calls the outer listener. setCompanies must be
 * called before the dialog is shown. onCreate injects the two fields, onCreateView sets the width
 * to 85% of the screen and the height cap to half the screen, and onViewCreated binds the views
 * and builds the adapter. The companies list is shared with CompanyAdapter, so the flag set by
 * setCompanies decides which row starts checked.
 */
package com.belnevio.propertycommunity.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterIntentService;
import com.belnevio.propertycommunity.ui.views.WrapLinearLayoutManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.ActivityComponentImpl;
import unnamed.HomePresenter;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;

public class CompnayDialogFragment extends DialogFragment {

    @Bind(R.id.fragment_company_recyclerview)
    RecyclerView recyclerView;

    /**
     * Height cap in pixels, half the display height, set in onCreateView and read when the dialog
     * is shown; a 1920 px display gives 960.
     */
    private int maxHeight;

    /**
     * Set through setListener; if it is null, a pick still does all the local work but no outer
     * callback runs.
     */
    private CompanyAdapter.CompanySelectListener listener;

    private CompanyAdapter adapter;

    /**
     * Needs recyclerView already bound and companies already set, so it runs from onViewCreated
     * after ButterKnife.bind.
     */
    private void initDialogContent() {
        AppLogger.logDebug(" ui --menuLists.size()---------->" + companies.size());

        // The chosen company's company, staff, user and department fields are stored, and
        // permissions are loaded for its company code and staff id. The outer listener runs last,
        // so it reads the chosen company.
        adapter = new CompanyAdapter(getActivity(), companies, new CompanyAdapter.CompanySelectListener() {
            @Override
            public void onCompanySelected(SignInResultData company) {
                presenter.setCompanyCode(company.getCompanyCode());
                presenter.setCompanyName(company.getCompanyName());
                presenter.setStaffCode(company.getStaffCode());
                presenter.setStaffId(company.getStaffId());
                presenter.setStaffName(company.getStaffName());
                presenter.setUserId(company.getUserId());
                presenter.setUserHeadImage(company.getHeadImage());
                presenter.setDeptName(company.getDeptName());
                presenter.setDeptId(company.getDeptId());
                // Permissions are requested with the company code and staff id of the same picked
                // row.
                signInPresenter.loadRolePermissions(company.getCompanyCode(), company.getStaffId());

                //注册别名
                String jpush_alias = company.getCompanyCode();
                // The company code is the only element and is passed as the tag set, with null as
                // the alias argument.
                final Set<String> set = new LinkedHashSet<String>();
                set.add(jpush_alias);
                //调用JPush API设置Alias
                JPushInterface.setAliasAndTags(CompnayDialogFragment.this.getContext().getApplicationContext(),null,set,new TagAliasCallback() {

                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        AppLogger.logDebug("arg0---->"+responseCode+"---arg1--->"+alias);
                        // A response code of 0 logs success; other codes show only in the debug
                        // line above.
                        if (responseCode == 0) {
                            AppLogger.logDebug("JPush_Login----添加成功");
                        }
                    }
                });

                // The help center service is started on every pick, before the outer listener
                // runs.
                getActivity().startService(new Intent(CompnayDialogFragment.this.getContext(), HelpCenterIntentService.class));
                if(listener != null) {
                    listener.onCompanySelected(company);
                }
            }
        });
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The list height is only known once the dialog is laid out and shown; if it is taller
        // than maxHeight it is fixed at the cap, so a 1200 px list under a 960 px cap becomes 960
        // px and scrolls.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (recyclerView.getHeight() > maxHeight) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public void setListener(CompanyAdapter.CompanySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Injected in onCreate and used only when a company is picked.
     */
    @Inject
    public HomePresenter signInPresenter;

    /**
     * Injected in onCreate; receives every field of the picked company.
     */
    @Inject
    public PropertyPreferences presenter;

    /**
     * Null until setCompanies runs; onCreateView closes the dialog while it is still null.
     */
    private List<SignInResultData> companies;

    /**
     * With a non-empty code, only the first company whose code matches is flagged and the method
     * returns; if none match, no flag changes. With an empty code, the first company is flagged if
     * the list has any. Flags that are already true are never cleared here, and checkCompanyCode
     * must not be null.
     */
    public void setCompanies(List<SignInResultData> companies, String checkCompanyCode) {
        AppLogger.logDebug("menuLists.size()---------->" + companies.size());

        this.companies = companies;
        if (!checkCompanyCode.isEmpty()) {
            for(SignInResultData temp : this.companies){
                    if (temp.getCompanyCode().equals(checkCompanyCode)) {
                        temp.setCheckFlag(true);
                        return;
                    }
            }
        } else {
            if (this.companies.size() > 0)
            this.companies.get(0).setCheckFlag(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component from this activity and the application component and fills the
        // @Inject fields; this must happen before a pick can reach them.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates a shown dialog without its companies and listener: it closes.
        if (companies == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        WindowManager windowManager = getDialog().getWindow().getWindowManager();
        // 85% of the display width, so a 1080 px display gives a 918 px wide dialog.
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.85);

        //设置dialog宽度(像素,px)
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        maxHeight = (int) (windowManager.getDefaultDisplay().getHeight() * 0.5);
        // The feature is requested before the inflated view becomes the dialog's content, because
        // a window rejects feature requests after its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog does not close it, so the list stays up until a company is
        // picked or the dialog is closed another way.
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_company, container, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears recyclerView through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come before initDialogContent, which uses recyclerView.
        ButterKnife.bind(this, view);
        initDialogContent();
        super.onViewCreated(view, savedInstanceState);
    }
}
