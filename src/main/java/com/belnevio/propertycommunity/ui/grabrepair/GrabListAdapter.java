/*
 * Adapts a list of repair orders into rows that show the type, reason, address, a state icon, up
 * to two thumbnails and a grab button. The annotation on viewType declares the row layout and its
 * views, and bindViewHolder fills an ItemViewHolder from getItems() at the given position. A row
 * tap goes to itemClickListener and the button goes to submitListener. A thumbnail tap builds the
 * url list at that moment and opens PhotoViewPagerActivity.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.GrabListAdapterBinder;
import unnamed.GrabListHolders;
import unnamed.JpushHelper;
import unnamed.AppLogger;

public class GrabListAdapter extends ListAdapter<List<GrabListData>>
        implements GrabListAdapterBinder {

    /**
     * Declares the single row layout, view type 0, and the ids and view classes of the seven row
     * views.
     */
    @ViewType(
            layout = R.layout.fragment_grab_list_item, views = {
            @ViewField(id = R.id.iv_grab_list_heard, name = "repairStateView",
            type = ImageView.class),
            @ViewField(id = R.id.tv_grab_list_title, name = "title",
            type = TextView.class),
            @ViewField(id = R.id.tv_grab_list_sub_title, name = "subTitle",
            type = TextView.class),
            @ViewField(id = R.id.iv_grab_list_pic_1, name = "pic_1",
                                   type = ImageView.class),
            @ViewField(id = R.id.iv_grab_list_pic_2, name = "pic_2",
                                   type = ImageView.class),
            @ViewField(id = R.id.tv_grab_list_address, name = "address",
            type = TextView.class),
            @ViewField(id = R.id.btn_grab_list, name = "btn_grab",
            type = Button.class),})
    public final int viewType = 0;

    /**
     * Either listener may be null; each click handler checks before calling it.
     */
    private GrabListFragment.OnItemClickListener itemClickListener;
    private OnSubmitListener submitListener;

    public GrabListAdapter(Context context, GrabListFragment.OnItemClickListener itemClickListener, OnSubmitListener submitListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        this.submitListener = submitListener;
    }

    @Override
    public void bindViewHolder(final GrabListHolders.ItemViewHolder holder, final int position) {

        // The item is captured as final so the click handlers below send this row's order, even
        // when they fire later.
        final GrabListData item = getItems().get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onGrabSelected(item);
                }
            }
        });
        holder.titleText.setText(TextUtils.isEmpty(item.repairTypeName) ? "" : item.repairTypeName);
        holder.subtitleText.setText(TextUtils.isEmpty(item.repairreason) ? "" : item.repairreason);

        holder.addressText.setText(TextUtils.isEmpty(item.repairAddress) ? "" : item.repairAddress);
        // A missing repairState falls back to "7" before the icon lookup, as in the detail screen.
        holder.headerImage.setImageResource(JpushHelper.getRepairStateIcon(TextUtils.isEmpty(item.repairState) ? "7" : item.repairState));
        //bind  pictrue
        holder.firstPicture.setVisibility(View.GONE);
        // Holders can be reused for other rows, so both thumbnails are hidden before this row
        // decides which ones to show.
        holder.secondPicture.setVisibility(View.GONE);
        List<HashMap<String, String>> pictureList = item.pictureList;
        if (pictureList != null && !pictureList.isEmpty()) {
            List<ImageView> images = new ArrayList<ImageView>(2);
            images.add(holder.firstPicture);
            images.add(holder.secondPicture);
            for (int i = 0; i < pictureList.size(); i++) {
                HashMap<String, String> hashMap = pictureList.get(i);

                if (hashMap != null && !hashMap.isEmpty()) {
                    // Rows use the small url, and an empty one ends the loop. The thumbnail slot
                    // is the list index itself, so [null map, a] shows a in the second view and
                    // leaves the first hidden.
                    String url = hashMap.get("entireSmallUrl");
                    if (TextUtils.isEmpty(url)) {
                        break;
                    }
                    if (i <= 1) {
                        ImageView imageView = images.get(i);
                        imageView.setVisibility(View.VISIBLE);
                        // Glide decodes each thumbnail at 80 by 80 pixels instead of the full
                        // image size.
                        Glide.with(imageView.getContext()).load(url).crossFade().override(80, 80).into(imageView);
                    }
                }
            }
        }

        holder.firstPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(v.getContext(), 0, item);
            }
        });

        holder.secondPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(v.getContext(), 1, item);
            }
        });

        holder.grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onSubmit(item.repairTypeName, item.repairid);
                }
                // Logs the position captured when the row was bound.
                AppLogger.logDebug("submit by position:%d", position);
            }
        });

    }

    /**
     * Builds the viewer's list at tap time, preferring "entireUrl" and falling back to
     * "entireSmallUrl". It stops at the first entry that has neither, so maps {large a}, {small
     * b}, {}, {large d} give [a, b]. With no pictures the list stays null and is passed as a null
     * extra.
     */
    private void openPhotoViewer(Context context, int position, GrabListData item) {
        List<HashMap<String, String>> pictureList = item.pictureList;
        List<String> pictureUrls = null;
        if (pictureList != null && !pictureList.isEmpty()) {
            pictureUrls = new ArrayList<String>(pictureList.size());

            for (HashMap<String, String> hashMap : pictureList) {
                String smallUrl = hashMap.get("entireSmallUrl");
                String largeUrl = hashMap.get("entireUrl");
                if (!TextUtils.isEmpty(largeUrl)) {
                    pictureUrls.add(largeUrl);
                } else if (!TextUtils.isEmpty(smallUrl)) {
                    pictureUrls.add(smallUrl);
                } else
                    break;
            }
        }
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("picList", (Serializable) pictureUrls);
        intent.putExtra("position", position);
        intent.putExtra("type", 3);
        context.startActivity(intent);
    }

    /**
     * Receives the type name and id of the row whose grab button was tapped.
     */
    interface OnSubmitListener {
        void onSubmit(String repairTypeName, String repairId);
    }

}
