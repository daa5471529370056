/*
 * Response payload that pairs a list of BatchInfo entries with a map from Integer keys to
 * HouseInspectInfo lists; both stay null until they are set.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;
import java.util.Map;

public class BatchInfoData extends Data {

    /**
     * Keys are boxed Integers, so a lookup with an int autoboxes; an absent key returns null
     * rather than an empty list.
     */
    private Map<Integer, List<HouseInspectInfo>> batchBuilding;
    private List<BatchInfo> batchList;

    public Map<Integer, List<HouseInspectInfo>> getBatchBuilding() {
        return batchBuilding;
    }

    public void setBatchBuilding(Map<Integer, List<HouseInspectInfo>> batchBuilding) {
        this.batchBuilding = batchBuilding;
    }

    public List<BatchInfo> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<BatchInfo> batchList) {
        this.batchList = batchList;
    }
}
