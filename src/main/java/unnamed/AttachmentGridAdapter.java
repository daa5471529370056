/*
 * Supplies thumbnail cells for a grid of attachments. getView inflates a cell only when no
 * recycled one is offered, gives its image equal width and height, and keeps an ImageHolder in the
 * view's tag. Each call then passes the item at that position to the holder, which picks what
 * Glide loads from the file name's extension and from content_url.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Attachment;
import com.belnevio.propertycommunity.ui.helpcenter.utils.ImageBase;

import java.util.List;

public class AttachmentGridAdapter extends BaseListAdapter<Attachment> {

    public AttachmentGridAdapter(Context context, List<Attachment> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ImageHolder holder;
        // A null convertView means no recycled cell is offered, so one is inflated and sized;
        // otherwise the holder saved in its tag is reused.
        if (null == converView) {
            converView = inflateView(R.layout.kf5_grid_view_item, parent);
            holder = new ImageHolder();
            holder.image = (ImageView) findView(converView, R.id.kf5_image_view);

            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            // The size is set only when the cell is created, and recycled cells keep it.
            layoutParams.width = UiUtils.dpToPx(80);
            layoutParams.height = UiUtils.dpToPx(80);
            holder.image.setLayoutParams(layoutParams);

            converView.setTag(holder);
        } else {
            holder = (ImageHolder) converView.getTag();
        }

        // This runs for new and recycled cells alike, so a reused cell is loaded with the current
        // item.
        holder.loadImage(getItem(position));
        return converView;
    }

    class ImageHolder {
        ImageView image;

        private ImageHolder() {}

        void loadImage(Attachment attachment) {
            // The extension is the last dot-separated piece: "photo.jpg" gives "jpg", and
            // "a.b.png" gives "png". A name without a dot has no extension.
            String[] attArray = attachment.name.split("\\.");
            //是否是图片文件名
            if (JpushHelper.isImageFileName(attArray.length > 1 ? attArray[attArray.length - 1] : "")) {
                /**
                 * 代表当前的附件是网络图片
                 */
                if (attachment.content_url.startsWith("http")) {
                    // Addresses starting with "https" also pass this test, since they begin with
                    // "http".
                    Glide.with(context).load(attachment.content_url).centerCrop().into(image);
                } else {
                    // Any other content_url goes through ImageBase.a with the FILE scheme before
                    // Glide loads it.
                    Glide.with(context).load(ImageBase.a(ImageBase.Scheme.FILE, context, attachment.content_url)).centerCrop().into(image);
                }
            } else {
                // A name with no dot, or whose extension fails the image check, gets the
                // bg_photo_nor drawable.
                Glide.with(context).load(Integer.valueOf(R.drawable.bg_photo_nor)).centerCrop().into(image);
            }
        }
    }
}
