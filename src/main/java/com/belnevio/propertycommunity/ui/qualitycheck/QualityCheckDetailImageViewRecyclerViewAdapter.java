/*
 * Binds a list of quality-check score pictures to image tiles, loading each picture URL with
 * Glide, centre-cropped at 200x150. Clicks and long clicks on a tile go to an optional
 * OnImageActionListener, with the owner position given at construction plus the picture's index.
 * When the list is shorter than ten and add mode is on, a last entry without a URL becomes a
 * placeholder. A click on that placeholder asks the ItemListener to add a picture, passing the
 * supplied RecyclerView and the same owner position.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.QualityCheckDetailImageBinder;
import unnamed.QualityCheckDetailViewHolders;

public class QualityCheckDetailImageViewRecyclerViewAdapter extends ListAdapter<List<QualityCheckScorePictureData>> implements QualityCheckDetailImageBinder {
    /**
     * Fixed at construction and sent as the first argument of every callback, so one adapter
     * always reports for one owning position.
     */
    private int position;
    private QualityCheckTaskDetailAdapter.ItemListener addListener;
    /**
     * Checked both when a tile is bound and when the placeholder is clicked. Switching it off
     * therefore stops an already-bound placeholder from reacting, even before the list is rebound.
     */
    private boolean showAddButton = true;
    private RecyclerView recyclerView;
    public QualityCheckDetailImageViewRecyclerViewAdapter(Context context, int position
            , QualityCheckTaskDetailAdapter.ItemListener addListener, RecyclerView recyclerView) {
        super(context);
        this.position = position;
        this.addListener = addListener;
        this.recyclerView = recyclerView;
    }

    public interface OnImageActionListener {
        void onImageLongClick(int position, int index);

        void onImageClick(int position, int index);
    }

    /**
     * Optional; with none set, tile clicks and long clicks do nothing.
     */
    private OnImageActionListener listener;

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<QualityCheckScorePictureData> pictures) {
        // Keeps the caller's list itself rather than a copy, and redraws every tile.
        items = pictures;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(final QualityCheckDetailViewHolders.ImageViewHolder holder, final int position) {
        final QualityCheckScorePictureData data = getItems().get(position);
        AppLogger.logDebug("picUrl------>" + data.getPictureUrl());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onImageLongClick(QualityCheckDetailImageViewRecyclerViewAdapter.this.position, position);
                }
                // Returning false leaves the long press unconsumed, so the framework can still
                // deliver a click to the tile when the finger lifts.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onImageClick(QualityCheckDetailImageViewRecyclerViewAdapter.this.position, position);
                }
            }
        });
        // Holders are recycled, so any placeholder click handler from an earlier binding is
        // removed before this binding decides.
        holder.imageView.setOnClickListener(null);
        holder.imageView.setClickable(false);
        // Example: with 4 items, position 3 becomes the placeholder if its URL is null or empty.
        // With 10 or more items, or with add mode off, every tile including the last is loaded as
        // a normal picture.
        if (items.size() < 10 && (position == items.size() - 1) && showAddButton) {
            if (null == data.getPictureUrl() || data.getPictureUrl().isEmpty()) {
                // Cancels any Glide load still aimed at this recycled view, so it cannot overwrite
                // the placeholder image.
                Glide.clear(holder.imageView);
                holder.imageView.setImageResource(R.drawable.bg_photo_nor);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != addListener && showAddButton) {
                            // Reports the owner position, not the tile's own index.
                            addListener.onRecyclerItem(recyclerView, QualityCheckDetailImageViewRecyclerViewAdapter.this.position);
                        }
                    }
                });
            } else {
                Glide.with(holder.imageView.getContext())
                        .load(data.getPictureUrl())
                        .centerCrop()
                        .crossFade()
                        .override(200, 150)
                        .into(holder.imageView);
            }
        } else {
            Glide.with(holder.imageView.getContext())
                    .load(data.getPictureUrl())
                    .centerCrop()
                    .crossFade()
                    .override(200, 150)
                    .into(holder.imageView);
        }
    }

    @Override
    public void initViewHolder(QualityCheckDetailViewHolders.ImageViewHolder qualityCheckDetailImageViewHolder, View view, ViewGroup viewGroup) {

    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    @ViewType(initMethod = true, layout = R.layout.fragment_quality_detail_sub_list_image_item,
            views = @ViewField(id = R.id.quality_detail_images, name = "images", type = ImageView.class))
    public final int viewType = 0;
}
