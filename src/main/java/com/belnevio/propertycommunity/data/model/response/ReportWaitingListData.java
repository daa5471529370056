/*
 * Describes one entry of a pending report list as fourteen private string fields, with getters and
 * setters that do nothing beyond assignment. Codes and their display texts (typeId/typeName,
 * level/levelName, status/statusName, platform/platformName) are stored independently, so one can
 * change without the other. As a ListData subclass, instances can fill any list typed to that
 * base.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：待办报事报修列表
 */
@SuppressWarnings("ALL")
public class ReportWaitingListData extends ListData {

    private String companyCode;
    /**
     * Kept as raw text, so sorting entries by assignTime with string comparison only matches time
     * order when every value uses the same fixed-width format.
     */
    private String assignTime;
    private String platform;
    private String platformName;
    private String platformImg;
    private String typeId;
    private String typeName;
    private String reason;
    private String level;
    private String levelName;
    /**
     * status is text, so a check such as status.equals("1") is an exact string match: " 1" or "01"
     * would not match.
     */
    private String status;
    private String statusName;
    private String visitResult;
    private String postId;

    /**
     * These accessors are plain field access in alphabetical rather than declaration order; none
     * of them trims, defaults or validates.
     */
    public String getAssignTime() {
        return assignTime;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformImg() {
        return platformImg;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPostId() {
        return postId;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVisitResult() {
        return visitResult;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformImg(String platformImg) {
        this.platformImg = platformImg;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVisitResult(String visitResult) {
        this.visitResult = visitResult;
    }

    /**
     * Emits thirteen of the fourteen fields in declaration order, each value in single quotes.
     * postId is left out, so two entries that differ only in postId log identically.
     */
    @Override
    public String toString() {
        return "ReportWaitingListData{" +
                "companyCode='" + companyCode + '\'' +
                ", assignTime='" + assignTime + '\'' +
                ", platform='" + platform + '\'' +
                ", platformName='" + platformName + '\'' +
                ", platformImg='" + platformImg + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", reason='" + reason + '\'' +
                ", level='" + level + '\'' +
                ", levelName='" + levelName + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", visitResult='" + visitResult + '\'' +
                '}';
    }
}
