package com.belnevio.propertycommunity.ui.splash;

import android.os.Bundle;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

/**
 * First-run guide: hosts GuideFragment, which records the guide as seen and moves on.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, GuideFragment.newInstance())
                    .commit();
        }
    }
}
