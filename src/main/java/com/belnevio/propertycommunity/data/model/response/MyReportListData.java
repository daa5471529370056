/*
 * Carries one list entry for a posted item: a community code, the post time, the serving person's
 * code, name and image, a category code and name, the content text, two code and name pairs for
 * rating states, and the post id. Every value is a String with a plain getter and setter. Nothing
 * is parsed or checked here, so whatever the response supplied, including null, is returned
 * unchanged. toString gives a one-line form for logging.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MyReportListData extends ListData {
	/**
	 * All fields start as null and stay null until a setter runs, since there is no constructor or
	 * initial value.
	 */
	private String companyCode;		//小区编号
	private String postTime;		//上报时间
	private String platform;		//服务人编号
	private String platformName;	//服务人姓名
	private String platformImg;		//服务人头像
	private String typeId;			//问题类别编号
	private String typeName;		//问题类别名称
	private String reason;			//问题内容
	private String level;			//处理中评星
	private String levelName;		//处理中评星
	private String status;			//已完成评星
	private String statusName;		//已完成评星
	/**
	 * Stored as text rather than a number, so an id such as 0042 keeps its leading zeros when read
	 * back.
	 */
	private String postId;		//投诉id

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

	public String getPostTime() {
		return postTime;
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

	public void setPostTime(String postTime) {
		this.postTime = postTime;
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

	@Override
	public String toString() {
		// Joins the fields in declaration order, each wrapped in single quotes, and a null field
		// prints as the word null. For example, companyCode A1 with postTime unset gives
		// MyReportListData{companyCode='A1', postTime='null', ...}.
		return "MyReportListData{" +
				"companyCode='" + companyCode + '\'' +
				", postTime='" + postTime + '\'' +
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
				'}';
	}
}
