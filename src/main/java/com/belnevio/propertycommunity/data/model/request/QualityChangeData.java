/*
 * Request payload that nests a plan record, a list of task records and a DeviceInfo; each task
 * carries score items, which in turn carry pictures, and every nested level extends Data and so
 * implements Serializable.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

import unnamed.DeviceInfo;

public class QualityChangeData extends Data {
    private QualityChangePlanData data;
    private List<QualityChangeTaskData> list;
    private DeviceInfo datastatic;

    public QualityChangePlanData getData() {
        return data;
    }

    public DeviceInfo getDatastatic() {
        return datastatic;
    }

    public List<QualityChangeTaskData> getList() {
        return list;
    }

    public void setData(QualityChangePlanData data) {
        this.data = data;
    }

    public void setDatastatic(DeviceInfo datastatic) {
        this.datastatic = datastatic;
    }

    public void setList(List<QualityChangeTaskData> list) {
        this.list = list;
    }

    /**
     * Prints data and list only; datastatic is left out of the string.
     */
    @Override public String toString() {
        return "QualityChangeData{" + "data=" + data + ", list=" + list + '}';
    }
}
