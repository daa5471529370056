/*
 * Loosely typed body holding a string-to-string map, an arbitrary list value and a DeviceInfo;
 * toString prints them in the order data, datastatic, list.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;
import java.util.Map;

import unnamed.DeviceInfo;

public class ObjectBody implements Serializable {
    private Map<String, String> data;
    private Object list;
    private DeviceInfo datastatic;

    /**
     * The return type is Object, although the field can only hold a Map<String, String> set
     * through setData, so callers must cast before reading entries.
     */
    public Object getData() {
        return data;
    }

    public DeviceInfo getDatastatic() {
        return datastatic;
    }

    public Object getList() {
        return list;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setDatastatic(DeviceInfo datastatic) {
        this.datastatic = datastatic;
    }

    public void setList(Object list) {
        this.list = list;
    }

    @Override public String toString() {
        return "ObjectBody{"
            + "data="
            + data
            + ", datastatic="
            + datastatic
            + ", list="
            + list
            + '}';
    }
}
