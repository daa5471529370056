/*
 * Bundles three strings set by its only constructor and implements InspectionListItem, so it fits
 * lists of that type. The fields stay public and writable after construction.
 */
package com.belnevio.propertycommunity.data.model.response;

import java.io.Serializable;

import unnamed.InspectionListItem;

@SuppressWarnings("ALL")
public class UnknownReptile implements Serializable, InspectionListItem {
    public String itemDes;
    public String devicesId;
    public String subTaskId;

    public UnknownReptile(String itemDes, String devicesId, String subTaskId) {
        this.itemDes = itemDes;
        this.devicesId = devicesId;
        this.subTaskId = subTaskId;
    }
}
