/*
 * Feedback entry for a single task score, keyed by a taskScoreId string, with free-text feedback
 * and a list of pictures. The picture type is QualityRectifyPictureData from the response package,
 * so this request model reuses that class.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;

import java.util.List;

public class QualityRectifyChangeDetailData extends Data {
    private String taskScoreId;
    private String feedBack;
    /**
     * Stored by reference through setPictureDatas; toString appends the list unquoted, or
     * pictureDatas=null when it is unset.
     */
    private List<QualityRectifyPictureData> pictureDatas;

    public String getFeedBack() {
        return feedBack;
    }

    public List<QualityRectifyPictureData> getPictureDatas() {
        return pictureDatas;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setPictureDatas(List<QualityRectifyPictureData> pictureDatas) {
        this.pictureDatas = pictureDatas;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
    }

    @Override public String toString() {
        return "QualityRectifyChangeDetailData{"
            + "taskScoreId='"
            + taskScoreId
            + '\''
            + ", feedBack='"
            + feedBack
            + '\''
            + ", pictureDatas="
            + pictureDatas
            + '}';
    }
}
