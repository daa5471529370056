/*
 * Carries one entry of quality-check plan data: an execution day and a finish state, both stored
 * as strings and null until set.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class QualityCheckTaskMonthData extends ListData{
    private String planExecuteDay;
    private String planFinishState;

    public QualityCheckTaskMonthData(){

    }
    /**
     * Copies both fields. A null argument throws NullPointerException.
     */
    public QualityCheckTaskMonthData(QualityCheckTaskMonthData qualityCheckTaskMonthData){
        this.planFinishState = qualityCheckTaskMonthData.getPlanFinishState();
        this.planExecuteDay = qualityCheckTaskMonthData.getPlanExecuteDay();
    }

    public String getPlanExecuteDay() {
        return planExecuteDay;
    }

    public String getPlanFinishState() {
        return planFinishState;
    }


    public void setPlanExecuteDay(String planExecuteDay) {
        this.planExecuteDay = planExecuteDay;
    }

    public void setPlanFinishState(String planFinishState) {
        this.planFinishState = planFinishState;
    }
}
