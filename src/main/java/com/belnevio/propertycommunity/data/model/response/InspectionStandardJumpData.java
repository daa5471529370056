/*
 * Carries one jumpContent string as a Java-serializable InspectionListItem, set through the only
 * constructor.
 */
package com.belnevio.propertycommunity.data.model.response;

import java.io.Serializable;

import unnamed.InspectionListItem;

public class InspectionStandardJumpData implements Serializable, InspectionListItem {
    public String jumpContent;

    public InspectionStandardJumpData(String jumpContent) {
        this.jumpContent = jumpContent;
    }
}
