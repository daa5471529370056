/*
 * Rectification request with the same shape as QualityChangeData: a task header in data, a list of
 * per-score feedback details and a DeviceInfo in datastatic. Unlike QualityChangeData, its
 * toString includes datastatic.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

import unnamed.DeviceInfo;

public class QualityRectifyChangeData extends Data {
    private QualityRectifyChangeTaskData data;
    /**
     * Holds QualityRectifyChangeDetailData entries; it is null until setList, and the caller's
     * list is stored as given.
     */
    private List<QualityRectifyChangeDetailData> list;
    private DeviceInfo datastatic;

    public QualityRectifyChangeTaskData getData() {
        return data;
    }

    public DeviceInfo getDatastatic() {
        return datastatic;
    }

    public List<QualityRectifyChangeDetailData> getList() {
        return list;
    }

    public void setData(QualityRectifyChangeTaskData data) {
        this.data = data;
    }

    public void setDatastatic(DeviceInfo datastatic) {
        this.datastatic = datastatic;
    }

    public void setList(List<QualityRectifyChangeDetailData> list) {
        this.list = list;
    }

    @Override public String toString() {
        return "QualityRectifyChangeData{"
            + "data="
            + data
            + ", list="
            + list
            + ", datastatic="
            + datastatic
            + '}';
    }
}
