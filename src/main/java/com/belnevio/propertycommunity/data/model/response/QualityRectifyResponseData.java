/*
 * Carries a short rectification result for a task: a task id, a time flag and a flag. All three
 * are strings with no defaults, so each is null until its setter is called.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityRectifyResponseData extends Data {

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
        // flag is written first, before taskId and taskTimeFlag, which differs from the order the
        // fields are declared in.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityRectifyResponseData{")
                .append("flag='").append(flag).append('\'')
                .append(", taskId='").append(taskId).append('\'')
                .append(", taskTimeFlag='").append(taskTimeFlag).append('\'')
                .append('}');
        return sb.toString();
    }
}
