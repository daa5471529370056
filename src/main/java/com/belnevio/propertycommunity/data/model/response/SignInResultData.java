/*
 * Holds the result of a sign-in request: company, staff and department identity, flags for sign-in
 * and repair handling, a company list and the other-device check result. All fields are private
 * and reach callers only through getters and setters that do plain assignment. Most flags are
 * strings, but checkFlag is a primitive boolean, so it reads false until set and can never be
 * null.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

/**
 * 功能概要：签到结果返回
 */
@SuppressWarnings("ALL")
public class SignInResultData extends ListData {

    private String companyCode;     //物业code
    private String companyName;     //物业名称
    private String companyLogo;     //物业logo
    private String staffId;     //员工ID
    private String staffName;   //员工名称
    private String staffCode;   //员工code
    private String userId;      //用户id
    private String headImage;   //头像
    private String deptName;    //部门名称
    private String deptId;      //部门ID
    /**
     * String flags compare as text. signFlag.equals("1") throws NullPointerException when signFlag
     * is null, while "1".equals(signFlag) returns false in that case.
     */
    private String signFlag;    //签到标志（0：未签到,1：已签到）

    /**
     * checkStatus and checkFlag both describe the other-device check, but the class never derives
     * one from the other. Callers must set each one and choose which to read.
     */
    private String checkStatus; //另外设备验证-1：未验证，0：验证成功，1：验证失败
    private String repairFlag;  //报修接单标志（0：未开启，1：开启）
    /**
     * A string code, so compare it with equals; == against a literal can fail for strings built at
     * runtime.
     */
    private String repairFilter;    //报修过滤字段（0：接收自己所在部门及子部门所有的报修，1：只接收报修负责人为自己的报修）
    /**
     * Stored and returned by reference; the getter and setter make no copy in either direction.
     */
    private List<CompanyData> companyList;  //物业列表
    private boolean checkFlag;      //另外设备验证（true:成功，false:失败）



    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public List<CompanyData> getCompanyList() {
        return companyList;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getRepairFilter() {
        return repairFilter;
    }

    public String getRepairFlag() {
        return repairFlag;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This boolean getter follows the is-prefix convention, so JavaBeans introspection sees the
     * property as checkFlag.
     */
    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyList(List<CompanyData> companyList) {
        this.companyList = companyList;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setRepairFilter(String repairFilter) {
        this.repairFilter = repairFilter;
    }

    public void setRepairFlag(String repairFlag) {
        this.repairFlag = repairFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the fields in declaration order but leaves out repairFlag and repairFilter.
     * companyList prints through the list's own toString, and checkFlag prints as true or false.
     */
    @Override
    public String toString() {
        return "SignInResultData{" +
                "companyCode='" + companyCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyLogo='" + companyLogo + '\'' +
                ", staffId='" + staffId + '\'' +
                ", staffName='" + staffName + '\'' +
                ", staffCode='" + staffCode + '\'' +
                ", userId='" + userId + '\'' +
                ", headImage='" + headImage + '\'' +
                ", deptName='" + deptName + '\'' +
                ", deptId='" + deptId + '\'' +
                ", signFlag='" + signFlag + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", companyList=" + companyList +
                ", checkFlag=" + checkFlag +
                '}';
    }
}
