/*
 * Bundles two lists from one response, collections of GdCollectionListData and feeItems of
 * GdFeeListData, each exposed through a public field and a getter/setter pair.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class GdCollectionFeeData extends Data {
    /**
     * The lists are held by reference, so a setter stores the list it is given, and later changes
     * to that list show through here.
     */
    public List<GdCollectionListData> collections;
    public List<GdFeeListData> feeItems;

    public List<GdCollectionListData> getCollections() {
        return collections;
    }

    public List<GdFeeListData> getFeeItems() {
        return feeItems;
    }

    public void setCollections(List<GdCollectionListData> collections) {
        this.collections = collections;
    }

    public void setFeeItems(List<GdFeeListData> feeItems) {
        this.feeItems = feeItems;
    }
}
