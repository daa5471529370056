/*
 * Top level of a payment response: an arrearage string and a list of per-house entries that nest
 * date groups and bill items.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

/**
 * 功能概要：呼叫中心 缴费 信息
 */
@SuppressWarnings("ALL")
public class ServiceControlCostInfoData extends Data {
    public String arrearage;
    public List<ServiceControlCostHouseInfoData> result;    //缴费信息
}
