/*
 * A single bill line held in five public string fields. toString quotes each value, so a null
 * prints as 'null'.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * 功能概要：呼叫中心 缴费 信息 详情
 */
@SuppressWarnings("ALL")
public class ServiceControlCostInfoItemData extends Data {
    /**
     * fee is a string, so totals need each value parsed first; joined as strings, "12.50" + "3"
     * gives "12.503".
     */
    public String fee;  //金额
    public String payTag;   //缴费标示
    public String ymd;  //缴费日期
    public String item; //缴费名称
    public String houseinfo;    //住址

    @Override
    public String toString() {
        return "ServiceControlCostInfoItemData{" +
                "fee='" + fee + '\'' +
                ", payTag='" + payTag + '\'' +
                ", ymd='" + ymd + '\'' +
                ", item='" + item + '\'' +
                ", houseinfo='" + houseinfo + '\'' +
                '}';
    }
}
