/*
 * Header of a rectification request, carried in QualityRectifyChangeData's data field. It holds
 * seven string fields: company and staff codes, a flag, a reason, a code, the task identifier and
 * its time flag. Unlike in QualityChangeScoreData, flag has no default and starts null like the
 * rest.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityRectifyChangeTaskData extends Data {
    private String companyCode;
    private String staffCode;
    private String flag;
    /**
     * Free text with no length or content checks.
     */
    private String reason;
    private String code;
    private String taskId;
    /**
     * Same name and string type as the taskTimeFlag field in QualityChangeTaskData.
     */
    private String taskTimeFlag;

    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    /**
     * Prints all seven fields in declaration order, each single-quoted; with only taskId "T9" set,
     * the string shows taskId='T9' and 'null' for the other six.
     */
    @Override public String toString() {
        return "QualityRectifyChangeTaskData{"
            + "companyCode='"
            + companyCode
            + '\''
            + ", staffCode='"
            + staffCode
            + '\''
            + ", flag='"
            + flag
            + '\''
            + ", reason='"
            + reason
            + '\''
            + ", code='"
            + code
            + '\''
            + ", taskId='"
            + taskId
            + '\''
            + ", taskTimeFlag='"
            + taskTimeFlag
            + '\''
            + '}';
    }
}
