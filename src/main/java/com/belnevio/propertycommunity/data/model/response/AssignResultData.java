package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * Reply to assigning a repair order: flag "1" means assigned, msg is shown either way.
 */
public class AssignResultData extends Data {
    private String flag;
    private String msg;
    private String repairid;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRepairid() {
        return repairid;
    }

    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

    @Override
    public String toString() {
        return "AssignResultData{" + "flag='" + flag + '\'' + ", msg='" + msg + '\'' + ", repairid='" + repairid + '\'' + '}';
    }
}
