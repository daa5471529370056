/*
 * Shows the pictures of an inspection sub-task as a list of thumbnails, using one view type that
 * the annotated-adapter binder and holder types build from the annotation below. Each bind loads
 * the small image, or the full image when no small one exists, and forwards taps and long presses
 * by position to an optional listener.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.InspectionDetailImageBinder;
import unnamed.InspectionDetailImageHolders;

public class MyInspectionDetailImageViewRecyclerViewAdapter
        extends ListAdapter<List<InspectionSubTaskPicData>>
        implements InspectionDetailImageBinder {

  /**
   * Declares the one row layout, with its ImageView exposed to the holder as "images".
   */
  @ViewType(
          layout = R.layout.fragment_inspection_detail_sub_list_image_item,
          views = {
                  @ViewField(id = R.id.lv_detail_images, name = "images", type = ImageView.class)
          },
          initMethod = true
  ) public final int viewType;

  private OnImageClickListener listener;

  public MyInspectionDetailImageViewRecyclerViewAdapter(Context context) {
    super(context);
    viewType = 0;
  }

  public void setOnImageClickListener(OnImageClickListener listener) {
    this.listener = listener;
  }

  /**
   * The listener objects are replaced on every bind because holders are recycled. The captured
   * position is the one current at bind time.
   */
  @Override public void bindImage(InspectionDetailImageHolders.ImageViewHolder imageViewHolder, final int position) {
    final InspectionSubTaskPicData data = getItems().get(position);
    // When smallUrl is empty, picUrl is loaded instead. Each image is decoded at 200 by 150 pixels
    // and center-cropped.
    Glide.with(imageViewHolder.imageView.getContext()).load(TextUtils.isEmpty(data.smallUrl) ? data.picUrl : data.smallUrl)
            .placeholder(R.drawable.order_camera)
            .centerCrop()
            .crossFade()
            .override(200, 150).into(imageViewHolder.imageView);
    imageViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        if (listener != null) {
          MyInspectionDetailImageViewRecyclerViewAdapter.this.listener.onImageLongClick(position);
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
      }
    });

    imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          MyInspectionDetailImageViewRecyclerViewAdapter.this.listener.onImageClick(position);
        }
      }
    });
  }

  @Override public void onImageItemCreated(InspectionDetailImageHolders.ImageViewHolder viewHolder, View rootView, ViewGroup parent) {

  }

  public interface OnImageClickListener {
    void onImageLongClick(int position);

    void onImageClick(int position);
  }
}
