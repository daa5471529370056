/*
 * One repair entry held in nine public string fields with no accessors. toString prints eight of
 * them and leaves out state.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 报修 信息 列表
 */
@SuppressWarnings("ALL")
public class ServiceControlRepairResultListData extends ListData {
    public String repairName;   //姓名
    public String repairAddress;    //住址
    public String ymd;  //报修日期（yyyy-MM-dd）
    public String repairState;  //状态
    /**
     * satisfaction is a string, so showing it as a star count needs parsing, and a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public String satisfaction; //评分（0-5颗星）
    public String satisfactionMsg;  //评价
    public String stateCode;    //状态码
    public String id;   //报修编号
    /**
     * Holds its own value, independent of repairState and stateCode; nothing here keeps the three
     * in step.
     */
    public String state;

    @Override
    public String toString() {
        return "ServiceControlRepairResultListData{" +
                "repairName='" + repairName + '\'' +
                ", repairAddress='" + repairAddress + '\'' +
                ", ymd='" + ymd + '\'' +
                ", repairState='" + repairState + '\'' +
                ", satisfaction='" + satisfaction + '\'' +
                ", satisfactionMsg='" + satisfactionMsg + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
