/*
 * Represents one score item inside a quality-check task. It holds the checking and deduction
 * standards, the item id and name, a deduction reason and suggestion, the full score, fail and
 * good lines, the current score and flag, and a task-score id. It also holds change and commit
 * flags and two picture lists. Scores and thresholds are strings, so comparing the current score
 * with failLine or goodLine needs numeric parsing first. The copy constructor shares the
 * pictureList object with its source and leaves standardPicList null.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class QualityCheckTaskScoreData extends Data {


    private String checkStandard;
    private String reduceStandard;
    private String scoreItemId;
    private String scoreItemName;
    /**
     * reduceReason and suggest start as empty strings, so a new item can be shown or concatenated
     * without a null check, unless a setter later stores null.
     */
    private String reduceReason = "";
    private String suggest = "";
    /**
     * fullScore, failLine, goodLine and currentScore are stored as text. Because
     * "9".compareTo("85") is positive, comparing the strings gives the wrong order, so parse each
     * value before comparing.
     */
    private String fullScore;
    private String failLine;
    private String goodLine;
    private String currentScore;
    private String currentFlag;
    private String taskScoreId;
    /**
     * changeFlag and commitFlag both start as "0". The copy constructor carries over the source's
     * values for both, whereas the copy constructor of QualityCheckScorePictureData leaves its
     * change flag at the default.
     */
    private String changeFlag = "0";
    private String commitFlag = "0";

    /**
     * The getter returns this same list object, so adding or removing pictures through it changes
     * this item directly.
     */
    private List<QualityCheckScorePictureData> pictureList;

    /**
     * Set only through setStandardPicList. The copy constructor does not touch it, so a copy has
     * null here.
     */
    private List<QualityCheckScorePictureData> standardPicList;

    public QualityCheckTaskScoreData() {

    }

    /**
     * Copies every scalar field and the pictureList reference, so the source and the copy hold the
     * same list and a picture added to one appears in the other. standardPicList stays null on the
     * copy. A null argument throws NullPointerException.
     */
    public QualityCheckTaskScoreData(QualityCheckTaskScoreData qualityCheckTaskScoreData) {
        this.checkStandard = qualityCheckTaskScoreData.getCheckStandard();
        this.reduceStandard = qualityCheckTaskScoreData.getReduceStandard();
        this.scoreItemId = qualityCheckTaskScoreData.getScoreItemId();
        this.scoreItemName = qualityCheckTaskScoreData.getScoreItemName();
        this.reduceReason = qualityCheckTaskScoreData.getReduceReason();
        this.suggest = qualityCheckTaskScoreData.getSuggest();
        this.fullScore = qualityCheckTaskScoreData.getFullScore();
        this.failLine = qualityCheckTaskScoreData.getFailLine();
        this.goodLine = qualityCheckTaskScoreData.getGoodLine();
        this.currentScore = qualityCheckTaskScoreData.getCurrentScore();
        this.currentFlag = qualityCheckTaskScoreData.getCurrentFlag();
        this.taskScoreId = qualityCheckTaskScoreData.getTaskScoreId();
        this.pictureList = qualityCheckTaskScoreData.getPictureList();
        this.changeFlag = qualityCheckTaskScoreData.getChangeFlag();
        this.commitFlag = qualityCheckTaskScoreData.getCommitFlag();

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

    public List<QualityCheckScorePictureData> getPictureList() {
        return pictureList;
    }

    public List<QualityCheckScorePictureData> getStandardPicList() {
        return standardPicList;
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

    public void setPictureList(List<QualityCheckScorePictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public void setStandardPicList(List<QualityCheckScorePictureData> standardPicList) {
        this.standardPicList = standardPicList;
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
        // commitFlag and standardPicList are not part of the output. pictureList prints through
        // List.toString, which calls each picture's toString, or prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityCheckTaskScoreData{")
                .append("checkStandard='").append(checkStandard).append('\'')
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
                .append(", changeFlag='").append(changeFlag).append('\'')
                .append(", pictureList=").append(pictureList)
                .append('}');
        return sb.toString();
    }
}
