/*
 * Screen that lists offices grouped by city and returns the one the user taps. onCreate starts
 * location tracking with this activity as the listener. Each position fix builds a request from
 * the cached staff id, company code and coordinates and passes it to the injected presenter, which
 * answers through showCityOffices or showSnackbar. Taps in the city list come back through
 * onOfficeSelected, which hands the office to the caller and closes. onDestroy detaches the
 * presenter and stops and releases location tracking.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.LocationHelper;
import unnamed.AppLogger;
import unnamed.ScheduledAllOfficePresenter;
import unnamed.ScheduledView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.PropertyPreferences;

public class ScheduledAllOfficeActivity extends BaseActivity implements
        BDLocationListener, ScheduledAllOfficeAdapter.OfficeSelectListener, ScheduledView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.scheduled_all_office_current_name)
    TextView mCurrentCityTv;
    @Bind(R.id.list_view)
    RecyclerView mRecyclerView;

    @Inject
    public ScheduledAllOfficePresenter presenter;
    @Inject
    public PropertyPreferences userSession;

    public ScheduledAllOfficeAdapter adapter;
    public String userToken;
    public String userId;

    public String title;
    public double latitude;
    public double longitude;

    /**
     * Initialises the helper, registers this activity for fixes, then starts tracking; onDestroy
     * undoes the last two steps.
     */
    private void initLocation() {
        LocationHelper.init(this);
        LocationHelper.addListener(this);
        LocationHelper.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduled_all_offices;
    }

    @Override
    public void initViews() {
        // The title comes from the launching intent's "title" extra and is shown in the custom
        // toolbar TextView, so the toolbar's own title is blanked.
        title = getIntent().getStringExtra("title");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this,
                R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // On Lollipop and newer the exit runs any activity transition; older versions
                // finish directly.
                if(SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP))
                    finishAfterTransition();
                else finish();
            }
        });

        // Injection must come before attachView, because presenter and userSession stay null until
        // then.
        getComponent().inject(this);
        presenter.attachView(this);

        // The staff id and company code are cached here for every later location request.
        userId = userSession.getStaffId();
        userToken = userSession.getCompanyCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps the presenter from calling back into a destroyed screen; location is
        // stopped before the helper is released.
        presenter.detachView();
        LocationHelper.stop();
        LocationHelper.release();
    }

    @Override
    public void onOfficeSelected(ScheduledAllOffices.CityOffice cityOffice) {
        // The chosen office goes back to the caller under the "cityOffice" extra before the screen
        // closes.
        Intent intent = new Intent();
        intent.putExtra("cityOffice", cityOffice);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showCityOffices(ScheduledCurrentCity currentCity, List<ScheduledAllOffices> cityOfficesList) {
        mCurrentCityTv.setText("当前位置: " + currentCity.getCurrentCity());
        // With a null or empty list only the current-city label changes, and no adapter is set.
        if (cityOfficesList != null && cityOfficesList.size() > 0) {
            adapter = new ScheduledAllOfficeAdapter(this);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            adapter.setItems(cityOfficesList);
            adapter.setListener(this);
        }
    }

    @Override
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(mRecyclerView, msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Runs on each fix, so every new position sends a fresh request; it reads userId and
     * userToken, which are set in initViews.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        // Debug log only. The request below sends longitude before latitude as plain string
        // concatenations, so 116.4 becomes "116.4".
        AppLogger.logDebug(location.getAddrStr() + " :"
                          + location.getLatitude() + " :" + location.getLongitude()
                          + " 时间：" + location.getTime());

        // request the offices near the received position
        ObjectBaseData baseData = RequestFactory
                .buildScheduledAllOfficesRequest(userId, userToken, longitude + "", latitude + "");
        presenter.loadScheduledAllOffices(baseData);
    }
}
