package com.belnevio.propertycommunity.ui.signpoint;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.EventBusProvider;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SignPointCheckPresenter;
import unnamed.SignPointListView;

/**
 * Records a sign point at the current position: a new one (operate "1") or a listed one again
 * (operate "2", reset). On success it goes back to the list, which loads again.
 */
public class SignPointAddFragment extends BaseFragment implements SignPointListView {

    @Inject
    public SignPointCheckPresenter presenter;
    @Inject
    public PropertyPreferences session;
    @Inject
    public EventBusProvider resource;
    private EditText nameEdit;
    private SignPointListData item;

    /**
     * item is the row to reset, or null for a new point.
     */
    public static SignPointAddFragment newInstance(SignPointListData item) {
        SignPointAddFragment fragment = new SignPointAddFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signpoint_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (SignPointListData) getArguments().getSerializable("item");
        getComponent().inject(this);
        presenter.attachView(this);
        ((TCApplication) getActivity().getApplication()).startLocating();
    }

    @Override
    protected void initViews(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.signpoint_address));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        nameEdit = (EditText) view.findViewById(R.id.fragment_signpoint_add_name);
        if (item != null) {
            nameEdit.setText(item.getName());
        }
        view.findViewById(R.id.fragment_signpoint_add_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCApplication application = (TCApplication) getActivity().getApplication();
                String operate = item == null ? "1" : "2";
                presenter.signIn(RequestFactory.createObjectRequest(session.getStaffId(), session.getCompanyCode(),
                        operate, item == null ? "" : item.getId(), nameEdit.getText().toString(),
                        String.valueOf(application.longitude), String.valueOf(application.latitude)), operate, 0);
            }
        });
    }

    @Override
    public void showSignInResult(SignPointData signPointData, String type, int position) {
        if ("0".equals(signPointData.getFlag())) {
            getActivity().onBackPressed();
        } else {
            Snackbar.make(nameEdit, "操作失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(nameEdit, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSignPoints(List<SignPointListData> signPointListDatas) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((TCApplication) getActivity().getApplication()).stopLocating();
        presenter.detachView();
    }
}
