/*
 * Connects PropertyNoticeAdapter to its single notice row type. It checks that the adapter
 * implements PropertyNoticeAdapterBinder, creates rows for view type 0 with the adapter's
 * inflater, and forwards each binding to the binder's bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class PropertyNoticeAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails with a RuntimeException when the adapter lacks the binder, rather than at the cast
        // in onBindViewHolder.
        if (!(adapter instanceof PropertyNoticeAdapterBinder)) {
            //noinspection ThrowableInstanceNeverThrown
            throw new RuntimeException(
                    "The adapter class PropertyNoticeAdapter must implement the binder interface PropertyNoticeAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only view type 0 exists; onCreateViewHolder rejects every other type.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        final PropertyNoticeAdapterBinder binder = (PropertyNoticeAdapterBinder) adapter;

        // Any other holder class is rejected, because there is no binder method for it.
        if (viewHolder instanceof PropertyNoticeViewHolders.PropertyNoticeViewHolder) {
            binder.bindViewHolder((PropertyNoticeViewHolders.PropertyNoticeViewHolder) viewHolder,position);
        } else {
            //noinspection ThrowableInstanceNeverThrown
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + viewHolder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The adapter has to be a PropertyNoticeAdapter, which supplies the inflater.
        PropertyNoticeAdapter propertyNoticeAdapter = (PropertyNoticeAdapter) adapter;
        switch (viewType) {

            case 0: { // Inflate layout
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // without attaching it; the RecyclerView attaches it later.
                final View inflatedView = propertyNoticeAdapter.getInflater().inflate(R.layout.propertynotice_listview_item, parent, false);

                PropertyNoticeViewHolders.PropertyNoticeViewHolder v = new PropertyNoticeViewHolders.PropertyNoticeViewHolder(
                        inflatedView);
                return v;
            }

        }

        //noinspection ThrowableInstanceNeverThrown
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
}
