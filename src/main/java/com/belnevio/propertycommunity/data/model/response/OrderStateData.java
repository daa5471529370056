package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * repairState is public yet also has accessors, while repairId is private; both default to null.
 */
public class OrderStateData extends Data {
	private String repairId;
	public String repairState;

	public String getRepairId() {
		return repairId;
	}

	public String getRepairState() {
		return repairState;
	}

	public void setRepairId(String repairId) {
		this.repairId = repairId;
	}

	public void setRepairState(String repairState) {
		this.repairState = repairState;
	}
}
