/*
 * Holds one picture in the rectification flow: the full and small URLs, picture id, task id and
 * task-score id, plus a type and a change flag that both start as "0". The copy constructor
 * carries every field across, including type and changeFlag. A copy therefore matches its source
 * field for field, without reverting to the defaults.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityRectifyPictureData extends Data {
    private String pictureUrl;
    private String pictureSmallUrl;
    private String pictureId;
    private String taskId;
    private String taskScoreId;
    /**
     * Defaults to "0", while QualityCheckScorePictureData defaults its type to "1". Objects of the
     * two classes made without calling setType therefore hold different type values.
     */
    private String type = "0";
    private String changeFlag = "0";

    public QualityRectifyPictureData() {

    }

    /**
     * Copies all seven fields, including type and changeFlag, so a copy keeps, for example, type
     * "2" from its source. Every field is a String, so the copy shares nothing mutable with the
     * source. A null argument throws NullPointerException.
     */
    public QualityRectifyPictureData(QualityRectifyPictureData qualityRectifyPictureData) {
        this.pictureUrl = qualityRectifyPictureData.getPictureUrl();
        this.pictureSmallUrl = qualityRectifyPictureData.getPictureSmallUrl();
        this.pictureId  = qualityRectifyPictureData.getPictureId();
        this.taskId  = qualityRectifyPictureData.getTaskId();
        this.taskScoreId  = qualityRectifyPictureData.getTaskScoreId();
        this.changeFlag  = qualityRectifyPictureData.getChangeFlag();
        this.type  = qualityRectifyPictureData.getType();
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

    public String getTaskId() {
        return taskId;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public String getType() {
        return type;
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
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
        // Each field value is wrapped in quotes, so a null field shows as 'null'.
        StringBuilder sb = new StringBuilder();
        sb.append("QualityCheckScorePictureData{")
                .append("pictureUrl='").append(pictureUrl).append('\'')
                .append(", pictureSmallUrl='").append(pictureSmallUrl).append('\'')
                .append(", pictureId='").append(pictureId).append('\'')
                .append(", taskId='").append(taskId).append('\'')
                .append(", taskScoreId='").append(taskScoreId).append('\'')
                .append(", type='").append(type).append('\'')
                .append(", changeFlag='").append(changeFlag).append('\'')
                .append('}');
        return sb.toString();
    }
}
