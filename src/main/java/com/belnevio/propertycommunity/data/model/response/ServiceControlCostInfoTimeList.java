/*
 * One billing date and the bill items under it, the middle level between a house entry and its
 * individual items.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

@SuppressWarnings("ALL")
public class ServiceControlCostInfoTimeList extends Data {
    public String ymd;  //计费日期
    public List<ServiceControlCostInfoItemData> billList;
}
