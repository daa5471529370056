package com.belnevio.propertycommunity.ui.update;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * Reply of the version check: tag "0" = no newer version, "1"/"2" = update; url and newVersion.
 */
public class UpdateVersionData extends Data {
    private String tag;
    private String url;
    private String newVersion;

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getNewVersion() {
        return newVersion;
    }
}
