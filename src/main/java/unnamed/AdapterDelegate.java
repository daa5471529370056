/*
 * Base class for one view type in a RecyclerView adapter. A subclass says which items it handles,
 * creates its ViewHolder and binds items to it. The lifecycle hooks for recycle, attach and detach
 * do nothing unless a subclass overrides them.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class AdapterDelegate<T> {
    protected abstract boolean isForViewType(T item, int position);

    protected abstract void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder,
                                             List<Object> payloads);

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /**
     * Returning false tells RecyclerView not to reuse a holder whose recycle failed, for example
     * one still running an animation; override this to allow reuse.
     */
    protected boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return false;
    }

    protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
