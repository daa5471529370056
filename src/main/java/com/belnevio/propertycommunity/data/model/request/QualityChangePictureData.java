/*
 * Pair of picture addresses, a full-size URL and a small one, as held in a score item's
 * pictureList; both are plain strings with no format checks.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityChangePictureData extends Data {
    private String pictureUrl;
    private String pictureSmallUrl;

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as pictureUrl='null'.
     */
    @Override public String toString() {
        return "QualityChangePictureData{"
            + "pictureUrl='"
            + pictureUrl
            + '\''
            + ", pictureSmallUrl='"
            + pictureSmallUrl
            + '\''
            + '}';
    }
}
