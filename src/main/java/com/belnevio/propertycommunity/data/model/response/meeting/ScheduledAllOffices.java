/*
 * Groups office buildings under a city name, holding them as a list of the nested CityOffice type.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class ScheduledAllOffices extends Data {

    public String city;
    /**
     * Null until set; the getter hands back this same list.
     */
    public List<CityOffice> buildingList;


    /**
     * Declared as a non-static inner class, so each CityOffice keeps a hidden reference to an
     * enclosing ScheduledAllOffices, and code must create it as outer.new CityOffice().
     */
    public class CityOffice extends Data {

        public String buildingId;

        public String buildingName;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }
    }

    public List<CityOffice> getBuildingList() {
        return buildingList;
    }

    public String getCity() {
        return city;
    }

    public void setBuildingList(List<CityOffice> buildingList) {
        this.buildingList = buildingList;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
