/*
 * Describes one step of an order's progress: two text parameters, an update time and a success
 * flag, each a public String also wrapped by a getter and setter.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class OrderDetailStepData extends ListData {
	public String firstParam;
	/**
	 * Kept exactly as received text; nothing here parses or formats the time.
	 */
	public String updataTime;
	public String secondParam;
	/** 1代表维修单状态点亮,0代表未点亮 */
	public String successFlag;

	public String getFirstParam() {
		return this.firstParam;
	}

	public String getSecondParam() {
		return this.secondParam;
	}

	public String getSuccessFlag() {
		return this.successFlag;
	}

	public String getUpdataTime() {
		return this.updataTime;
	}

	public void setFirstParam(String firstParam) {
		this.firstParam = firstParam;
	}

	public void setSecondParam(String secondParam) {
		this.secondParam = secondParam;
	}

	public void setSuccessFlag(String successFlag) {
		this.successFlag = successFlag;
	}

	public void setUpdataTime(String updataTime) {
		this.updataTime = updataTime;
	}
}
