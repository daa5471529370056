package unnamed;

import android.support.v7.widget.RecyclerView;

import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;

/**
 * Sets the load-more footer of a PullLoadMoreRecyclerView's list, which the list carries as its
 * tag: Start when a list came back empty, Normal while more pages may follow, TheEnd after the
 * last page. A list without a footer is left alone.
 */
public final class LoadingFooterHelper {

    private LoadingFooterHelper() {
    }

    public static void setState(RecyclerView recyclerView, LoadingFooter.State state) {
        Object footer = recyclerView.getTag();
        if (footer instanceof LoadingFooter) ((LoadingFooter) footer).setState(state);
    }

    /** Same as setState. */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        setState(recyclerView, state);
    }

    /** Same as setState. */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        setState(recyclerView, state);
    }
}
