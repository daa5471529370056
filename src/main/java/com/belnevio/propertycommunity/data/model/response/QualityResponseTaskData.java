/*
 * Holds the same three strings as QualityRectifyResponseData, namely a task id, a time flag and a
 * flag, but extends ListData instead of Data. All three start null and change only through their
 * setters.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class QualityResponseTaskData extends ListData {

    private String taskId;
    private String taskTimeFlag;
    private String flag;


    public String getTaskId() {
        return taskId;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Only taskId and taskTimeFlag appear in the output, so two objects that differ only in
        // flag print the same string.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityResponseTaskData{")
                .append("taskId='").append(taskId).append('\'')
                .append(", taskTimeFlag='").append(taskTimeFlag).append('\'')
                .append('}');
        return sb.toString();
    }
}
