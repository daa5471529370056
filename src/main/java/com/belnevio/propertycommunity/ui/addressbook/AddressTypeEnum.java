package com.belnevio.propertycommunity.ui.addressbook;

/**
 * Decides what onContactClick does with the contact that was picked.
 */
public enum AddressTypeEnum {
    NORMAL, // 正常通讯录
    QUALITY_RECTIFY,    // 质检整改
    REPORT, // 报事转办
    REPORT_TURN, // 工单转派
    GD_TRANSFER,   // 派工单转派
    GD_ASSIGN  //派工单指派
}
