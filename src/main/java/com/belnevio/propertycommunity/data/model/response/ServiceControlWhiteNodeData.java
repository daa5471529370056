/*
 * One allow-list entry holding four public string fields. toString prints all four in declaration
 * order, each quoted.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 白名单 信息
 */
@SuppressWarnings("ALL")
public class ServiceControlWhiteNodeData extends ListData {
    public String id;   //唯一ID
    public String createTime;   //添加时间（yyyy-MM-dd HH24:mi:ss）
    /**
     * Stored exactly as received with no normalising, so "123" and " 123" count as different
     * numbers.
     */
    public String telNo;    //电话号码
    public String telName;  //电话联系人姓名

    @Override
    public String toString() {
        return "ServiceControlWhiteNodeData{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", telNo='" + telNo + '\'' +
                ", telName='" + telName + '\'' +
                '}';
    }
}
