/*
 * Shows quality-rectify log entries in a drawer list and forwards taps to a DrawerCallback.
 * initViews sets up recyclerView with a QualityRectifyNavigationAdapter, then routes menu clicks
 * and taps on the name text view to callback. Taps are ignored until setCallback provides a
 * callback. showLogs feeds the adapter after adding a footer entry. Separately, onAttach requires
 * the host activity to implement DrawerCallback and keeps it in callbacks until detach, while
 * clicks go through callback.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.main.NavigationAdapter;
import com.belnevio.propertycommunity.ui.views.WrapLinearLayoutManager;

import java.util.List;

public class QualityRectifyDetailDrawerFragment extends BaseFragment {

    private static final String TAG = QualityRectifyDetailDrawerFragment.class.getSimpleName();

    @Bind(R.id.fragment_quality_rectify_detail_drawer_cancel)
    TextView name;
    @Bind(R.id.fragment_quality_rectify_detail_drawer_recyclerview)
    RecyclerView recyclerView;
    private QualityRectifyNavigationAdapter adapter;
    /**
     * Receives menu and cancel taps; null until setCallback is called.
     */
    private DrawerCallback callback;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private DrawerCallback callbacks;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_rectify_detail_drawer;
    }

    @Override
    protected void initViews(View rootView) {
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        // A menu click only logs and notifies callback; the clicked MenuList item is not passed
        // on.
        adapter = new QualityRectifyNavigationAdapter(getActivity(), new NavigationAdapter.MenuClickListener() {
            @Override
            public void onMenuClick(MenuList menuItem) {
                Log.v(TAG, "click.....");

                if (callback != null) {
                    callback.onMenuItemClick();
                }
            }
        });
        // The name text view acts as the cancel control.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancelClick();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setCallback(DrawerCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds one empty QualityRectifyLogData to the caller's list in place when it is non-empty,
     * because the adapter draws its last position as a footer. For example, three logs become four
     * rows and the fourth is the footer; an empty list gets no footer. It must run after
     * initViews, which creates adapter.
     */
    public void showLogs(List<QualityRectifyLogData> logList) {
        if (logList.size() > 0){
            logList.add(new QualityRectifyLogData());
        }
        adapter.setItems(logList);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that doesn't implement DrawerCallback makes this cast fail; the exception is
            // rethrown with a fixed message, so attaching to such an activity crashes.
            callbacks = (DrawerCallback) activity;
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
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public interface DrawerCallback {
        void onMenuItemClick();

        void onCancelClick();
    }
}
