/*
 * One staff entry: code and name strings plus a boolean selection flag that starts false. The
 * fields are public and also have accessors.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：请求返回的员工信息
 */
@SuppressWarnings("ALL")
public class StaffData extends ListData {
    /**
     * Serialization version identifier; changing it makes instances serialized before the change
     * fail to deserialize.
     */
    private static final long serialVersionUID = 4574087419981355703L;
    public String staffCode;   //员工ID（code）
    public String staffName;   //员工名称
    public boolean isSelectFlag;   //是否选中

    public String getStaffCode() {
        return staffCode;
    }

    public String getStaffName() {
        return staffName;
    }

    public boolean isSelectFlag() {
        return isSelectFlag;
    }

    /**
     * The setter drops the is prefix, so bean introspection pairs it with isSelectFlag as the
     * property selectFlag.
     */
    public void setSelectFlag(boolean selectFlag) {
        isSelectFlag = selectFlag;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
