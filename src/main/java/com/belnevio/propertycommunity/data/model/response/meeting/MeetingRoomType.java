/*
 * Groups MeetingRoom entries under one building id and name; the fields are public, so code can
 * read or replace them without going through the getters and setters.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class MeetingRoomType extends Data {

    public String buildingId;

    public String buildingName;

    /**
     * Null until set; the getter returns this list itself, so changes made through it show up
     * here.
     */
    public List<MeetingRoom> resourceList;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public List<MeetingRoom> getResourceList() {
        return resourceList;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setResourceList(List<MeetingRoom> resourceList) {
        this.resourceList = resourceList;
    }
}
