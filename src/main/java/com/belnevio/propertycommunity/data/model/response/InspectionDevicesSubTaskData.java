/*
 * Holds a task's id and its timeFlag as two public strings.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class InspectionDevicesSubTaskData extends Data {
    public String taskId;
    public String timeFlag;
}
