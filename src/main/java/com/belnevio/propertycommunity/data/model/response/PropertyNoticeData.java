/*
 * Holds one announcement address in a package-private String, so classes in this package can read
 * it without the getter.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class PropertyNoticeData extends Data {
	/** service 图文地址 */
	String announcementUrl;

	public String getAnnouncementUrl() {
		return announcementUrl;
	}

	public void setAnnouncementUrl(String announcementUrl) {
		this.announcementUrl = announcementUrl;
	}
}
