package com.belnevio.propertycommunity.data.model.response.houseinspect;

import java.io.Serializable;

/**
 * An id and name option of house inspection: building, unit, part, check item, description,
 * urgency, builder or duty unit. selectFlag is the picker's state.
 */
public class HouseInspectInfo implements Serializable {
    private Integer id;
    private String name;
    private boolean selectFlag = false;

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
