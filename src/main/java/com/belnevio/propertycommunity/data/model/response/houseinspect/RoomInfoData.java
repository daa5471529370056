/*
 * Response payload with a list of Integer values and a map from Integer keys to CheckStruct lists;
 * both are stored and returned as the same references.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;
import java.util.Map;

public class RoomInfoData extends Data {
    private List<Integer> floorList;

    /**
     * A missing key yields null from get, not an empty list.
     */
    private Map<Integer,List<CheckStruct>> floorRoomList;


    public List<Integer> getFloorList() {
        return floorList;
    }

    public Map<Integer, List<CheckStruct>> getFloorRoomList() {
        return floorRoomList;
    }

    public void setFloorList(List<Integer> floorList) {
        this.floorList = floorList;
    }

    public void setFloorRoomList(Map<Integer, List<CheckStruct>> floorRoomList) {
        this.floorRoomList = floorRoomList;
    }
}
