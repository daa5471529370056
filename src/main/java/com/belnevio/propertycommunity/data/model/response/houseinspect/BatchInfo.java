/*
 * Serializable bean for one selectable entry, holding a boxed id, a name, a community name and a
 * local selection flag.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import java.io.Serializable;

public class BatchInfo implements Serializable {


    /**
     * Boxed Integer, so it can be null, and comparing two ids with == checks identity rather than
     * value.
     */
    private Integer id;
    private String name;
    /**
     * Starts false and changes only through setSelectFlag, since the field is private.
     */
    private boolean selectFlag = false;
    private String communityName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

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
