/*
 * Holds one quality check plan: its id, name, cycle code and description, assignee, finish state
 * and history count as Strings, plus a list of its tasks. A plan is filled either by the setters
 * or by copying another plan through the copy constructor.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class QualityCheckPlanData extends ListData {
	private String planId;
	private String planName;
	private String cycleType;
	private String cycleTypeDes;
	private String planHandPerson;
	private String planFinish;
	private String historyCount;

	private List<QualityCheckTaskData> taskList;

	public QualityCheckPlanData() {
	}

	/**
	 * Copies the seven String fields from data but not taskList, which stays null in the copy, and
	 * the copy shares the same String objects. A null data throws NullPointerException on the
	 * first getter call.
	 */
	public QualityCheckPlanData(QualityCheckPlanData data) {
		planId = data.getPlanId();
		planName = data.getPlanName();

		cycleType = data.getCycleType();

		cycleTypeDes = data.getCycleTypeDes();

		planHandPerson = data.getPlanHandPersion();
		planFinish = data.getPlanFinish();
		historyCount = data.getHistoryCount();
	}

	public String getCycleType() {
		return cycleType;
	}

	public String getCycleTypeDes() {
		return cycleTypeDes;
	}

	public String getHistoryCount() {
		return historyCount;
	}

	public String getPlanFinish() {
		return planFinish;
	}

	/**
	 * Returns planHandPerson despite the getter's different spelling; setPlanHandPersion writes
	 * the same field.
	 */
	public String getPlanHandPersion() {
		return planHandPerson;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanName() {
		return planName;
	}

	public List<QualityCheckTaskData> getTaskList() {
		return taskList;
	}

	public void setCycleType(String cycleType) {
		this.cycleType = cycleType;
	}

	public void setCycleTypeDes(String cycleTypeDes) {
		this.cycleTypeDes = cycleTypeDes;
	}

	public void setHistoryCount(String historyCount) {
		this.historyCount = historyCount;
	}

	public void setPlanFinish(String planFinish) {
		this.planFinish = planFinish;
	}

	public void setPlanHandPersion(String planHandPersion) {
		planHandPerson = planHandPersion;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show through
	 * getTaskList.
	 */
	public void setTaskList(List<QualityCheckTaskData> taskList) {
		this.taskList = taskList;
	}
}
