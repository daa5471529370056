/*
 * Routes RecyclerView holder creation and binding for the quality-rectify navigation adapter
 * across two item kinds. onCreateViewHolder maps the view type to a layout and holder class, then
 * calls the adapter's matching on...HolderCreated hook. onBindViewHolder picks the bind method
 * from the holder's runtime class. Both methods cast the adapter, so it has to be a
 * QualityRectifyNavigationAdapter that also implements QualityRectifyNavigationBinder, and
 * checkBinderInterfaceImplemented enforces the second part up front.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyNavigationAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Class that does the work of delegating the work to the View Holders and the Adapter regarding
 * RecyclerView.Adapters.
 */
public class QualityRectifyNavigationDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Checking once here turns a missing binder interface into an immediate RuntimeException,
        // instead of a ClassCastException on the first create or bind.
        if (!(adapter instanceof QualityRectifyNavigationBinder)) {
            throw new RuntimeException(
                    "The adapter class QualityRectifyNavigationAdapter must implement the binder interface QualityRectifyNavigationAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with the view types 0 and 1 that onCreateViewHolder accepts.
        return 2;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        QualityRectifyNavigationBinder qualityRectifyNavigationBinder = (QualityRectifyNavigationBinder)adapter;

        // The holder's class, not the position, picks the bind method: a holder made for view type
        // 0 goes to bindDetailHolder and one made for view type 1 goes to bindIconHolder.
        if (holder instanceof QualityRectifyViewHolders.DetailViewHolder) {
            qualityRectifyNavigationBinder.bindDetailHolder((QualityRectifyViewHolders.DetailViewHolder)holder, position);
        } else if (holder instanceof QualityRectifyViewHolders.IconViewHolder) {
            qualityRectifyNavigationBinder.bindIconHolder((QualityRectifyViewHolders.IconViewHolder)holder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + holder.toString());
        }

    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // The cast is needed for getInflater; any other adapter class fails here with a
        // ClassCastException.
        QualityRectifyNavigationAdapter qualityRectifyNavigationAdapter = (QualityRectifyNavigationAdapter) adapter;

        // view type 0: detail item, view type 1: icon item
        if (viewType == 0) {

            // Passing parent with attachToRoot false lets the layout params resolve against the
            // RecyclerView while leaving attachment to the RecyclerView itself.
            View view = qualityRectifyNavigationAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_detail_drawer_item, parent, false);
            QualityRectifyViewHolders.DetailViewHolder detailViewHolder = new QualityRectifyViewHolders.DetailViewHolder(view);
            viewHolder = detailViewHolder;

            QualityRectifyNavigationBinder qualityRectifyNavigationBinder = (QualityRectifyNavigationBinder)adapter;
            // The hook runs once per new holder, before that holder is bound for the first time.
            qualityRectifyNavigationBinder.onDetailHolderCreated(detailViewHolder, view, parent);

        } else if (viewType == 1) {

            View view = qualityRectifyNavigationAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_detail_drawer_item_2, parent, false);
            QualityRectifyViewHolders.IconViewHolder iconViewHolder = new QualityRectifyViewHolders.IconViewHolder(view);
            viewHolder = iconViewHolder;

            QualityRectifyNavigationBinder qualityRectifyNavigationBinder = (QualityRectifyNavigationBinder)adapter;
            qualityRectifyNavigationBinder.onIconHolderCreated(iconViewHolder, view, parent);

        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return viewHolder;
    }

}
