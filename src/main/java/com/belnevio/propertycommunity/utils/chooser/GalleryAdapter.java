/*
 * Feeds a list of image Uris into grid cells, one ImageView per item, and reports taps to one
 * optional listener. The @ViewType field declares the item layout and its image view, which the
 * annotatedadapter library turns into the PhotoViewHolder handed to bindViewHolder. Items come
 * from the ListAdapter base through getItems, and GalleryActivity fills them by calling setItems.
 */
package com.belnevio.propertycommunity.utils.chooser;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GalleryAdapterBinder;
import unnamed.GalleryViewHolders;

public class GalleryAdapter extends ListAdapter<List<Uri>> implements GalleryAdapterBinder {

    private OnItemClickListener listener;

    /**
     * Receives the Uri of the tapped cell; GalleryActivity uses it as its result.
     */
    interface OnItemClickListener {
        void onItemClick(Uri uri);
    }

    public GalleryAdapter(Context context) {
        super(context);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @ViewType(
            layout = R.layout.activity_gallery_item_photo,
            views = {
                    @ViewField(
                            id = R.id.gallery_item_iv_photo,
                            name = "image",
                            type = ImageView.class)
            },
            initMethod = true
    )
    public final int itemType = 0;


    /**
     * Left empty because the click handler is attached in every bind instead.
     */
    @Override
    public void onViewHolderCreated(GalleryViewHolders.PhotoViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindViewHolder(GalleryViewHolders.PhotoViewHolder viewHolder, final int position) {
        // Every image is center-cropped and decoded at 120 by 120 pixels, whatever the cell's
        // actual size.
        Glide.with(viewHolder.image.getContext())
                .load(getItems().get(position))
                .centerCrop()
                .override(120, 120)
                .into(viewHolder.image);
        // The handler looks the item up at tap time by the position captured at bind, and does
        // nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getItems().get(position));
                }
            }
        });

    }
}
