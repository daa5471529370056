/*
 * Holds one inspection task record as flat public String fields plus a list of
 * InspectionSubTaskData children, extending ListData. Counts such as devNum, checkNum and badNum
 * and flags such as isJump are kept as text, so callers must parse or compare strings themselves.
 * Its only behavior is toString, which builds a readable dump for logging.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class InspectionTaskData extends ListData{
    public String busiType;
    public String busiTypeName;
    public String status;
    public String result;
    public String taskId;
    public String taskName;
    public String planType;
    public String startTime;
    public String finishTime;
    public String dutyStart;
    public String dutyEnd;
    public String checkId;
    public String checkName;
    public String checkIn;
    public String staffId;
    public String staffName;
    public String staffTel;
    public String dept;
    public String taskType;
    /**
     * devNum, checkNum and badNum are strings that stay null rather than 0 when unset, so parse
     * them with a null check before doing arithmetic.
     */
    public String devNum;
    public String checkNum;
    public String badNum;
    public String checkStatus;
    public String dutyStatus;
    public String isJump;
    public String jumpReason;
    public String checkTime;
    public String checkText;
    public String postStatus;
    public String nextId;
    public String nextTaskId;
    public String nextName;
    public String limit;
    public String timeFlag;
    public String typeFlag;
    public String pageNo;
    /**
     * Null until assigned. toString prints it through List.toString, which calls each
     * InspectionSubTaskData's toString, and prints null when the list is unset.
     */
    public List<InspectionSubTaskData> subTaskList;

    @Override
    public String toString() {
        // Fields print in an order different from their declaration, and the taskId value is
        // labelled taskID. busiType, busiTypeName and typeFlag are not printed, and null fields
        // appear as the text null.
        return "InspectionTaskData{" +
                "taskID='" + taskId + '\'' +
                ", taskName='" + taskName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", limit='" + limit + '\'' +
                ", dutyStart='" + dutyStart + '\'' +
                ", dutyEnd='" + dutyEnd + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", staffName='" + staffName + '\'' +
                ", staffId='" + staffId + '\'' +
                ", staffTel='" + staffTel + '\'' +
                ", checkId='" + checkId + '\'' +
                ", checkName='" + checkName + '\'' +
                ", checkIn='" + checkIn + '\'' +
                ", nextTaskId='" + nextTaskId + '\'' +
                ", nextName='" + nextName + '\'' +
                ", dept='" + dept + '\'' +
                ", planType='" + planType + '\'' +
                ", taskType='" + taskType + '\'' +
                ", status='" + status + '\'' +
                ", result='" + result + '\'' +
                ", devNum='" + devNum + '\'' +
                ", checkNum='" + checkNum + '\'' +
                ", badNum='" + badNum + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", dutyStatus='" + dutyStatus + '\'' +
                ", isJump='" + isJump + '\'' +
                ", jumpReason='" + jumpReason + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkText='" + checkText + '\'' +
                ", postStatus='" + postStatus + '\'' +
                ", nextId='" + nextId + '\'' +
                ", timeFlag='" + timeFlag + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", subTaskList=" + subTaskList +
                '}';
    }
}
