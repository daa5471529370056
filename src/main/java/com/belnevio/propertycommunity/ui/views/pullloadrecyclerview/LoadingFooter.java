package com.belnevio.propertycommunity.ui.views.pullloadrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer under the list of a PullLoadMoreRecyclerView: a spinner while the next page
 * loads, a note once the last page is in, hidden otherwise.
 */
public class LoadingFooter extends LinearLayout {

    /**
     * Normal and Start: more pages may follow, nothing shown; Loading: the next page is on its
     * way; TheEnd: the last page is in, so no more is loaded.
     */
    public enum State {
        Normal, Start, Loading, TheEnd
    }

    private final ProgressBar progressBar;
    private final TextView textView;
    private State state;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(20, 20, 20, 20);
        addView(textView);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        setVisibility(state == State.Loading || state == State.TheEnd ? VISIBLE : GONE);
        progressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
        textView.setText(state == State.Loading ? "正在加载..." : "没有更多数据了");
    }
}
