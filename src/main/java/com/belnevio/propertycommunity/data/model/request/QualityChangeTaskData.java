/*
 * One task entry in QualityChangeData's list, holding the task identifier, state and time flag as
 * strings plus the score items recorded for it. The score item list is kept by reference, so a
 * list filled after setScoreItemList still shows its entries through getScoreItemList and
 * toString.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class QualityChangeTaskData extends Data {
    private String taskId;
    private String taskState;
    private String taskTimeFlag;
    private List<QualityChangeScoreData> scoreItemList;

    public List<QualityChangeScoreData> getScoreItemList() {
        return scoreItemList;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public void setScoreItemList(List<QualityChangeScoreData> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    /**
     * String fields are single-quoted, while the list is appended unquoted; an unset list prints
     * as scoreItemList=null.
     */
    @Override public String toString() {
        return "QualityChangeTaskData{"
            + "taskId='"
            + taskId
            + '\''
            + ", taskState='"
            + taskState
            + '\''
            + ", taskTimeFlag='"
            + taskTimeFlag
            + '\''
            + ", scoreItemList="
            + scoreItemList
            + '}';
    }
}
