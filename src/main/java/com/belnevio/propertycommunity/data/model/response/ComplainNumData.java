/*
 * Holds three complaint counts, namely completed, pending and total, as strings behind
 * getter/setter pairs.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class ComplainNumData extends Data {

    //完成
    private String dealNum;
    //未处理
    private String pendingNum;
    //总数
    private String totleNum;

    /**
     * The counts are strings, so arithmetic on them needs Integer.parseInt first. Nothing here
     * checks that dealNum plus pendingNum equals totleNum.
     */
    public String getDealNum() {
        return dealNum;
    }

    public String getPendingNum() {
        return pendingNum;
    }

    public String getTotleNum() {
        return totleNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public void setPendingNum(String pendingNum) {
        this.pendingNum = pendingNum;
    }

    public void setTotleNum(String totleNum) {
        this.totleNum = totleNum;
    }
}
