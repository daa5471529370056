/*
 * Groups one address with its list of billing-date entries, each of which holds its own bill
 * items; both fields are public and start null.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

/**
 * 功能概要：呼叫中心 缴费 房屋信息
 */
@SuppressWarnings("ALL")
public class ServiceControlCostHouseInfoData extends Data {
    public String houseinfo;    //住址
    public List<ServiceControlCostInfoTimeList> timeList; //缴费详细信息
}
