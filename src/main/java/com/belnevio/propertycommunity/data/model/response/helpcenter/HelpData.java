/*
 * Holds the payload shapes a help-center response can carry: untyped maps for posts, a user and
 * requests, typed lists of comments and attachments, and paging counters.
 */
package com.belnevio.propertycommunity.data.model.response.helpcenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpData implements Serializable {
    /**
     * Each entry is an untyped string map, so callers read values by key and must handle keys that
     * are missing.
     */
    public List<Map<String, String>> posts;
    public Map<String, Object> post;
    public Map<String, Object> user;
    /**
     * Declared as a list of HashMap rather than Map, unlike posts, so only HashMap instances can
     * be stored.
     */
    public List<HashMap<String, String>> requests;
    public Map<String, Object> request;

    public int count;
    public int next_page;
    public int previous_page;
    public List<Comment> comments;
    public List<Attachment> attachments;

    /**
     * Leaves out request, comments and attachments, so those never appear in the printed text.
     */
    @Override
    public String toString() {
        return "HelpData{" +
                "posts=" + posts +
                ", post=" + post +
                ", user=" + user +
                ", requests=" + requests +
                ", count=" + count +
                ", next_page=" + next_page +
                ", previous_page=" + previous_page +
                '}';
    }
}
