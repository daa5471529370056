package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * A meeting room of a building: its id opens the room's usage tab, its name titles the tab.
 */
public class MeetingRoom extends Data {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
