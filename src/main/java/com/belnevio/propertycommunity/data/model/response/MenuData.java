/*
 * Carries a menu update time and a needUpdate flag, both as plain strings with getters and
 * setters, and toString prints both for logging, showing null for unset values.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class MenuData extends Data {
    private String updateTime;
    private String needUpdate;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "MenuData{" +
                "updateTime='" + updateTime + '\'' +
                ", needUpdate='" + needUpdate + '\'' +
                '}';
    }
}
