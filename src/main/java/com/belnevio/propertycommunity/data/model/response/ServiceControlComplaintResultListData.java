/*
 * One complaint entry held in six public string fields with no accessors. toString prints all six
 * in declaration order, each value in single quotes.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 投诉 信息 列表
 */
@SuppressWarnings("ALL")
public class ServiceControlComplaintResultListData extends ListData {
    public String id;   //投诉编号
    /**
     * score is text, so numeric comparison needs parsing first, and a null or empty value makes
     * Integer.parseInt throw.
     */
    public String score;    //评分
    public String complainName; //投诉类型
    public String ymd;  //投诉时间（yyyy-MM-dd HH24:mi:ss）
    public String content;  //投诉内容
    public String state;    //状态

    @Override
    public String toString() {
        return "ServiceControlComplaintResultListData{" +
                "id='" + id + '\'' +
                ", score='" + score + '\'' +
                ", complainName='" + complainName + '\'' +
                ", ymd='" + ymd + '\'' +
                ", content='" + content + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
