/*
 * One contact-list entry held in eight public string fields with no accessors. toString prints all
 * eight in declaration order, each value quoted.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 联系人 信息列表
 */
@SuppressWarnings("ALL")
public class ServiceControlContactsListData extends ListData {
    /**
     * Kept as raw text and never checked against any set of allowed values.
     */
    public String recordtype;   //类型
    public String telNo;    //电话号码
    public String address;  //对应地址
    public String username; //用户姓名
    public String gender;   //性别
    public String createTime;   //接听时间（yyyy-MM-dd HH24:mi:ss）
    public String id;   //唯一ID
    /**
     * Nothing here derives ymd from createTime. Each is set separately, so the two can disagree.
     */
    public String ymd;  //接听时间（yyyy-MM-dd）

    @Override
    public String toString() {
        return "ServiceControlContactsListData{" +
                "recordtype='" + recordtype + '\'' +
                ", telNo='" + telNo + '\'' +
                ", address='" + address + '\'' +
                ", username='" + username + '\'' +
                ", gender='" + gender + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", ymd='" + ymd + '\'' +
                '}';
    }
}
