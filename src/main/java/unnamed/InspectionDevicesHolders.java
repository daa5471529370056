/*
 * Holds the view holder for a device list row; its constructor looks up the icon, four text views
 * and a frame layout once, so the list adapter's bind step can set them directly. A view whose id
 * is missing from the inflated row is left null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class InspectionDevicesHolders {
        
        @SuppressLint("ResourceType")
        public static class DeviceItemViewHolder extends RecyclerView.ViewHolder{
        
            public ImageView iconView;
            public TextView rightTipView;
            public TextView titleView;
            public TextView titleTipView;
            public TextView subTitleView;
            /**
             * Typed as FrameLayout, so the view with this id must be a FrameLayout or the cast in
             * the constructor throws ClassCastException.
             */
            public FrameLayout signLayout;
            public DeviceItemViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.iv_devices_list_item_icon);
                rightTipView = (TextView) itemView.findViewById(R.id.tv_devices_list_item_right_tip);
                titleView = (TextView) itemView.findViewById(R.id.tv_devices_list_item_title);
                titleTipView = (TextView) itemView.findViewById(R.id.tv_devices_list_item_title_tip);
                subTitleView = (TextView) itemView.findViewById(R.id.tv_devices_list_item_sub_title);
                signLayout = (FrameLayout) itemView.findViewById(R.id.fl_qian_dao);
            }
        }
    
}
