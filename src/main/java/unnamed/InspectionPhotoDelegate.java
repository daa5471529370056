/*
 * Renders the photo header row of an inspection list and lets the user open or delete its
 * pictures. The delegate claims rows whose item is an InspectionAdvertisementData. Every header
 * holder it creates shares the one picture adapter built in the constructor, and each bind refills
 * that adapter with the row's picData. Tapping a picture opens a pager activity over the whole
 * list. A long press, allowed only for some type and status values, deletes a local picture from
 * disk, from the devicePic table and from the adapter, while a picture whose path starts with
 * "http" is refused with a snackbar instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.BMapManager;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionAdvertisementData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectionPhotoDelegate extends AdapterDelegate<List<InspectionListItem>> {

    LayoutInflater inflater;

    /**
     * One adapter serves all header holders, and each bind resets its items and its click
     * listener.
     */
    MyInspectionDetailImageViewRecyclerViewAdapter picAdapter;
    Activity activity;
    BriteDatabase database;
    String subTaskId;
    String status;
    /**
     * Compared against 3, 4 and 5 on a long press; any of those values disables deletion.
     */
    int type;
    /**
     * Anchor view for the snackbar shown when an uploaded picture is long-pressed.
     */
    View rootView;
    public InspectionPhotoDelegate(Activity activity,
                                   View root,
                                   BriteDatabase database,
                                   String status,
                                   int type,
                                   String subTaskId) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.type = type;
        this.status = status;
        this.subTaskId = subTaskId;
        this.rootView = root;
        picAdapter = new MyInspectionDetailImageViewRecyclerViewAdapter(this.activity);
        this.database = database;

    }

    @Override
    protected boolean isForViewType(List<InspectionListItem> items, int position) {
        return items.get(position) instanceof InspectionAdvertisementData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        PhotoHeaderHolder holder = new PhotoHeaderHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_head_photo, parent, false));

        // The shared adapter is attached here, once per created holder, not on each bind.
        holder.photoList.setAdapter(picAdapter);
        holder.photoList.setItemAnimator(new DefaultItemAnimator());
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<InspectionListItem> items,
                                    int position,
                                    RecyclerView.ViewHolder holder,
                                    List<Object> payloads) {

        InspectionAdvertisementData ad = (InspectionAdvertisementData) items.get(position);
        final List<InspectionSubTaskPicData> picList = ad.picData;

        final PhotoHeaderHolder headHolder = (PhotoHeaderHolder)holder;

        // When picList is null or empty, only the empty image is shown. picAdapter drops the
        // listener and items an earlier bind gave it.
        if (picList == null || picList.isEmpty()) {
            headHolder.emptyView.setVisibility(View.VISIBLE);
            picAdapter.setOnImageClickListener(null);
            picAdapter.setItems(new ArrayList<InspectionSubTaskPicData>());
            picAdapter.notifyDataSetChanged();
        } else {
            headHolder.emptyView.setVisibility(View.GONE);
            picAdapter.setOnImageClickListener(new MyInspectionDetailImageViewRecyclerViewAdapter.OnImageClickListener() {

                @Override
                public void onImageClick(int position) {
                    // The extras give the viewer the full picture list and the tapped index, so it
                    // can page from that picture. "type" is always 0 from this delegate.
                    Intent intent = new Intent(BMapManager.getContext(), PhotoViewPagerActivity.class);
                    intent.putExtra("picList", (Serializable) picList);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                }

                @Override
                public void onImageLongClick(final int position) {
                    // Deletion is allowed only when status is "0" and type is none of 3, 4 or 5.
                    // In every other case a long press does nothing.
                    if (type != 3 &&
                        type != 4 &&
                        type != 5 &&
                        "0".equals(status)) {
                        final String path = picList.get(position).picUrl;
                        final String picId = picList.get(position).picId;
                        // An "http" path marks a picture already on the server, which is not
                        // removed. Any other path is treated as a local file.
                        if (path.startsWith("http")) {
                            Snackbar snackbar = Snackbar.make(rootView, "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));

                            snackbar.show();
                        } else {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }

                            // The row is matched on both the sub-task id this delegate was built
                            // with and the picture's id, so a picture with the same id under
                            // another sub-task is left alone.
                            int row = database.delete("devicePic",
                                    "subTaskID= ? AND picId = ?",
                                    subTaskId, picId);

                            if (row > 0) {
                                AppLogger.logDebug("删除图片成功");
                            }

                            // The list entry is removed even when no database row matched, so the
                            // screen stays in step with the deleted file.
                            picAdapter.getItems().remove(position);
                            picAdapter.notifyDataSetChanged();

                            // When the last picture is removed, the empty image is shown again
                            // without waiting for a rebind.
                            if (picAdapter.getItemCount() == 0) {
                                headHolder.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
            picAdapter.setItems(picList);
        }
    }

    /**
     * Holds the picture list view and the image shown when there are no pictures.
     */
    static class PhotoHeaderHolder extends RecyclerView.ViewHolder {

        public RecyclerView photoList;
        public ImageView emptyView;

        public PhotoHeaderHolder(View itemView) {
            super(itemView);

            photoList = (RecyclerView)itemView.findViewById(R.id.detail_images_list);
            emptyView = (ImageView)itemView.findViewById(R.id.lv_detail_empty);
        }
    }
}
