/*
 * Bean for one recorded inspection problem. Each Integer code sits beside a readable text field
 * ending in Des, and the bean also holds state text, four URL slots, a remark, a back reason and a
 * creation time. Setters for the state, the URLs and the remark trim their input; every other
 * setter stores its value as given.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.io.Serializable;
import java.util.Date;

public class CheckProblem extends Data implements Serializable {


      /**
       * Boxed identifier that is null until set, so unboxing it into an int before it is assigned
       * throws NullPointerException.
       */
      private Integer proId;

      /**
       * Holds an Integer code, not text; the readable form lives in descriptionDes, and the two
       * are set separately, so nothing keeps them in step.
       */
      private Integer description;

      private String descriptionDes;

      private Integer builder;

      private String builderDes;

      /**
       * levelDes pairs with level in the same way, and neither setter touches the other field.
       */
      private Integer level;
      private String levelDes;
      private Integer position;

    private String positionDes;

      private Integer duty;

      private String dutyDes;

      private Integer checkItem;

      private String checkItemDes;

      /**
       * Boxed Integer, so null is a possible value and must be checked before unboxing.
       */
      private Integer structId;

    public String getLevelDes() {
        return levelDes;
    }

    public void setLevelDes(String levelDes) {
        this.levelDes = levelDes;
    }

    public String getBackreason() {
        return backreason;
    }

    public void setBackreason(String backreason) {
        this.backreason = backreason;
    }

    /**
     * Declared after its accessors; it is stored untrimmed, unlike state and remark.
     */
    private String backreason;

    public Integer getProId() {
        return proId;
    }

    public Integer getDescription() {
        return description;
    }

    public String getDescriptionDes() {
        return descriptionDes;
    }

    public Integer getBuilder() {
        return builder;
    }

    public String getBuilderDes() {
        return builderDes;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPositionDes() {
        return positionDes;
    }

    public Integer getDuty() {
        return duty;
    }

    public String getDutyDes() {
        return dutyDes;
    }

    public Integer getCheckItem() {
        return checkItem;
    }

    public String getCheckItemDes() {
        return checkItemDes;
    }

    public Integer getStructId() {
        return structId;
    }

    public String getState() {
        return state;
    }

    public String getStateDes() {
        return stateDes;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public String getUrl3() {
        return url3;
    }

    public String getUrl4() {
        return url4;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateTimeDes() {
        return createTimeDes;
    }

    /**
     * state is trimmed when set, while stateDes is stored exactly as given.
     */
    private String state;
    private String stateDes;

      private String url1;

      private String url2;

      private String url3;

      private String url4;

      private String remark;

      /**
       * Date is mutable, and both the getter and the setter pass the same instance, so changing
       * the returned Date changes this record.
       */
      private Date createTime;
      /**
       * Preformatted text kept apart from createTime; setting one does not update the other.
       */
      private String createTimeDes;

    public void setProId(Integer proId) {
        this.proId = proId;
    }

    public void setDescription(Integer description) {
        this.description = description;
    }

    public void setDescriptionDes(String descriptionDes) {
        this.descriptionDes = descriptionDes;
    }

    public void setBuilder(Integer builder) {
        this.builder = builder;
    }

    public void setBuilderDes(String builderDes) {
        this.builderDes = builderDes;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPositionDes(String positionDes) {
        this.positionDes = positionDes;
    }

    public void setDuty(Integer duty) {
        this.duty = duty;
    }

    public void setDutyDes(String dutyDes) {
        this.dutyDes = dutyDes;
    }

    public void setCheckItem(Integer checkItem) {
        this.checkItem = checkItem;
    }

    public void setCheckItemDes(String checkItemDes) {
        this.checkItemDes = checkItemDes;
    }

    public void setStructId(Integer structId) {
        this.structId = structId;
    }



    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    /**
     * Null passes through unchanged; otherwise leading and trailing whitespace is dropped, so "
     * done " becomes "done". Anything that fills the field by reflection instead of through this
     * setter skips the trim.
     */
    public void setState(String state) {
        this.state = state == null ? null : state.trim();
    }

    /**
     * Same null-safe trim as setState; an all-blank value becomes the empty string, not null.
     */
    public void setUrl1(String url1) {
        this.url1 = url1 == null ? null : url1.trim();
    }

    public void setUrl2(String url2) {
        this.url2 = url2 == null ? null : url2.trim();
    }

    public void setUrl3(String url3) {
        this.url3 = url3 == null ? null : url3.trim();
    }

    public void setUrl4(String url4) {
        this.url4 = url4 == null ? null : url4.trim();
    }

    /**
     * Trimmed like the URLs, whereas setBackreason stores its value untrimmed.
     */
    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeDes(String createTimeDes) {
        this.createTimeDes = createTimeDes;
    }
}
