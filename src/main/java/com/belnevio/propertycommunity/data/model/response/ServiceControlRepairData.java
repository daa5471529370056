/*
 * Repair summary holding two count strings and the list of repair entries. toString prints the
 * counts quoted and the list through its own toString, or null if the list is unset.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

/**
 * 功能概要：呼叫中心 报修 信息
 */
@SuppressWarnings("ALL")
public class ServiceControlRepairData extends Data {
    public String counta;   //已完结报修总数
    public String countb;   //申请中或未完结报修总数
    public List<ServiceControlRepairResultListData> result;

    @Override
    public String toString() {
        return "ServiceControlRepairData{" +
                "counta='" + counta + '\'' +
                ", countb='" + countb + '\'' +
                ", result=" + result +
                '}';
    }
}
