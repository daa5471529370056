package unnamed;

import android.view.View;
import android.view.ViewGroup;

/*
Binder methods the devices list adapter implements for binding and creating its view holders.
*/
public interface InspectionDevicesListBinder {


    /**
     * Called on every bind of a device item holder.
     */
    void bindItem(InspectionDevicesHolders.DeviceItemViewHolder holder, int position);
    /**
     * Called once per holder, right after creation and before its first bind.
     */
    void onItemCreated(InspectionDevicesHolders.DeviceItemViewHolder holder, View itemView, ViewGroup parent);

}
