package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list adapter's sticky headers, read by SectionDecoration: items with the same header id form
 * one group under one header.
 */
public interface AdapterCallbacks<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    /**
     * Null means the list has no headers.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
