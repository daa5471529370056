/*
 * Routes RecyclerView holder creation and binding for the quality-check detail image list to the
 * adapter, which must also implement QualityCheckDetailImageBinder.
 * checkBinderInterfaceImplemented rejects other adapters. onCreateViewHolder inflates the image
 * item layout and hands the new holder to initViewHolder. onBindViewHolder passes each holder and
 * position to bindItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityCheckDetailImageDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public int getViewTypeCount() {
        // Only type 0 exists; onCreateViewHolder throws IllegalArgumentException for any other
        // value.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof QualityCheckDetailImageBinder)) {
            throw new RuntimeException("The adapter class QualityCheckDetailImageViewRecyclerViewAdapter must implement the binder interface QualityCheckDetailImageViewRecyclerViewAdapterBinder ");
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // This cast is needed to reach getInflater; an adapter of another class fails here with a
        // ClassCastException.
        QualityCheckDetailImageViewRecyclerViewAdapter annotatedAdapter = (QualityCheckDetailImageViewRecyclerViewAdapter) adapter;
        switch(viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                View view = annotatedAdapter.getInflater().inflate(R.layout.fragment_quality_detail_sub_list_image_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new QualityCheckDetailViewHolders.ImageViewHolder(view);
                ((QualityCheckDetailImageBinder) adapter).initViewHolder((QualityCheckDetailViewHolders.ImageViewHolder) viewHolder, view, parent);
                return viewHolder;
            }
            default:
                    throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        QualityCheckDetailImageBinder annotatedAdapter = (QualityCheckDetailImageBinder) adapter;
        // Any holder not made by onCreateViewHolder above is rejected with an
        // IllegalArgumentException instead of being bound.
        if (viewHolder instanceof QualityCheckDetailViewHolders.ImageViewHolder) {
            annotatedAdapter.bindItem((QualityCheckDetailViewHolders.ImageViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
