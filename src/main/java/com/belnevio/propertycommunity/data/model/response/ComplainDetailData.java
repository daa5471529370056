/*
 * Carries the full detail of a single complaint as private strings, grouped as who raised it and
 * when, its content and type, the handling result and completion time, two follow-up photo URLs,
 * state, phone, and the visit fields. Each field is read and written through its own getter/setter
 * pair. No field is derived from another, and values are stored and returned as given, with no
 * parsing or validation.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class ComplainDetailData extends Data {

    //公司名称
    private String company_name;
    //投诉内容
    private String complainContent;
    //投诉类型
    private String complainTypeText;
    //投诉时间
    private String complain_time;
    //联系人
    private String customer_name;
    //处理结果
    private String deal_res;
    //处理完成时间
    private String deal_time;

    /**
     * Like the commented fields above, fzr_name is an unparsed String with a plain getter/setter
     * pair.
     */
    private String fzr_name;

    /**
     * re_photo_url1 and re_photo_url2 are two fixed slots rather than a list, so this object holds
     * at most two such URLs.
     */
    private String re_photo_url1;

    private String re_photo_url2;

    /**
     * state is kept as an opaque String, and this class does not restrict the values it can take.
     */
    private String state;

    private String telephone;

    private String type;

    private String visit_content;

    private String visit_peoId;

    /**
     * visit_score is a String, so any numeric comparison or averaging must parse it first. An
     * empty or non-numeric value would make Integer.parseInt throw.
     */
    private String visit_score;

    /**
     * visit_time, like complain_time and deal_time, stays a String, and no date parsing happens
     * here.
     */
    private String visit_time;

    public String getCompany_name() {
        return company_name;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainTypeText() {
        return complainTypeText;
    }

    public String getComplain_time() {
        return complain_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDeal_res() {
        return deal_res;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public String getFzr_name() {
        return fzr_name;
    }

    public String getRe_photo_url1() {
        return re_photo_url1;
    }

    public String getRe_photo_url2() {
        return re_photo_url2;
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

    public String getVisit_content() {
        return visit_content;
    }

    public String getVisit_peoId() {
        return visit_peoId;
    }

    public String getVisit_score() {
        return visit_score;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setComplainTypeText(String complainTypeText) {
        this.complainTypeText = complainTypeText;
    }

    public void setComplain_time(String complain_time) {
        this.complain_time = complain_time;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDeal_res(String deal_res) {
        this.deal_res = deal_res;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public void setFzr_name(String fzr_name) {
        this.fzr_name = fzr_name;
    }

    /**
     * setGdeal_res writes deal_res, the same field as setDeal_res, so whichever of the two is
     * called last decides the value getDeal_res returns.
     */
    public void setGdeal_res(String deal_res) {
        this.deal_res = deal_res;
    }

    public void setRe_photo_url1(String re_photo_url1) {
        this.re_photo_url1 = re_photo_url1;
    }

    public void setRe_photo_url2(String re_photo_url2) {
        this.re_photo_url2 = re_photo_url2;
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

    public void setVisit_content(String visit_content) {
        this.visit_content = visit_content;
    }

    public void setVisit_peoId(String visit_peoId) {
        this.visit_peoId = visit_peoId;
    }

    public void setVisit_score(String visit_score) {
        this.visit_score = visit_score;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }
}
