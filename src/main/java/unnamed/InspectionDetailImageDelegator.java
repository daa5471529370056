/*
 * Bridges the annotated-adapter library to MyInspectionDetailImageViewRecyclerViewAdapter for its
 * single image row type. checkBinderInterfaceImplemented confirms the adapter implements
 * InspectionDetailImageBinder; onCreateViewHolder inflates the image row for view type 0, wraps it
 * in an ImageViewHolder and lets the adapter finish setting it up, and onBindViewHolder hands
 * binding to the adapter's bindImage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class InspectionDetailImageDelegator
            implements SupportRecyclerAdapterDelegator {


            @Override public int getViewTypeCount() {
                // Only view type 0 exists, matching the single case onCreateViewHolder accepts.
                return 1;
            }

            @SuppressLint("ResourceType")
            @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int viewType) {
                // This cast relies on the adapter implementing the binder interface, which
                // checkBinderInterfaceImplemented requires.
                InspectionDetailImageBinder binder = (InspectionDetailImageBinder) adapter;
                if (holder instanceof InspectionDetailImageHolders.ImageViewHolder) {
                    // The int argument is forwarded unchanged as bindImage's position.
                    binder.bindImage((InspectionDetailImageHolders.ImageViewHolder) holder, viewType);
                    return;
                }

                // Reached only for holders this delegator did not create.
                throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
            }

            @SuppressLint("ResourceType")
            @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
                // The concrete adapter class is needed only for its inflater.
                MyInspectionDetailImageViewRecyclerViewAdapter a = (MyInspectionDetailImageViewRecyclerViewAdapter) adapter;

                switch (viewType) {
                    case 0:
                        View itemView = a.getInflater().inflate(R.layout.fragment_inspection_detail_sub_list_image_item,parent,false);
                        // The new holder goes to the adapter's onImageItemCreated hook before it
                        // is returned, so setup done there happens once per holder rather than on
                        // every bind.
                        RecyclerView.ViewHolder viewHolder = new InspectionDetailImageHolders.ImageViewHolder(itemView);
                        ((InspectionDetailImageBinder)adapter).onImageItemCreated((InspectionDetailImageHolders.ImageViewHolder) viewHolder,itemView, parent);
                        return viewHolder;
                }


                throw new IllegalArgumentException("Unknown view type " + viewType);
            }


    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter a) {
        // Throws a RuntimeException for any adapter without the binder interface, which the casts
        // in both methods above depend on.
        if (!(a instanceof InspectionDetailImageBinder)) {
            throw new RuntimeException("The adapter class MyInspectionDetailImageViewRecyclerViewAdapter must implement the binder interface MyInspectionDetailImageViewRecyclerViewAdapterBinder ");
        }
    }

}
