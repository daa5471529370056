/*
 * Binds each Comment of a ticket thread to a row showing the avatar, author name, linkified text,
 * date and an attachment grid. A comment counts as the current user's when its author name equals
 * the stored user name, which picks between the user's own head image and the admin drawable.
 * Tapping an image attachment opens PhotoViewPagerActivity with only that comment's image urls and
 * the tapped image's index among them; long-pressing the text copies it.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Attachment;
import com.belnevio.propertycommunity.data.model.response.helpcenter.Comment;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.TicketDetailListAdapterBinder;
import unnamed.TicketDetailHolders;
import unnamed.AttachmentGridAdapter;
import unnamed.LinkifyUtils;
import unnamed.PropertyPreferences;
import unnamed.DateUtils;
import unnamed.JpushHelper;

public class HelpCenterTicketDetailListAdapter extends ListAdapter<List<Comment>> implements TicketDetailListAdapterBinder {

    /**
     * Read on every bind for the stored user name and head image.
     */
    private PropertyPreferences userSession;
    /**
     * Declares the row layout and the views the holder exposes as head, name, content, date and
     * grid_view; bindViewHolder receives that holder.
     */
    @ViewType(
            layout = R.layout.fragment_help_center_ticket_detail_list_item,
            views = {
                    @ViewField(id = R.id.help_center_ticket_detail_user_head, type = ImageView.class, name = "head"),
                    @ViewField(id = R.id.help_center_ticket_detail_user_name, type = TextView.class, name = "name"),
                    @ViewField(id = R.id.help_center_ticket_detail_content, type = TextView.class, name = "content"),
                    @ViewField(id = R.id.tv_help_list_item_date, type = TextView.class, name = "date"),
                    @ViewField(id = R.id.kf5_feed_back_detai_grid_view, type = GridView.class, name = "grid_view"),

            }
    )
    public final int viewType = 0;

    /**
     * A trailing dot also gives an empty extension, so "a." gives "".
     */
    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public HelpCenterTicketDetailListAdapter(Context context) {
        super(context);
        userSession = new PropertyPreferences(context);
    }

    @Override
    public void bindViewHolder(TicketDetailHolders.TicketDetailViewHolder holder, int position) {
        final Comment comment = getItems().get(position);
        // A null or empty author becomes "" so the equals call below works; such a comment counts
        // as another user's unless the stored user name is also empty.
        if (TextUtils.isEmpty(comment.authorName)) {
            comment.authorName = "";
        }
        if (!comment.authorName.equals(userSession.getKf5UserName())) {
            Glide.with(holder.head.getContext())
                    .load(Integer.valueOf(R.drawable.ticket_admin))
                    .into(holder.head);
        } else if (!TextUtils.isEmpty(userSession.getUserHeadImage())) {
            Glide.with(holder.head.getContext()).load(userSession.getUserHeadImage()).into(holder.head);
        }

        LinkifyUtils.setHtmlText(holder.content.getContext(), holder.content, comment.content, 3);
        // Returning false leaves the long press unconsumed after the text is copied.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                JpushHelper.copyToClipboard(comment.content, v.getContext());
                return false;
            }
        });
        holder.date.setText(DateUtils.formatDate(comment.createdAt));
        holder.name.setText(comment.authorName);
        // The grid gets a fresh adapter on every bind and is hidden for comments without
        // attachments.
        if (comment.mAttachmentList != null && comment.mAttachmentList.size() > 0) {
            AttachmentGridAdapter attachmentAdapter = new AttachmentGridAdapter(holder.grid_view.getContext(), comment.mAttachmentList);
            holder.grid_view.setVisibility(View.VISIBLE);
            holder.grid_view.setAdapter(attachmentAdapter);
            holder.grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击图片
                    boolean isImage = JpushHelper.isImageFileName(extensionOf(comment.mAttachmentList.get(position).name));
                    // The extension is the part after the last dot, e.g. "a.jpg" gives "jpg" and
                    // "a.b.jpg" gives "jpg"; a name without a dot has none. Only image attachments go into the
                    // viewer list, and nothing opens when the tapped one is not an image.
                    List<String> picList = new ArrayList<>();
                    // Index of the tapped image within picList, not within all attachments: for
                    // a.jpg, b.pdf and c.png with a tap on c.png, picList holds two urls and
                    // picPosition is 1.
                    int picPosition = 0;
                    if (isImage) {
                        for (int i = 0; i < comment.mAttachmentList.size(); i++) {
                            Attachment attachment = comment.mAttachmentList.get(i);
                            if (JpushHelper.isImageFileName(extensionOf(attachment.name))) {
                                if (i == position) {
                                    picPosition = picList.size();
                                }
                                picList.add(attachment.content_url);

                            }

                        }

                        Intent intent = new Intent(view.getContext(),
                                PhotoViewPagerActivity.class);
                        intent.putExtra("picList", (Serializable) picList);
                        intent.putExtra("position", picPosition);//界面初始加载图片
                        intent.putExtra("type", 3);
                        view.getContext().startActivity(intent);
                    }


                }
            });

        } else {
            holder.grid_view.setVisibility(View.GONE);
        }

    }


}
