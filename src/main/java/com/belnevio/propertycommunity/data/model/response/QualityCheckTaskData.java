/*
 * Describes one quality-check task: its id, type, name and state, the counts of score items and
 * finished score items, the checking staff member, a time flag, an execution time and the list of
 * score items in the task. The counts are kept as strings, so any arithmetic or ordering on them
 * needs parsing first. The copy constructor copies every scalar field but not the score item list,
 * which must be set separately with setScoreItemList.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class QualityCheckTaskData extends ListData {

    private String taskId;
    private String taskType;
    private String taskName;
    private String taskState;
    /**
     * Kept as text such as "12", not as a number. To compare it with finshScoreItemCount, parse
     * both first: "9".compareTo("12") is positive, so comparing the strings puts 9 after 12.
     */
    private String scoreItemCount;
    private String finshScoreItemCount;
    private String checkStaffName;
    private String checkStaffCode;
    private String taskTimeFlag;

    /**
     * Starts as an empty string rather than null, so reading it before it is set gives "". A copy
     * takes whatever the source holds, which is null if setExcuteTime(null) was called.
     */
    private String excuteTime = "";

    /**
     * The copy constructor does not copy this list, and the getter returns the stored list itself,
     * so changes made to the returned list show up in this object.
     */
    private List<QualityCheckTaskScoreData> scoreItemList;


    public QualityCheckTaskData() {

    }

    /**
     * Copies all ten string fields but leaves scoreItemList null. A null argument throws
     * NullPointerException.
     */
    public QualityCheckTaskData(QualityCheckTaskData qualityCheckTaskData) {
        this.taskId = qualityCheckTaskData.getTaskId();
        this.taskName = qualityCheckTaskData.getTaskName();
        this.taskType = qualityCheckTaskData.getTaskType();
        this.taskState = qualityCheckTaskData.getTaskState();
        this.scoreItemCount = qualityCheckTaskData.getScoreItemCount();
        this.finshScoreItemCount = qualityCheckTaskData.getFinshScoreItemCount();
        this.checkStaffName = qualityCheckTaskData.getCheckStaffName();
        this.checkStaffCode = qualityCheckTaskData.getCheckStaffCode();
        this.taskTimeFlag = qualityCheckTaskData.getTaskTimeFlag();
        this.excuteTime = qualityCheckTaskData.getExcuteTime();
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getScoreItemCount() {
        return scoreItemCount;
    }

    public String getFinshScoreItemCount() {
        return finshScoreItemCount;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public String getCheckStaffCode() {
        return checkStaffCode;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public List<QualityCheckTaskScoreData> getScoreItemList() {
        return scoreItemList;
    }

    public String getExcuteTime() {
        return excuteTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setScoreItemCount(String scoreItemCount) {
        this.scoreItemCount = scoreItemCount;
    }

    public void setFinshScoreItemCount(String finshScoreItemCount) {
        this.finshScoreItemCount = finshScoreItemCount;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public void setCheckStaffCode(String checkStaffCode) {
        this.checkStaffCode = checkStaffCode;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public void setScoreItemList(List<QualityCheckTaskScoreData> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public void setExcuteTime(String excuteTime) {
        this.excuteTime = excuteTime;
    }
}
