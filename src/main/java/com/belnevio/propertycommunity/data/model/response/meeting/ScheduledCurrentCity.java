/*
 * Holds a single current-city string, exposed both as a public field and through a getter and
 * setter.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.Data;

public class ScheduledCurrentCity extends Data {

    public String currentCity;

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
