/*
 * Binds the fragment's list view and empty-state frame by resource id, failing with the quoted
 * field name if either view is missing, and clears both references on unbind.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class ScheduledMRoomListFragment$$ViewBinder<T extends ScheduledMRoomListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
        target.pullLoadMoreRecyclerView = finder.castView(view, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
        view = finder.findRequiredView(source, R.id.fl_emptylayout, "field 'flEmptylayout'");
        target.flEmptylayout = finder.castView(view, R.id.fl_emptylayout, "field 'flEmptylayout'");
    }

    /**
     * Drops the fragment's references to both views; bind must run again before either field is
     * used.
     */
    @Override public void unbind(T target) {
        target.pullLoadMoreRecyclerView = null;
        target.flEmptylayout = null;
    }
}
