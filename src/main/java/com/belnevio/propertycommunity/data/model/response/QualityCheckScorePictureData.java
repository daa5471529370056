/*
 * Holds one picture attached to a quality-check score item. It stores full and small image URLs, a
 * picture id, and the plan, task and score item the picture belongs to. It also has a type that
 * starts as "1" and a change flag that starts as "0". Plain getters and setters read and write
 * every value with no checks, so any field accepts null. The copy constructor and toString are the
 * only members that do more than get or set a field.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityCheckScorePictureData extends Data {
    private String pictureUrl;
    private String pictureSmallUrl;
    private String pictureId;
    private String planId;
    private String taskId;
    /**
     * Every new instance starts with "1", and so does every copy, because neither constructor
     * assigns this field.
     */
    private String type = "1";
    private String scoreItemId;
    /**
     * Starts as "0". As with type, a copy made by the copy constructor gets this default rather
     * than the source's value.
     */
    private String changeFlag = "0";

    public QualityCheckScorePictureData() {

    }

    /**
     * Copies only the two URLs and the picture id. On the copy, planId, taskId and scoreItemId
     * stay null, and type and changeFlag keep their defaults, so copying an item whose type is "2"
     * gives a copy whose type is "1". A null argument throws NullPointerException at the first
     * getter call.
     */
    public QualityCheckScorePictureData(QualityCheckScorePictureData qualityCheckScorePictureData) {
        this.pictureUrl = qualityCheckScorePictureData.getPictureUrl();
        this.pictureSmallUrl = qualityCheckScorePictureData.getPictureSmallUrl();
        this.pictureId = qualityCheckScorePictureData.getPictureId();
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getScoreItemId() {
        return scoreItemId;
    }


    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setScoreItemId(String scoreItemId) {
        this.scoreItemId = scoreItemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    @Override
    public String toString() {
        // Each field is written as name='value', so a null field shows as 'null' inside the
        // quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityCheckScorePictureData{")
                .append("pictureUrl='").append(pictureUrl).append('\'')
                .append(", pictureSmallUrl='").append(pictureSmallUrl).append('\'')
                .append(", pictureId='").append(pictureId).append('\'')
                .append(", planId='").append(planId).append('\'')
                .append(", taskId='").append(taskId).append('\'')
                .append(", type='").append(type).append('\'')
                .append(", scoreItemId='").append(scoreItemId).append('\'')
                .append(", changeFlag='").append(changeFlag).append('\'')
                .append('}');
        return sb.toString();
    }
}
