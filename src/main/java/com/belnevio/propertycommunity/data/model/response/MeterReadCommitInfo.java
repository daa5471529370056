/*
 * Carries the reply to a meter reading submission: a result code, meter and task ids, and the
 * recorded value with its date, all kept as strings.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * 抄表数据提交返回
 *
 */
public class MeterReadCommitInfo extends Data {
	/**
	 * Fields are public and also have getters and setters, so either route reads or writes the
	 * same value. No value is checked or converted.
	 */
	public String resultCode;
	public String meterId;
	public String taskId;
	public String currentRecordData;// 本次读数
	/**
	 * Kept as unparsed text, so callers must parse it before doing any date arithmetic.
	 */
	public String currentRecordDate;

	public String getCurrentRecordData() {
		return currentRecordData;
	}

	public String getCurrentRecordDate() {
		return currentRecordDate;
	}

	public String getMeterId() {
		return meterId;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setCurrentRecordData(String currentRecordData) {
		this.currentRecordData = currentRecordData;
	}

	public void setCurrentRecordDate(String currentRecordDate) {
		this.currentRecordDate = currentRecordDate;
	}

	public void setMeterId(String meterId) {
		this.meterId = meterId;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

}
