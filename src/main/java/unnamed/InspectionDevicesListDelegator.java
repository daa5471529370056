/*
 * Connects the annotated-adapter library to MyInspectionDevicesListRecyclerViewAdapter for one row
 * type, the device list item. checkBinderInterfaceImplemented requires the adapter to implement
 * InspectionDevicesListBinder; creation inflates the device row for view type 0 through the
 * adapter's inflater, wraps it in a DeviceItemViewHolder and calls the adapter's onItemCreated
 * hook, while binding forwards to the adapter's bindItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.MyInspectionDevicesListRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class InspectionDevicesListDelegator
            implements SupportRecyclerAdapterDelegator {


            @Override public int getViewTypeCount() {
                // One view type, numbered 0, which is the only case onCreateViewHolder accepts.
                return 1;
            }

            @SuppressLint("ResourceType")
            @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int viewType) {
                // The cast comes before the holder check, so an adapter lacking the binder
                // interface throws ClassCastException here.
                InspectionDevicesListBinder binder = (InspectionDevicesListBinder) adapter;
                if (holder instanceof InspectionDevicesHolders.DeviceItemViewHolder) {
                    binder.bindItem((InspectionDevicesHolders.DeviceItemViewHolder) holder, viewType);
                    return;
                }

                // Reached only for holders this delegator did not create.
                throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
            }

            @SuppressLint("ResourceType")
            @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
                // The adapter is cast to the concrete class only to use its inflater, so this
                // delegator works with no other adapter type.
                MyInspectionDevicesListRecyclerViewAdapter b = (MyInspectionDevicesListRecyclerViewAdapter) adapter;

                switch (viewType) {
                    case 0:
                        View itemView = b.getInflater().inflate(R.layout.fragment_inspection_devices_list_item,parent,false);
                        // onItemCreated runs once per new holder before it is returned, making it
                        // the place for setup that should not repeat on each bind.
                        RecyclerView.ViewHolder viewHolder = new InspectionDevicesHolders.DeviceItemViewHolder(itemView);
                        ((InspectionDevicesListBinder)adapter).onItemCreated((InspectionDevicesHolders.DeviceItemViewHolder) viewHolder,itemView, parent);
                        return viewHolder;
                }


                throw new IllegalArgumentException("Unknown view type " + viewType);
            }


    /**
     * Throws a RuntimeException for any adapter without the binder interface, which the casts in
     * the methods above rely on.
     */
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter a) {
        if (!(a instanceof InspectionDevicesListBinder)) {
            throw new RuntimeException("The adapter class MyInspectionDevicesListRecyclerViewAdapter must implement the binder interface MyInspectionDevicesListRecyclerViewAdapterBinder ");
        }
    }

}
