/*
 * Serializable record of one help-center comment. Gson fills the fields through the SerializedName
 * keys, and the comment also carries a send status and a public flag that have no key mapping.
 */
package com.belnevio.propertycommunity.data.model.response.helpcenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Comment implements Serializable {

    public int id;
    @SerializedName("html_content")
    public String htmlContent;
    public String content;

    @SerializedName("created_at")
    public long createdAt;//创建时间
    @SerializedName("author_id")
    public int authorId;
    @SerializedName("author_name")
    public String authorName;

    /**
     * Starts as an empty ArrayList, so a newly constructed Comment already has a list that
     * attachments can be added to.
     */
    @SerializedName("attachments")
    public List<Attachment> mAttachmentList = new ArrayList<>();
    /**
     * Null until assigned; it is otherwise one of SUCCESS, SENDING or FAILED.
     */
    public MessageStatus mMessageStatus;
    public boolean isPublic;
}
