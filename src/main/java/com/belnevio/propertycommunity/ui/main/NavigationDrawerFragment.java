/*
 * A drawer fragment shows the user's head image, name, a menu list and a settings entry. initView
 * sets the pull-load list to act as a plain list and builds a NavigationAdapter whose taps go to
 * the listener set by setListener. It also wires the name to onProfileClick and the settings row
 * to SettingsActivity. setName, setMenus and loadHeadImage push data into the bound views and the
 * adapter, so they work only after initView has run. The attached activity must implement
 * NavigationDrawerCallbacks and is held in callbacks, a field apart from the listener that the
 * click handlers use.
 */
package com.belnevio.propertycommunity.ui.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.setting.SettingsActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import unnamed.AppLogger;

public class NavigationDrawerFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.drawer_main;
    }

    @Override
    protected void initView(View inflaterView) {
        // Disables both load-more and pull-to-refresh, so the list only shows the menus given
        // through setMenus.
        recyclerView.setNoMoreData(true);
        recyclerView.setRefreshDisabled(true);

        // Menu taps are forwarded to listener, not to callbacks; with no listener set they only
        // log.
        adapter =  new NavigationAdapter(getActivity(), new NavigationAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(MenuList menu) {
                Log.v(TAG, "click.....");
                if (listener != null) {
                    listener.onMenuSelected(menu);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProfileClick();
                }
            }
        });

        setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings row opens SettingsActivity directly, without going through either
                // callback.
                SettingsActivity.start(getActivity());
            }
        });
    };

    private static final String TAG = NavigationDrawerFragment.class.getSimpleName();

    public interface NavigationDrawerCallbacks {
        void onMenuSelected(MenuList menu);

        void onProfileClick();
    }

    /**
     * Set through setListener; this is the target of the menu and name taps.
     */
    private NavigationDrawerCallbacks listener;

    private NavigationAdapter adapter;

    @Bind(R.id.drawer_main_headimg)
    ImageView headimg;

    @Bind(R.id.drawer_main_name)
    TextView name;

    @Bind(R.id.drawer_main_recyclerview)
    PullLoadMoreRecyclerView recyclerView;

    @Bind(R.id.drawer_main_setting_layout)
    RelativeLayout setting_layout;

    public void setListener(NavigationDrawerCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Needs the name view to be bound, so it must be called after the view is created.
     */
    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * Replaces the adapter's items; the adapter is created in initView, so this must be called
     * after it.
     */
    public void setMenus(List<MenuList> menus) {
        adapter.setItems(menus);
    }

    public void loadHeadImage(String url) {
        AppLogger.logDebug("img------------->"+url);
        // Loads the image from the url into the head image, center-cropped and with no
        // placeholder.
        Glide.with(getActivity()).load( url).centerCrop().into(headimg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, with a message naming the required interface, if the activity does
        // not implement NavigationDrawerCallbacks.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Restores the drawer position saved in onSaveInstanceState under the same key; on a fresh
        // start it stays 0.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment stops holding the activity.
        callbacks = null;
    }

    private int selectedPosition = 0;

    private NavigationDrawerCallbacks callbacks;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back after the fragment is recreated.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }
}
