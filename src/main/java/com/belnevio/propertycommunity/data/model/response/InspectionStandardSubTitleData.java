/*
 * Carries one subtitle string as a Java-serializable InspectionListItem, set through the only
 * constructor.
 */
package com.belnevio.propertycommunity.data.model.response;

import java.io.Serializable;

import unnamed.InspectionListItem;

public class InspectionStandardSubTitleData implements Serializable, InspectionListItem {
    public String title;

    public InspectionStandardSubTitleData(String title) {
        this.title = title;
    }
}
