/*
 * Groups the departments of one company under its name and keeps a boolean isExpand flag. toString
 * prints the name and the department list.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class MyReportCompanyData extends ListData {
    private String companyName;
    /**
     * Stored by reference and null until set, so callers must check for null before iterating.
     */
    private List<MyReportDepartmentData> deptList;
    /**
     * Starts false and is left out of toString, so log output does not show this flag.
     */
    private boolean isExpand;

    public String getCompanyName() {
        return companyName;
    }

    public List<MyReportDepartmentData> getDeptList() {
        return deptList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptList(List<MyReportDepartmentData> deptList) {
        this.deptList = deptList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public String toString() {
        return "MyReporCompanyData{" +
                "companyName='" + companyName + '\'' +
                ", deptList=" + deptList +
                '}';
    }
}
