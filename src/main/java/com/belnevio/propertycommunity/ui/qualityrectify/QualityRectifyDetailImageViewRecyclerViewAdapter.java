/*
 * Shows the pictures of one rectification item, identified by index, loading each URL into a
 * 200×150 cropped image with Glide. Taps and long presses on a row report index and position to
 * listener. When the list has fewer than 10 entries, showAddButton is on, and the last entry has
 * no URL, that slot shows a placeholder, and tapping it calls addListener with recyclerView and
 * index. setItems replaces the list and redraws every row.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.QualityRectifyDetailImageAdapterBinder;
import unnamed.QualityRectifyDetailImageHolders;

public class QualityRectifyDetailImageViewRecyclerViewAdapter extends ListAdapter<List<QualityRectifyPictureData>> implements QualityRectifyDetailImageAdapterBinder {

    /**
     * The only view type; the annotation names the item layout and its single image view.
     */
    @ViewType(
            layout = R.layout.fragment_quality_detail_sub_list_image_item,
            initMethod = true,
            views = {
                    @ViewField(id = R.id.quality_detail_images, name = "images", type = ImageView.class)
            }
    )
    public final int viewType = 0;
    private QualityCheckTaskDetailAdapter.ItemListener addListener;
    private QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener listener;
    /**
     * Identifies which parent item these pictures belong to; every listener and addListener call
     * passes it back.
     */
    private int index;
    private boolean showAddButton = true;
    /**
     * Handed back to addListener so the receiver knows which picture list asked to add.
     */
    private RecyclerView recyclerView;

    public QualityRectifyDetailImageViewRecyclerViewAdapter(Context context, int index, QualityCheckTaskDetailAdapter.ItemListener addListener, RecyclerView recyclerView) {
        super(context);
        this.index = index;
        this.addListener = addListener;
        this.recyclerView = recyclerView;
    }

    public void setListener(QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<QualityRectifyPictureData> items) {
        // Keeps the caller's list itself, not a copy, so the add-slot check sees that list's
        // current size at bind time.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(
            QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder holder,
            final int position) {

        final QualityRectifyPictureData data = getItems().get(position);
        AppLogger.logDebug("picUrl------>" + data.getPictureUrl());

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onImageLongClick(index, position);
                }
                // Returning false leaves the long press unhandled, so Android may also deliver the
                // click below when the finger lifts.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(index, position);
                }
            }
        });

        // The last, empty slot (fewer than 10 pictures) acts as the "add picture" button
        if (items.size() >= 10 || position != items.size() - 1 || !showAddButton || (data.getPictureUrl() != null && !data.getPictureUrl().isEmpty())) {
            // Normal picture: drops any add-slot click listener a recycled holder may still carry
            // before loading the URL.
            holder.imageView.setOnClickListener(null);
            holder.imageView.setClickable(false);
            Glide.with(holder.imageView.getContext())
                    .load(data.getPictureUrl())
                    .centerCrop()
                    .crossFade()
                    .override(200, 150)
                    .into(holder.imageView);
        } else {
            // Stops any pending Glide load into this recycled view so it can't overwrite the
            // placeholder. For example, with 3 entries, showAddButton on and no URL in the third,
            // position 2 lands here.
            Glide.clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.bg_photo_nor);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showAddButton is checked again at tap time, since it may have been switched
                    // off after this row was bound.
                    if (addListener != null && showAddButton) {
                        addListener.onRecyclerItem(recyclerView, index);
                    }
                }
            });
        }
    }

    /**
     * Nothing is prepared when a holder is created; all wiring happens per bind.
     */
    @Override
    public void setupViewHolder(
            QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder holder,
            View itemView,
            ViewGroup parent) {

    }

    /**
     * Affects only rows bound afterwards; no redraw is requested here.
     */
    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }
}
