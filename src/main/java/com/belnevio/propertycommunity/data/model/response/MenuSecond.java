/*
 * Represents a second-level menu entry that refers to a parent through menuFirstId and carries a
 * company code plus two role fields. Entries are built empty and filled by setters, or duplicated
 * field by field with the copy constructor. toString prints all ten fields for logging. Unlike the
 * other fields, roleCheck and roleOperate start with non-null defaults.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class MenuSecond extends Data {
    private String secondMenuCode;
    private String secondMenuName;
    private String menuSort;
    private String targetType;
    private String targetUrl;
    private String menuIcon;
    private String menuFirstId;
    private String companyCode;
    /**
     * Defaults to "0" rather than null, so a freshly built entry already has a role-check value. A
     * call to setRoleCheck(null) replaces that default.
     */
    private String roleCheck = "0";
    /**
     * Defaults to the empty string, so it can be read without a null check until
     * setRoleOperate(null) is called.
     */
    private String roleOperate = "";

    public MenuSecond() {
    }

    /**
     * Copies all ten fields from menuSecond, including both role fields, so the copy keeps the
     * source's values rather than the defaults. The shared Strings are immutable, so neither
     * object can change the other's values. A null argument throws NullPointerException.
     */
    public MenuSecond(MenuSecond menuSecond) {
        this.secondMenuCode = menuSecond.getSecondMenuCode();
        this.secondMenuName = menuSecond.getSecondMenuName();
        this.menuSort = menuSecond.getMenuSort();
        this.menuIcon = menuSecond.getMenuIcon();
        this.targetType = menuSecond.getTargetType();
        this.targetUrl = menuSecond.getTargetUrl();
        this.menuFirstId = menuSecond.getMenuFirstId();
        this.companyCode = menuSecond.getCompanyCode();
        this.roleCheck = menuSecond.getRoleCheck();
        this.roleOperate = menuSecond.getRoleOperate();
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getMenuFirstId() {
        return menuFirstId;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuSort() {
        return menuSort;
    }

    public String getRoleCheck() {
        return roleCheck;
    }

    public String getRoleOperate() {
        return roleOperate;
    }

    public String getSecondMenuCode() {
        return secondMenuCode;
    }

    public String getSecondMenuName() {
        return secondMenuName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setMenuFirstId(String menuFirstId) {
        this.menuFirstId = menuFirstId;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuSort(String menuSort) {
        this.menuSort = menuSort;
    }

    public void setRoleCheck(String roleCheck) {
        this.roleCheck = roleCheck;
    }

    public void setRoleOperate(String roleOperate) {
        this.roleOperate = roleOperate;
    }

    public void setSecondMenuCode(String secondMenuCode) {
        this.secondMenuCode = secondMenuCode;
    }

    public void setSecondMenuName(String secondMenuName) {
        this.secondMenuName = secondMenuName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return "MenuSecond{" +
                "secondMenuCode='" + secondMenuCode + '\'' +
                ", secondMenuName='" + secondMenuName + '\'' +
                ", menuSort='" + menuSort + '\'' +
                ", targetType='" + targetType + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", menuIcon='" + menuIcon + '\'' +
                ", menuFirstId='" + menuFirstId + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", roleCheck='" + roleCheck + '\'' +
                ", roleOperate='" + roleOperate + '\'' +
                '}';
    }
}
