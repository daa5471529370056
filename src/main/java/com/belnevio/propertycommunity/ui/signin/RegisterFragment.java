package com.belnevio.propertycommunity.ui.signin;

import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterViewFlipper;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import unnamed.RegisterStepAdapter;

/**
 * Password reset in three pages of RegisterStepAdapter: phone and SMS code, new password, done.
 * The up arrow goes back to the login screen.
 */
public class RegisterFragment extends BaseFragment implements RegisterStepAdapter.StepListener {

    private AdapterViewFlipper flipper;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initViews(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("找回密码");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        RegisterStepAdapter adapter = new RegisterStepAdapter(getActivity());
        adapter.setStepListener(this);
        flipper = (AdapterViewFlipper) view.findViewById(R.id.register_flipper);
        flipper.setAdapter(adapter);
    }

    /**
     * Step 1 (code checked) shows the password page, step 2 (password set) the done page.
     */
    @Override
    public void onStepDone(int position) {
        flipper.setDisplayedChild(position);
    }
}
