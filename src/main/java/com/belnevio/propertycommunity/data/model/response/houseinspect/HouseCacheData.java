/*
 * Response payload bundling three lists of HouseInspectInfo, two maps from Integer keys to
 * HouseInspectInfo lists, and a prefix string. Every field stays null until its setter runs.
 * Getters return the stored objects themselves, so edits made through them change this instance.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;
import java.util.Map;

public class HouseCacheData  extends Data {
    private List<HouseInspectInfo> builderList;
    private List<HouseInspectInfo> levelList;
    private List<HouseInspectInfo> positionList;
    /**
     * Map values are whole lists; get with an absent key returns null, so callers must check
     * before iterating.
     */
    private Map<Integer, List<HouseInspectInfo>> itemDescMap;
    private Map<Integer, List<HouseInspectInfo>> posItemMap;
    /**
     * Stored as given, with no trimming or null check.
     */
    private String prefix;

    public List<HouseInspectInfo> getBuilderList() {
        return builderList;
    }

    public List<HouseInspectInfo> getLevelList() {
        return levelList;
    }

    public List<HouseInspectInfo> getPositionList() {
        return positionList;
    }

    public Map<Integer, List<HouseInspectInfo>> getItemDescMap() {
        return itemDescMap;
    }

    public Map<Integer, List<HouseInspectInfo>> getPosItemMap() {
        return posItemMap;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setBuilderList(List<HouseInspectInfo> builderList) {
        this.builderList = builderList;
    }

    public void setLevelList(List<HouseInspectInfo> levelList) {
        this.levelList = levelList;
    }

    public void setPositionList(List<HouseInspectInfo> positionList) {
        this.positionList = positionList;
    }

    public void setItemDescMap(Map<Integer, List<HouseInspectInfo>> itemDescMap) {
        this.itemDescMap = itemDescMap;
    }

    public void setPosItemMap(Map<Integer, List<HouseInspectInfo>> posItemMap) {
        this.posItemMap = posItemMap;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
