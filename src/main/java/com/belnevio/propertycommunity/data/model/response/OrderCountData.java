/*
 * Carries a single repair order count as a String, so a caller must parse it before doing
 * arithmetic.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class OrderCountData extends Data {
	private String repairOrderCount;

	public String getRepairOrderCount() {
		return repairOrderCount;
	}

	public void setRepairOrderCount(String repairOrderCount) {
		this.repairOrderCount = repairOrderCount;
	}
}
