/*
 * Row for one meeting resource with an id, a name, a usage state and a description. It can only be
 * built with a name and a description; the id and usage state arrive later through setters.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class ScheduledMRoomData extends ListData {

    private String resourceId;
    private String resourceName;
    private String usingState;
    private String description;

    /**
     * No no-argument constructor is declared, and Java supplies none once this one exists;
     * resourceId and usingState stay null until their setters run.
     */
    public ScheduledMRoomData(String resourceName, String description) {
        // Calls ListData's no-argument constructor explicitly, the same call Java would otherwise
        // insert.
        super();
        this.resourceName = resourceName;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getUsingState() {
        return usingState;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setUsingState(String usingState) {
        this.usingState = usingState;
    }
}
