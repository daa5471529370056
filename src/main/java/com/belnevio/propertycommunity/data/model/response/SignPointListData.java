package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * A sign point in the list: valid "0" is active, anything else stopped.
 */
public class SignPointListData extends ListData {
    private String id;
    private String name;
    private String valid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
