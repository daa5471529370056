/*
 * Describes one device checkpoint inside an inspection task: device identity, address and picture,
 * status and check-in flags, result and remarks, the jump flag and reason, and coordinates. It
 * also carries nested lists of pictures and of inspection standards. The data nests three levels
 * deep: this object holds standardList of InspectionSubTaskStandardData, and each standard holds
 * itemList of InspectionSubTaskItemData.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class InspectionSubTaskData extends Data {
    public String subTaskId;
    public String devId;
    public String devName;
    public String devAddr;
    public String devPic;

    /**
     * 子任务状态
     */
    public String subStatus;

    /**
     * 巡检是否到达过
     */
    public String checkIn;

    /**
     * distance has no unit and no parsing here; like latitude and longitude, it is kept as a
     * String.
     */
    public String distance;

    /**
     * 巡检时间
     */
    public String recTime;

    /**
     * 巡检结果
     */
    public String subResult;

    /**
     * 巡检结果备注
     */
    public String subDesc;

    /**
     * 是否跳点
     */
    public String isJump;
    public String jumpReason;

    /**
     * The coordinates stay strings, so any distance calculation must call Double.parseDouble
     * first, which throws on empty or malformed values.
     */
    public String latitude;
    public String longitude;

    public List<InspectionSubTaskPicData> picList;
    public List<InspectionSubTaskStandardData> standardList;

    /**
     * The label prints as subTaskID while the field is subTaskId. The nested lists print through
     * each element's own toString, so the output grows with every picture, standard and item.
     */
    @Override
    public String toString() {
        return "InspectionSubTaskData{" +
                "subTaskID='" + subTaskId + '\'' +
                ", devId='" + devId + '\'' +
                ", devName='" + devName + '\'' +
                ", devAddr='" + devAddr + '\'' +
                ", devPic='" + devPic + '\'' +
                ", subStatus='" + subStatus + '\'' +
                ", checkIn='" + checkIn + '\'' +
                ", distance='" + distance + '\'' +
                ", recTime='" + recTime + '\'' +
                ", subResult='" + subResult + '\'' +
                ", subDesc='" + subDesc + '\'' +
                ", isJump='" + isJump + '\'' +
                ", jumpReason='" + jumpReason + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", picList=" + picList +
                ", standardList=" + standardList +
                '}';
    }
}
