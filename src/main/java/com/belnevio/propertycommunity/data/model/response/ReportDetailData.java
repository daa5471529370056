/*
 * Carries the full detail of one report record, from who filed it through assignment and handling
 * to the follow-up visit. Most values are private string fields behind getters and setters. Every
 * accessor moves the reference in or out with no validation, so nulls and empty strings pass
 * through unchanged. toString joins the scalar fields in declaration order for logging and leaves
 * the picture list out.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

@SuppressWarnings("ALL")
public class ReportDetailData extends Data{
    /**
     * Codes and display names sit in separate fields (level/levelName, typeId/typeName,
     * dealer/dealerName). Setting one never updates its partner, so callers must set both.
     */
    private String level;   //报事报修等级
    private String levelName;   //报事报修等级名称
    private String typeId;  //类型代码
    private String typeName;    //类型名称
    private String reason;  //所在位置或维修位置
    private String wUserId; //用户ID
    private String name;    //物业用户名
    private String tel; //   电话号码
    /**
     * Times here stay as unparsed strings, so comparing or sorting them depends on the format they
     * arrive in; nothing in this class converts them.
     */
    private String assignTime;  //分配到的时间
    private String dealer;  //受理人
    private String dealerName;  //受理人名称
    private String assignText;  //分配内容
    private String dealTime;    //处理时间
    private String dealText;    //处理内容
    private String rateTime;    //评定时间
    private String visitResult; //回访结果
    private String visitText;   //回访内容
    /**
     * The only public field here, so it can be read or replaced directly as well as through
     * getDealPic and setDealPic. The list is stored by reference, so later changes to the caller's
     * list show up here.
     */
    public List<MyReportCommitPictureData> dealPic; //处理内容图片

    public String getAssignText() {
        return assignText;
    }

    public String getAssignTime() {
        return assignTime;
    }

    /**
     * Returns the very list held by the field, not a copy, and returns null when no pictures were
     * set.
     */
    public List<MyReportCommitPictureData> getDealPic() {
        return dealPic;
    }

    public String getDealText() {
        return dealText;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDealer() {
        return dealer;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getRateTime() {
        return rateTime;
    }

    public String getReason() {
        return reason;
    }

    public String getTel() {
        return tel;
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

    public String getVisitText() {
        return visitText;
    }

    public String getwUserId() {
        return wUserId;
    }

    public void setAssignText(String assignText) {
        this.assignText = assignText;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setDealPic(List<MyReportCommitPictureData> dealPic) {
        this.dealPic = dealPic;
    }

    public void setDealText(String dealText) {
        this.dealText = dealText;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRateTime(String rateTime) {
        this.rateTime = rateTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public void setVisitText(String visitText) {
        this.visitText = visitText;
    }

    public void setwUserId(String wUserId) {
        this.wUserId = wUserId;
    }

    /**
     * Wraps each string value in single quotes, so a null field prints as 'null' and an empty one
     * as ''. dealPic is not included, so logged output never shows the pictures.
     */
    @Override
    public String toString() {
        return "ReportDetailData{" +
                "level='" + level + '\'' +
                ", levelName='" + levelName + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", reason='" + reason + '\'' +
                ", wUserId='" + wUserId + '\'' +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", assignTime='" + assignTime + '\'' +
                ", dealer='" + dealer + '\'' +
                ", dealerName='" + dealerName + '\'' +
                ", assignText='" + assignText + '\'' +
                ", dealTime='" + dealTime + '\'' +
                ", dealText='" + dealText + '\'' +
                ", rateTime='" + rateTime + '\'' +
                ", visitResult='" + visitResult + '\'' +
                ", visitText='" + visitText + '\'' +
                '}';
    }
}
