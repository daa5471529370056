/*
 * Lists the devices of an inspection task. Each row shows the device picture, its name and
 * address, a normal or abnormal result tag, a status text and a sign-in marker. The mutable mode
 * string controls both how rows look and what a tap reports. A tap sends the device's fields, the
 * task id and the current mode to the listener given at construction.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.InspectionDevicesHolders;
import unnamed.InspectionDevicesListBinder;

public class MyInspectionDevicesListRecyclerViewAdapter
        extends ListAdapter<List<InspectionSubTaskData>>
        implements InspectionDevicesListBinder {

  @ViewType(
          layout = R.layout.fragment_inspection_devices_list_item,
          views = {
                  @ViewField(id = R.id.iv_devices_list_item_icon, name = "item_icon", type = ImageView.class),
                  @ViewField(id = R.id.tv_devices_list_item_right_tip, name = "right_tip", type = TextView.class),
                  @ViewField(id = R.id.tv_devices_list_item_title, name = "title", type = TextView.class),
                  @ViewField(id = R.id.tv_devices_list_item_title_tip, name = "title_tip", type = TextView.class),
                  @ViewField(id = R.id.tv_devices_list_item_sub_title, name = "sub_title", type = TextView.class),
                  @ViewField(id = R.id.fl_qian_dao, name = "qian_dao", type = FrameLayout.class)
          },
          initMethod = true
  ) public final int viewType;

  private InspectionDevicesListFragment.OnDeviceClickListener listener;

  /**
   * mode is shared by every row. A tap in mode "0" or "3" rewrites it, and this affects how later
   * binds and later holder creations behave.
   */
  private String mode, taskId;
  private final int sourceType;

  public MyInspectionDevicesListRecyclerViewAdapter(Context context, InspectionDevicesListFragment.OnDeviceClickListener listener,
                                                    String mode, String taskId, int sourceType) {
    super(context);
    viewType = 0;
    this.listener = listener;
    this.mode = mode;
    this.taskId = taskId;
    this.sourceType = sourceType;
  }

  @Override public void bindItem(InspectionDevicesHolders.DeviceItemViewHolder holder, int position) {
    final InspectionSubTaskData data = getItems().get(position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // For example, in mode "0" a tap on a row whose isJump is "1" switches mode to "3". A
        // later tap on a row whose isJump is "0" switches it back to "0".
        if ("0".equals(mode) || "3".equals(mode)) {
          if ("1".equals(data.isJump)) {
            mode = "3";
          } else {
            mode = "0";
          }
        }

        // signIn is true only in mode "0" when latitude is non-empty, and latitude must be
        // non-null here.
        boolean signIn = "0".equals(mode) ? !data.latitude.isEmpty() : false;
        listener.onDeviceClick(data.devId, taskId,
                mode,
                data.jumpReason, sourceType, data.devName, data.subDesc, data.subTaskId,
                signIn, data.distance, data.latitude, data.longitude);
      }
    });

    // Any subResult other than "0", including null, is shown as abnormal with a red tint.
    if ("0".equals(data.subResult)) {
      holder.titleTipView.setText("正常");
      ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(holder.titleTipView.getContext(), android.R.color.holo_green_light));
    } else {
      holder.titleTipView.setText("异常");
      ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(holder.titleTipView.getContext(), android.R.color.holo_red_light));
    }

    // The sign-in marker shows only in mode "0" for a device that has a latitude and a checkIn
    // value of "0".
    if ("0".equals(mode) && !data.latitude.isEmpty() && "0".equals(data.checkIn)) {
      holder.signLayout.setVisibility(View.VISIBLE);
    } else {
      holder.signLayout.setVisibility(View.GONE);
    }

    Glide.with(holder.iconView.getContext()).load(data.devPic).placeholder(R.drawable.icon_pic).into(holder.iconView);
    holder.titleView.setText(data.devName != null ? data.devName : "");
    holder.subTitleView.setText(data.devAddr != null ? data.devAddr : "");
    // A skipped ("1") device shows the skip tag whatever its subStatus is.
    if ("1".equals(data.isJump)) {
      holder.rightTipView.setText("跳检");
    } else {
      // A null status becomes "3", which matches no case, so the status text is cleared.
      String status = data.subStatus != null ? data.subStatus : "3";
      switch (status) {
        case "0":
          holder.rightTipView.setText("进行中");
          break;
        case "1":
          holder.rightTipView.setText("完成");
          break;
        default:
          holder.rightTipView.setText("");
          break;
      }
    }
  }

  /**
   * Runs once per created holder, so these visibilities are fixed per holder. Mode "1" hides both
   * tips and mode "2" hides only the status tip. Any other mode keeps the layout's defaults.
   */
  @Override public void onItemCreated(InspectionDevicesHolders.DeviceItemViewHolder viewHolder, View rootView, ViewGroup parent) {
    if ("1".equals(mode)) {
      viewHolder.rightTipView.setVisibility(View.GONE);
      viewHolder.titleTipView.setVisibility(View.GONE);
    } else if("2".equals(mode)){
      viewHolder.rightTipView.setVisibility(View.GONE);
    }
  }

}
