/*
 * Shows one rectification task's details, with an end-side drawer for its logs. start passes the
 * role string and the tapped QualityRectifyData. onCreate sets up the toolbar, registers this
 * activity as the drawer fragment's callback and, on a fresh start, fills the container with a
 * QualityRectifyDetailFragment for the item's task id. The right title text opens the drawer, and
 * the drawer's cancel action and the back key close it. Otherwise back pops fragments before
 * finishing. updateLogs forwards a log list to the drawer fragment.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.List;

public class QualityRectifyDetailActivity extends BaseActivity implements QualityRectifyDetailDrawerFragment.DrawerCallback, QualityRectifyDetailFragment.OnQualityRectifyDetailListener {
    /**
     * Package-private so the binder class in this package can assign it directly. It is used right
     * after super.onCreate, so binding must already have happened by then.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_title)
    TextView title;
    @Bind(R.id.title_right_text)
    TextView title_right_text;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Assigned in onCreate; updateLogs must not run before that.
     */
    private QualityRectifyDetailDrawerFragment drawerFragment;
    private String roleOperate;
    /**
     * Deserialized from the intent; its task id picks the detail fragment to build, so it must be
     * present whenever a fragment is added.
     */
    private QualityRectifyData data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quality_rectify_detail;
    }

    public static void start(Activity activity, String roleOperate, QualityRectifyData data) {
        Intent intent = new Intent(activity, QualityRectifyDetailActivity.class);
        intent.putExtra("role_operate", roleOperate);
        intent.putExtra("DATA", data);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    public void updateLogs(List<QualityRectifyLogData> qualityRectifyLogDataList) {
        drawerFragment.showLogs(qualityRectifyLogDataList);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDetailChanged() {
    }

    @Override
    public void onCancelClick() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * A tapped log row changes nothing.
     */
    @Override
    public void onMenuItemClick() {
    }

    @Override
    public void onBackPressed() {
        // An open end drawer is closed first, so back never leaves the screen while the log drawer
        // is showing. The toolbar's navigation icon routes through here as well.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            if (!anyViewBusy()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("role_operate");
        data = (QualityRectifyData) getIntent().getSerializableExtra("DATA");
        // The empty title is set before setSupportActionBar so the action bar keeps it instead of
        // the activity label, leaving the custom main_title text as the only visible title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title.setText("整改详情");
        // Looked up by id rather than created here, so the fragment must already be attached when
        // this runs; setCallback is called on it directly.
        drawerFragment = (QualityRectifyDetailDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawerFragment.setCallback(QualityRectifyDetailActivity.this);

        title_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });

        if (savedInstanceState == null) {
            // start never puts a state extra, so every launch through it takes this branch.
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, QualityRectifyDetailFragment.newInstance(data.getTaskId(), "1"))
                        .commit();
            } else {
                int state = getIntent().getIntExtra("state", 3);
                // Only a state other than 0 or 1 adds the detail fragment in this branch.
                switch (state) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityRectifyDetailFragment.newInstance(data.getTaskId(), "1"))
                                .commit();
                        break;
                }
            }
        }
    }
}
