package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * Reply to booking, auditing or cancelling a meeting room: result "0" is success, msg is shown.
 */
public class ScheduledMRoomResultData extends Data {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
