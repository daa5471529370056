/*
 * Routes RecyclerView view-holder creation and binding for the gallery adapter to the
 * GalleryAdapterBinder methods. There is one view type, 0, which inflates the photo item layout
 * into a PhotoViewHolder. The adapter then gets onViewHolderCreated once for setup and
 * bindViewHolder for each position. checkBinderInterfaceImplemented rejects an adapter that lacks
 * the binder interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.chooser.GalleryAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GalleryAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {
        // Check if the adapter implements the binder interface
        if (!(adapterInstance instanceof GalleryAdapterBinder)) {
            throw new RuntimeException("The adapter class GalleryAdapter must implement the binder interface GalleryAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // This must match the cases in onCreateViewHolder, where only type 0 is handled.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapterInstance, RecyclerView.ViewHolder vh, int position) {
        GalleryAdapterBinder adapter = (GalleryAdapterBinder) adapterInstance;
        // Any holder other than a PhotoViewHolder has no binder method and is rejected with
        // IllegalArgumentException.
        if (vh instanceof GalleryViewHolders.PhotoViewHolder) {
            adapter.bindViewHolder((GalleryViewHolders.PhotoViewHolder) vh, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapterInstance, ViewGroup parent, int viewType) {
        // The adapter must be a GalleryAdapter, because its inflater builds the item view; any
        // other class throws ClassCastException here.
        GalleryAdapter adapter = (GalleryAdapter) adapterInstance;

        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                view = adapter.getInflater().inflate( R.layout.activity_gallery_item_photo, parent, false);
                viewHolder = new GalleryViewHolders.PhotoViewHolder(view);
                break;

            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        ((GalleryAdapterBinder) adapterInstance).onViewHolderCreated((GalleryViewHolders.PhotoViewHolder) viewHolder, view, parent);

        return viewHolder;
    }
}
