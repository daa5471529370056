/*
 * Holds an inspection task's id, its timeFlag and its status flag as strings in a ListData entry,
 * with a toString that prints all three.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class InspectionTask extends ListData {
    public String taskId;

    /**
     * 任务时间
     */
    public String timeFlag;

    /**
     * 任务状态
     */
    public String flag;

    @Override
    public String toString() {
        return "InspectionTask{" +
                "taskId='" + taskId + '\'' +
                ", timeFlag='" + timeFlag + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
