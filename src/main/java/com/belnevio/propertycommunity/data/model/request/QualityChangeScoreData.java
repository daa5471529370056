/*
 * One scored item inside a task's scoreItemList, carrying the item and task-score identifiers, the
 * current score, a reduction reason, a suggestion, a fail line, a flag and the pictures backing
 * it. Scores and flags are kept as strings, so any numeric meaning is left to whoever reads them.
 * The picture list is stored by reference through setPictureList, so edits to the caller's list
 * remain visible here.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class QualityChangeScoreData extends Data {
    private String scoreItemId;
    private String currentScore;
    private String reduceReason;
    /**
     * Starts as "0" rather than null, so a freshly built item already reports a flag value until
     * setFlag replaces it.
     */
    private String flag = "0";
    private String taskScoreId;
    private String suggest;
    private String failLine;
    private List<QualityChangePictureData> pictureList;

    public String getCurrentScore() {
        return currentScore;
    }

    public String getFailLine() {
        return failLine;
    }

    public String getFlag() {
        return flag;
    }

    public List<QualityChangePictureData> getPictureList() {
        return pictureList;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public String getScoreItemId() {
        return scoreItemId;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public void setFailLine(String failLine) {
        this.failLine = failLine;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPictureList(List<QualityChangePictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public void setScoreItemId(String scoreItemId) {
        this.scoreItemId = scoreItemId;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
    }

    /**
     * Leaves out flag, suggest and failLine, so only five of the eight fields appear in the
     * string.
     */
    @Override public String toString() {
        return "QualityChangeScoreData{"
            + "scoreItemId='"
            + scoreItemId
            + '\''
            + ", currentScore='"
            + currentScore
            + '\''
            + ", reduceReason='"
            + reduceReason
            + '\''
            + ", taskScoreId='"
            + taskScoreId
            + '\''
            + ", pictureList="
            + pictureList
            + '}';
    }
}
