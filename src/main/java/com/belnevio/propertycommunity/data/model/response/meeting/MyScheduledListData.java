/*
 * List entry that groups MyScheduledListSubData orders under one ordertime string; its fields are
 * public and also exposed through accessors.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class MyScheduledListData extends ListData {

    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    public String ordertime;

    public List<MyScheduledListSubData> orderList;

    public List<MyScheduledListSubData> getOrderList() {
        return orderList;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrderList(List<MyScheduledListSubData> orderList) {
        this.orderList = orderList;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }
}
