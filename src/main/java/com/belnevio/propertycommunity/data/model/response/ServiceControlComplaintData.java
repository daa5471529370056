/*
 * Wraps the list of complaint entries in one public result field, which stays null until assigned.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

/**
 * 功能概要：呼叫中心 投诉 信息
 */
@SuppressWarnings("ALL")
public class ServiceControlComplaintData extends Data {
    public List<ServiceControlComplaintResultListData> result;
}
