/*
 * Groups a task's rectification data: the task id, plan name, time and time flag, a list of log
 * entries, a finish flag that starts as "0", and the list of rectification detail items. The copy
 * constructor copies every field, but it copies the two lists by reference, so the source and the
 * copy share them. toString includes the log and detail lists by calling their own toString
 * methods.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class QualityRectifyData extends ListData {

    private String taskId;
    private String planName;
    private String taskTime;
    private String taskTimeFlag;
    private List<QualityRectifyLogData> logList;
    /**
     * Starts as "0". Only setFinishFlag or the copy constructor changes it.
     */
    private String finishFlag = "0";

    private List<QualityRectifyDetailData> scoreItemList;


    public QualityRectifyData() {

    }

    /**
     * Copies all seven fields. logList and scoreItemList are the source's own list objects, so
     * clearing one on the copy also clears it on the source. A null argument throws
     * NullPointerException.
     */
    public QualityRectifyData(QualityRectifyData qualityRectifyData) {
        this.taskId = qualityRectifyData.getTaskId();
        this.planName = qualityRectifyData.getPlanName();
        this.taskTime = qualityRectifyData.getTaskTime();
        this.taskTimeFlag = qualityRectifyData.getTaskTimeFlag();
        this.logList = qualityRectifyData.getLogList();
        this.scoreItemList = qualityRectifyData.getScoreItemList();
        this.finishFlag = qualityRectifyData.getFinishFlag();
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public List<QualityRectifyLogData> getLogList() {
        return logList;
    }


    public List<QualityRectifyDetailData> getScoreItemList() {
        return scoreItemList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public void setLogList(List<QualityRectifyLogData> logList) {
        this.logList = logList;
    }

    public void setScoreItemList(List<QualityRectifyDetailData> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    @Override
    public String toString() {
        // finishFlag is written without quotes, unlike the other string fields. The lists print as
        // their elements' toString output, or as null.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityRectifyData{")
                .append("taskId='").append(taskId).append('\'')
                .append(", planName='").append(planName).append('\'')
                .append(", taskTime='").append(taskTime).append('\'')
                .append(", taskTimeFlag='").append(taskTimeFlag).append('\'')
                .append(", logList=").append(logList)
                .append(", finishFlag=").append(finishFlag)
                .append(", scoreItemList=").append(scoreItemList)
                .append('}');
        return sb.toString();
    }
}
