/*
 * Wraps a list of InspectionSubTaskPicData so it can stand as an InspectionListItem and be
 * Java-serialized.
 */
package com.belnevio.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

import unnamed.InspectionListItem;

public class InspectionAdvertisementData implements Serializable, InspectionListItem {

    public List<InspectionSubTaskPicData> picData;
}
