/*
 * Serializable holder for one help-center attachment; the size is kept as text, not as a number.
 */
package com.belnevio.propertycommunity.data.model.response.helpcenter;

import java.io.Serializable;

public class Attachment implements Serializable {
    public int id;
    public String name;
    public String token;
    public String size;
    public String content_url;
}
