/*
 * Records one entry in a task's rectification log: a state, a reason, an operation, a time and the
 * task id, all as strings. Getters and setters pass values through without checks. The copy
 * constructor copies all five fields, and toString lists them in declaration order.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityRectifyLogData extends Data {

    private String state;
    private String reason;
    private String operation;
    private String time;
    private String taskId;

    public QualityRectifyLogData() {

    }

    /**
     * Copies all five fields. Java Strings are immutable, so changing a field on the copy later
     * never affects the source. A null argument throws NullPointerException.
     */
    public QualityRectifyLogData(QualityRectifyLogData qualityRectifyLogData) {
        this.state = qualityRectifyLogData.getState();
        this.reason = qualityRectifyLogData.getReason();
        this.operation = qualityRectifyLogData.getOperation();
        this.time = qualityRectifyLogData.getTime();
        this.taskId = qualityRectifyLogData.getTaskId();
    }

    public String getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public String getOperation() {
        return operation;
    }

    public String getTime() {
        return time;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityRectifyLogData{")
                .append("state='").append(state).append('\'')
                .append(", reason='").append(reason).append('\'')
                .append(", operation='").append(operation).append('\'')
                .append(", time='").append(time).append('\'')
                .append(", taskId='").append(taskId).append('\'')
                .append('}');
        return sb.toString();
    }
}
