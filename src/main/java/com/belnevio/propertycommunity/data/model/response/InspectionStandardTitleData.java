/*
 * Carries one title string as a Java-serializable InspectionListItem, set through the only
 * constructor.
 */
package com.belnevio.propertycommunity.data.model.response;

import java.io.Serializable;

import unnamed.InspectionListItem;

public class InspectionStandardTitleData implements Serializable, InspectionListItem {
    public String title;

    public InspectionStandardTitleData(String title) {
        this.title = title;
    }
}
