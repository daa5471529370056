/*
 * Flat record of one scheduled order. Every field is a public String with a matching getter and
 * setter, and none of them trims, checks or converts its value.
 */
package com.belnevio.propertycommunity.data.model.response.meeting;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MyScheduledListSubData extends ListData {

    public String orderId;

    public String ordertime;

    /**
     * A String, not a boolean, so callers compare its text; null means the value was never set.
     */
    public String cantCancel;

    public String address;

    /**
     * Free text like cantCancel; nothing here limits it to a fixed set of states.
     */
    public String state;

    public String theme;

    /**
     * Separate from ordertime; the two are set independently and nothing ties them together.
     */
    public String time;

    public String userName;

    public String getAddress() {
        return address;
    }

    public String getCantCancel() {
        return cantCancel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getState() {
        return state;
    }

    public String getTheme() {
        return theme;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCantCancel(String cantCancel) {
        this.cantCancel = cantCancel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
