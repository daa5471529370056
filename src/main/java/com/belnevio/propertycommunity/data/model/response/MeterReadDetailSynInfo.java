/*
 * Holds a meter reading entry (check state, meter id, task id, recorded value and its date) with a
 * getter and setter for each.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MeterReadDetailSynInfo extends ListData {
    /**
     * Fields are package-private with no initial values, so each stays null until set. Their
     * spellings (meterid, taskid, currenterecorddata) differ from the meterId, taskId and
     * currentRecordData of the other meter classes, so code copying between them must map each
     * field explicitly.
     */
    String checkState;
    String meterid;
    String taskid;
    String currenterecorddata;
    String currentRecordDate;

    public String getCheckState() {
        return checkState;
    }

    public String getCurrentRecordDate() {
        return currentRecordDate;
    }

    public String getCurrenterecorddata() {
        return currenterecorddata;
    }

    public String getMeterid() {
        return meterid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCurrentRecordDate(String currentRecordDate) {
        this.currentRecordDate = currentRecordDate;
    }

    public void setCurrenterecorddata(String currenterecorddata) {
        this.currenterecorddata = currenterecorddata;
    }

    public void setMeterid(String meterid) {
        this.meterid = meterid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

}
