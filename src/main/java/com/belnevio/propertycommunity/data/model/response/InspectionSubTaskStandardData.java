/*
 * Groups inspection items under one standard id and name. Its toString prints the nested itemList
 * through each item's own toString.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class InspectionSubTaskStandardData extends Data {
    public String standardId;
    public String standardName;
    public List<InspectionSubTaskItemData> itemList;

    @Override
    public String toString() {
        return "InspectionSubTaskStandardData{" +
                "standardId='" + standardId + '\'' +
                ", standardName='" + standardName + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
