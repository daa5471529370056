/*
 * Holds one row of a complaint list as private strings, each behind a getter/setter pair. The row
 * extends ListData, so it can be handed wherever that base type is expected. Values are stored
 * exactly as set, and none is derived, parsed or checked against another.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class ComplainList extends ListData {
    //公司名称
    private String companyName;
    //投诉类型名称
    private String complainTypeText;
    //投诉内容
    private String complain_content;
    //投诉编号
    private String complain_order;
    //投诉时间
    private String complain_time;
    //联系人
    private String customer_name;
    //id
    private String id;
    //状态
    private String state;
    //号码
    private String telephone;
    /**
     * type and valid_flag have no label comment, and both are kept as raw strings whose allowed
     * values are not fixed here.
     */
    private String type;
    private String valid_flag;

    public String getCompanyName() {
        return companyName;
    }

    public String getComplainTypeText() {
        return complainTypeText;
    }

    /**
     * The field name complain_content differs from ComplainDetailData's complainContent, so code
     * that moves complaint text between the two types must copy it explicitly.
     */
    public String getComplain_content() {
        return complain_content;
    }

    public String getComplain_order() {
        return complain_order;
    }

    /**
     * complain_time is a String, so sorting rows by it compares text, not dates. This only matches
     * time order when every value uses the same zero-padded format.
     */
    public String getComplain_time() {
        return complain_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    /**
     * id is a String, so matching a row to another record needs equals, not ==.
     */
    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public String getValid_flag() {
        return valid_flag;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setComplainTypeText(String complainTypeText) {
        this.complainTypeText = complainTypeText;
    }

    public void setComplain_content(String complain_content) {
        this.complain_content = complain_content;
    }

    public void setComplain_order(String complain_order) {
        this.complain_order = complain_order;
    }

    public void setComplain_time(String complain_time) {
        this.complain_time = complain_time;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid_flag(String valid_flag) {
        this.valid_flag = valid_flag;
    }
}
