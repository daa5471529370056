/*
 * Represents one score item during rectification. It has the same scoring fields as a check score
 * item, plus the task id, a feedback text, and three picture lists: pictureList, standardPicList
 * and fdPicList. reduceReason, suggest and feedBack start empty, and changeFlag and commitFlag
 * start as "0". The getters return the stored list objects directly, so a caller that modifies a
 * returned list modifies this item. The copy constructor copies most scalar fields and shares
 * pictureList, and toString reports every field and all three lists.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class QualityRectifyDetailData extends Data {

    private String taskId;
    private String checkStandard;
    private String reduceStandard;
    private String scoreItemId;
    private String scoreItemName;
    /**
     * reduceReason, suggest and feedBack default to "" so they can be shown or concatenated before
     * any setter runs. Calling a setter with null removes that guarantee.
     */
    private String reduceReason = "";
    private String suggest = "";
    /**
     * Scores and thresholds are strings such as "85". Checks against failLine or goodLine must
     * parse them first, since "9" sorts after "85" as text.
     */
    private String fullScore;
    private String failLine;
    private String goodLine;
    private String currentScore;
    private String currentFlag;
    private String taskScoreId;
    private String feedBack = "";
    /**
     * Both flags start as "0", and the copy constructor carries both over from its source.
     */
    private String changeFlag = "0";
    private String commitFlag = "0";

    /**
     * getPictureList returns this list without copying it, and any copy made by the copy
     * constructor shares it.
     */
    private List<QualityRectifyPictureData> pictureList;
    /**
     * standardPicList and fdPicList are set only through their setters. A copy made by the copy
     * constructor has both null.
     */
    private List<QualityRectifyPictureData> standardPicList;
    private List<QualityRectifyPictureData> fdPicList;

    public QualityRectifyDetailData() {

    }

    /**
     * Copies the scoring fields, the flags and the feedback, and takes the same pictureList object
     * as the source. On the copy, taskId, standardPicList and fdPicList stay null. A null argument
     * throws NullPointerException.
     */
    public QualityRectifyDetailData(QualityRectifyDetailData qualityRectifyDetailData) {
        this.checkStandard = qualityRectifyDetailData.getCheckStandard();
        this.reduceStandard = qualityRectifyDetailData.getReduceStandard();
        this.scoreItemId = qualityRectifyDetailData.getScoreItemId();
        this.scoreItemName = qualityRectifyDetailData.getScoreItemName();
        this.reduceReason = qualityRectifyDetailData.getReduceReason();
        this.suggest = qualityRectifyDetailData.getSuggest();
        this.fullScore = qualityRectifyDetailData.getFullScore();
        this.failLine = qualityRectifyDetailData.getFailLine();
        this.goodLine = qualityRectifyDetailData.getGoodLine();
        this.currentScore = qualityRectifyDetailData.getCurrentScore();
        this.currentFlag = qualityRectifyDetailData.getCurrentFlag();
        this.taskScoreId = qualityRectifyDetailData.getTaskScoreId();
        this.pictureList = qualityRectifyDetailData.getPictureList();
        this.changeFlag = qualityRectifyDetailData.getChangeFlag();
        this.commitFlag = qualityRectifyDetailData.getCommitFlag();
        this.feedBack = qualityRectifyDetailData.getFeedBack();
    }

    public String getTaskId() {
        return taskId;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public String getReduceStandard() {
        return reduceStandard;
    }

    public String getScoreItemId() {
        return scoreItemId;
    }

    public String getScoreItemName() {
        return scoreItemName;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getFullScore() {
        return fullScore;
    }

    public String getFailLine() {
        return failLine;
    }

    public String getGoodLine() {
        return goodLine;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getCurrentFlag() {
        return currentFlag;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public List<QualityRectifyPictureData> getPictureList() {
        return pictureList;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCheckStandard(String checkStandard) {
        this.checkStandard = checkStandard;
    }

    public void setReduceStandard(String reduceStandard) {
        this.reduceStandard = reduceStandard;
    }

    public void setScoreItemId(String scoreItemId) {
        this.scoreItemId = scoreItemId;
    }

    public void setScoreItemName(String scoreItemName) {
        this.scoreItemName = scoreItemName;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setFullScore(String fullScore) {
        this.fullScore = fullScore;
    }

    public void setFailLine(String failLine) {
        this.failLine = failLine;
    }

    public void setGoodLine(String goodLine) {
        this.goodLine = goodLine;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
    }

    public void setPictureList(List<QualityRectifyPictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public List<QualityRectifyPictureData> getStandardPicList() {
        return standardPicList;
    }

    public void setStandardPicList(List<QualityRectifyPictureData> standardPicList) {
        this.standardPicList = standardPicList;
    }

    public List<QualityRectifyPictureData> getFdPicList() {
        return fdPicList;
    }

    public void setFdPicList(List<QualityRectifyPictureData> fdPicList) {
        this.fdPicList = fdPicList;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getCommitFlag() {
        return commitFlag;
    }

    public void setCommitFlag(String commitFlag) {
        this.commitFlag = commitFlag;
    }

    @Override
    public String toString() {
        // Covers every field, including commitFlag and all three lists. Each list prints through
        // its elements' toString, or as null.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityRectifyDetailData{")
                .append("taskId='").append(taskId).append('\'')
                .append(", checkStandard='").append(checkStandard).append('\'')
                .append(", reduceStandard='").append(reduceStandard).append('\'')
                .append(", scoreItemId='").append(scoreItemId).append('\'')
                .append(", scoreItemName='").append(scoreItemName).append('\'')
                .append(", reduceReason='").append(reduceReason).append('\'')
                .append(", suggest='").append(suggest).append('\'')
                .append(", fullScore='").append(fullScore).append('\'')
                .append(", failLine='").append(failLine).append('\'')
                .append(", goodLine='").append(goodLine).append('\'')
                .append(", currentScore='").append(currentScore).append('\'')
                .append(", currentFlag='").append(currentFlag).append('\'')
                .append(", taskScoreId='").append(taskScoreId).append('\'')
                .append(", feedBack='").append(feedBack).append('\'')
                .append(", changeFlag='").append(changeFlag).append('\'')
                .append(", commitFlag='").append(commitFlag).append('\'')
                .append(", pictureList=").append(pictureList)
                .append(", standardPicList=").append(standardPicList)
                .append(", fdPicList=").append(fdPicList)
                .append('}');
        return sb.toString();
    }
}
