package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * Equality is by announcementId alone, so two items with the same id but different titles or
 * states count as equal.
 */
public class PropertyNoticeListData extends ListData {

	private static final long serialVersionUID = 1L;
	/** 阅读地址 */
	private String announcementUrl;
	/** 信息编号 */
	private String announcementId;
	/** 信息主题 */
	private String announcementTitle;
	/** 信息发布日期 */
	private String createTime;
	/** 状态 B-管理公告 P--物业公告 PI--投诉建议 R--维修单  O--其它 */
	private String state;
	/**公告类型 1代表通知公告  2代表政务通*/
	private String noticeType;

	/**员工id*/
	private String staffId;

	/**用户id*/
	private String userId;

	public String getStaffId() {
		return staffId;
	}
	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getNoticeType() {
		return noticeType;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}
	/**
	 * @return the announcementUrl
	 */
	public String getAnnouncementUrl() {
		return announcementUrl;
	}
	/**
	 * @param announcementUrl the announcementUrl to set
	 */
	public void setAnnouncementUrl(String announcementUrl) {
		this.announcementUrl = announcementUrl;
	}
	/**
	 * @return the announcementId
	 */
	public String getAnnouncementId() {
		return announcementId;
	}
	/**
	 * @param announcementId the announcementId to set
	 */
	public void setAnnouncementId(String announcementId) {
		this.announcementId = announcementId;
	}
	/**
	 * @return the announcementTitle
	 */
	public String getAnnouncementTitle() {
		return announcementTitle;
	}
	/**
	 * @param announcementTitle the announcementTitle to set
	 */
	public void setAnnouncementTitle(String announcementTitle) {
		this.announcementTitle = announcementTitle;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}
	@Override
	public String toString() {
		return "PropertyNoticeListData [announcementUrl=" + announcementUrl
				+ ", announcementId=" + announcementId + ", announcementTitle="
				+ announcementTitle + ", createTime=" + createTime + ", state="
				+ state + "]";
	}

	/**
	 * Precondition: this item's announcementId is not null, since it is dereferenced directly. A
	 * null id on the other item yields false. The getClass check means a subclass instance never
	 * equals a base instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null || this.getClass() != obj.getClass())
			return false;

		PropertyNoticeListData that = (PropertyNoticeListData) obj;

		if(!this.announcementId.equals(that.getAnnouncementId()))
			return false;
		else
			return true;
	}

	@Override
	public int hashCode() {
		return announcementId == null ? 0 : announcementId.hashCode();
	}
}
