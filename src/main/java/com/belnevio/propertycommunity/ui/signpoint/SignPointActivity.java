package com.belnevio.propertycommunity.ui.signpoint;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.dialog.SignPointFailDialog;
import com.belnevio.propertycommunity.ui.views.dialog.SignPointSuccesDialog;

import javax.inject.Inject;

import unnamed.DateUtils;
import unnamed.PropertyPreferences;
import unnamed.SignPointAddPresenter;
import unnamed.SignPointAddView;

/**
 * Daily sign-in, opened by the main screen's sign check: signs in at the current position as the
 * main screen's sign button does, and moves the check status from "0" to "1" on success.
 */
public class SignPointActivity extends BaseActivity implements SignPointAddView {

    @Inject
    public PropertyPreferences session;
    @Inject
    public SignPointAddPresenter presenter;
    private View signButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signpoint;
    }

    @Override
    public void initViews() {
        getComponent().inject(this);
        presenter.attachView(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.signpoint_address));
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.activity_signpoint_date)).setText(session.getStaffName() + "  " + DateUtils.today());
        ((TCApplication) getApplication()).startLocating();
        signButton = findViewById(R.id.activity_signpoint_sign);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCApplication application = (TCApplication) getApplication();
                presenter.addSignPoint(session.getStaffId(), session.getCompanyCode(),
                        String.valueOf(application.longitude), String.valueOf(application.latitude),
                        session.getUserPhone(), session.getStaffName(), "0");
            }
        });
    }

    @Override
    public void showSignPoint(SignPointData signPointData) {
        if ("0".equals(signPointData.getFlag())) {
            session.setCheckStatus(this, session.getCompanyCode(), session.getStaffId(), "1");
            new SignPointSuccesDialog(this, new SignPointSuccesDialog.OnSuccessConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }, 0).show();
        } else {
            new SignPointFailDialog(this, null, 0).show();
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(signButton, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((TCApplication) getApplication()).stopLocating();
        presenter.detachView();
    }
}
