/*
 * Provides the shared plumbing for list adapters whose subclasses build their own rows. The
 * backing list is read for the count and the items, each row id is its position, and helpers
 * inflate layouts and cast found views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Holds the caller's list by reference, so later changes to it appear on the next getCount
     * once the adapter is notified.
     */
    private List<T> items;
    private LayoutInflater inflater;

    public BaseListAdapter( Context context,List<T> items) {
        this.context=context;
        this.items=items;
        this.inflater=LayoutInflater.from(context);
    }

    protected View inflateView(int resId, ViewGroup parent) {
        // Passing false keeps the row unattached, so the list attaches it itself while still using
        // the parent's layout params.
        return inflater.inflate(resId, parent, false);
    }

    protected <T extends View> T findView(View parentView, int resId) {
        return (T) parentView.findViewById(resId);
    }

    @Override
    public int getCount() {
        return items != null ? items.size(): 0;
    }

    @Override
    public T getItem(int position) {
        return position >= 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
