/*
 * Wraps two private String ids, postId and repairid, reached only through plain getters and
 * setters; each is null until set.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class ObjetData extends Data {
	private String postId;
	private String repairid;

	public String getPostId() {
		return postId;
	}

	public String getRepairid() {
		return repairid;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setRepairid(String repairid) {
		this.repairid = repairid;
	}
}
