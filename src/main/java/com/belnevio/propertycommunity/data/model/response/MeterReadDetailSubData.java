package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * The building unit that a group of meter rows belongs to.
 */
public class MeterReadDetailSubData extends ListData {
    public String unitCode;
    public String unitName;

    public MeterReadDetailSubData() {
    }
}
