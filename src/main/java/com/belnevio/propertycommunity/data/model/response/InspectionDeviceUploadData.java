/*
 * Holds a taskId and subTaskId pair as strings, with a toString that prints both values in single
 * quotes.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class InspectionDeviceUploadData extends Data {
    public String taskId;
    public String subTaskId;

    @Override
    public String toString() {
        return "InspectionDeviceUploadData{" +
                "taskId='" + taskId + '\'' +
                ", subTaskId='" + subTaskId + '\'' +
                '}';
    }
}
