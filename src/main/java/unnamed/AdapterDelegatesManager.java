package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each of a BaseDelegate's calls to the AdapterDelegate for the item: view types follow the
 * order the delegates were added in, and items no delegate takes go to the fallback delegate.
 */
public class AdapterDelegatesManager<T> {

    private static final int FALLBACK_VIEW_TYPE = Integer.MAX_VALUE - 1;

    private final List<AdapterDelegate<T>> delegates = new ArrayList<>();
    private AdapterDelegate<T> fallbackDelegate;

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public AdapterDelegatesManager<T> setFallbackDelegate(AdapterDelegate<T> delegate) {
        fallbackDelegate = delegate;
        return this;
    }

    /**
     * Throws when no delegate takes the item and there is no fallback.
     */
    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) return i;
        }
        if (fallbackDelegate != null) return FALLBACK_VIEW_TYPE;
        throw new IllegalStateException("No AdapterDelegate for the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDelegate(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        getDelegate(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return getDelegate(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    private AdapterDelegate<T> getDelegate(int viewType) {
        return viewType == FALLBACK_VIEW_TYPE ? fallbackDelegate : delegates.get(viewType);
    }
}
