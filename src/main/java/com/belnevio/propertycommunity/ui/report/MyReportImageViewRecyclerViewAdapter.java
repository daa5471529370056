/*
 * Displays report pictures given as a list of URL strings, loading each into an ImageView with
 * Glide and forwarding taps and long presses to an optional OnImageActionListener. The annotated
 * view type supplies the row layout and its image view. The base ListAdapter holds the items, and
 * setData swaps in a new list. The listener may be set at any time after construction; until it is
 * set, taps are ignored.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.ReportImageAdapterBinder;
import unnamed.ReportImageHolders;

public class MyReportImageViewRecyclerViewAdapter extends ListAdapter<List<String>> implements ReportImageAdapterBinder {

    /**
     * Callback for image taps. bindViewHolder passes the adapter's reportType as the first
     * argument and the bound position as the second.
     */
    public interface OnImageActionListener {
        void onImageClick(int position, int itemSubPosition);

        void onImageLongClick(int position, int itemSubPosition);
    }

    private OnImageActionListener itemListener;
    private int reportType;
    private QualityCheckTaskDetailAdapter.ItemListener detailListener;
    private RecyclerView recyclerView;

    /**
     * This is the single view type; its layout and image view are declared by the annotation.
     * initMethod = true pairs with the setupViewHolder hook, which is empty here.
     */
    @ViewType(
            layout = R.layout.fragment_my_report_sub_list_image_item,

            views = {
                    @ViewField(
                            id = R.id.my_report_detail_images,
                            name = "images",
                            type = ImageView.class)
            },

            initMethod = true
    )

    public final int viewType;

    /**
     * The constructor keeps the report type that every click callback reports. viewType is fixed
     * at 0 because there is only one view type.
     */
    public MyReportImageViewRecyclerViewAdapter(Context context, int reportType,
                                                QualityCheckTaskDetailAdapter.ItemListener itemListener, RecyclerView rv) {
        super(context);
        this.viewType = 0;
        this.reportType = reportType;
        this.detailListener = itemListener;
        this.recyclerView = rv;
    }


    public void setItemListener(OnImageActionListener itemListener) {
        this.itemListener = itemListener;
    }
    /**
     * Replaces the whole URL list and redraws every row; nothing is merged with the previous
     * items.
     */
    public void setData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public void bindViewHolder(final ReportImageHolders.ImageViewHolder viewHolder, final int position1) {
        final String picUrl = getItems().get(position1);
        AppLogger.logDebug("picUrl------>" + picUrl);
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onImageLongClick(reportType, position1);
                }
                // Returning true consumes the long press.
                return true;
            }
        });

        // A plain tap is forwarded with the same arguments as a long press. With no listener set
        // it does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onImageClick(reportType, position1);
                }
            }
        });
        // Glide decodes at 200x175 pixels, centre-crops into the view and cross-fades in once
        // loaded. The request is tied to the image view's context.
        Glide.with(viewHolder.imageView.getContext())
                .load(picUrl)
                .centerCrop()
                .crossFade()
                .override(200, 175)
                .into(viewHolder.imageView);
    }

    /**
     * Nothing is prepared when a holder is created; all wiring happens on each bind.
     */
    @Override
    public void setupViewHolder(ReportImageHolders.ImageViewHolder imageViewHolder, View view, ViewGroup viewGroup) {

    }
}
