/*
 * Holds one inspection item's id, name, class, description, result, text and record id, and it can
 * be used as an InspectionListItem.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import unnamed.InspectionListItem;

public class InspectionSubTaskItemData extends Data implements InspectionListItem {

    public String itemId;
    public String itemName;
    public String itemClass;
    public String itemDesc;

    /**
     * 巡检项结果
     */
    public String itemResult;
    public String itemText;
    public String recId;

    /**
     * 是否是子项目
     */
    public boolean isSubContent;

    @Override
    public String toString() {
        return "InspectionSubTaskItemData{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemClass='" + itemClass + '\'' +
                ", itemDesc='" + itemDesc + '\'' +
                ", itemResult='" + itemResult + '\'' +
                ", itemText='" + itemText + '\'' +
                ", recId='" + recId + '\'' +
                '}';
    }
}
