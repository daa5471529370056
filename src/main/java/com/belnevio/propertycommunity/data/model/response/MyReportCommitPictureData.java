/*
 * Holds the URLs of one submitted report picture, picUrl and picSmallUrl, with plain accessors and
 * a toString that prints both.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MyReportCommitPictureData extends ListData {
    private String picUrl;
    /**
     * Null until set; nothing in this class checks that both URLs are present.
     */
    private String picSmallUrl;

    public String getPicSmallUrl() {
        return picSmallUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicSmallUrl(String picSmallUrl) {
        this.picSmallUrl = picSmallUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return "MyReportCommitPictureData{" +
                "picUrl='" + picUrl + '\'' +
                ", picSmallUrl='" + picSmallUrl + '\'' +
                '}';
    }
}
