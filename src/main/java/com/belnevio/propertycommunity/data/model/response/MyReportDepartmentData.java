/*
 * Holds one department's id and name plus an isSelect flag, with accessors and a toString for
 * logging.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MyReportDepartmentData extends ListData {
    private String deptId;
    private String deptName;
    /**
     * Starts false, changes only through setSelect, and is left out of toString, so logs do not
     * show its state.
     */
    private boolean isSelect;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "MyReportDepartmentData{" +
                "deptId='" + deptId + '\'' +
                ", deptName='" + deptName + '\'' +
                '}';
    }
}
