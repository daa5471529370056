package com.belnevio.propertycommunity.ui.views.pullloadrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical list with pull-to-refresh and load-more: a pull calls the listener's refresh, and
 * scrolling to the end calls onLoadMore unless there is no more data, a load is running or the
 * footer reached TheEnd. An empty view or an error view can stand in for the list. The
 * RecyclerView carries the LoadingFooter as its tag, for LoadingFooterHelper.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private final TextView errorView;
    private final LoadingFooter footer;
    private OnPullLoadMoreListener listener;
    private boolean loadingMore;
    private boolean noMoreData;

    public interface OnPullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(recyclerView);
        emptyView = addPane(content);
        errorView = addPane(content);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(content);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new LoadingFooter(context);
        addView(footer);
        recyclerView.setTag(footer);

        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && listener != null && !noMoreData && !loadingMore
                        && !isRefreshing() && footer.getState() != LoadingFooter.State.TheEnd) {
                    loadingMore = true;
                    footer.setState(LoadingFooter.State.Loading);
                    listener.onLoadMore();
                }
            }
        });
    }

    private TextView addPane(FrameLayout content) {
        TextView pane = new TextView(getContext());
        pane.setGravity(Gravity.CENTER);
        pane.setTextColor(Color.GRAY);
        pane.setVisibility(GONE);
        content.addView(pane, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return pane;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setPullLoadMoreListener(OnPullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the refresh spinner without calling the listener.
     */
    public void setRefresh(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Ends a refresh or a load-more; a footer still showing Loading goes back to Normal.
     */
    public void finishLoading() {
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        if (footer.getState() == LoadingFooter.State.Loading) {
            footer.setState(LoadingFooter.State.Normal);
        }
    }

    /**
     * True turns load-more off, for lists that come in one page.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setLoadMore(boolean loadMore) {
        this.noMoreData = !loadMore;
    }

    public void setRefreshDisabled(boolean disabled) {
        swipeRefreshLayout.setEnabled(!disabled);
    }

    public void showRecyclerView() {
        show(recyclerView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    private void show(View pane) {
        recyclerView.setVisibility(pane == recyclerView ? VISIBLE : GONE);
        emptyView.setVisibility(pane == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(pane == errorView ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public void setErrorText(String text) {
        errorView.setText(text);
    }
}
