/*
 * Serializable bean describing one structure record by its own id, a parent id and a batch id. Its
 * type, name and state text are trimmed on set, and it holds a boxed floor count.
 */
package com.belnevio.propertycommunity.data.model.response.houseinspect;

import java.io.Serializable;

public class CheckStruct implements Serializable {

    private Integer structId;

    private Integer batchId;

    /**
     * Boxed Integer, so null is a possible value and must be checked before unboxing.
     */
    private Integer parentId;

    private String type;

    private String structName;

    /**
     * Boxed count, which is null rather than zero when unset.
     */
    private Integer floorCount;

    private String state;

    public Integer getStructId() {
        return structId;
    }

    public Integer getBatchId() {
        return batchId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public String getStructName() {
        return structName;
    }

    public Integer getFloorCount() {
        return floorCount;
    }

    public String getState() {
        return state;
    }

    public void setStructId(Integer structId) {
        this.structId = structId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Null-safe trim: "  A " is stored as "A" and null stays null; setStructName and setState
     * behave the same way.
     */
    public void setType(String type) {
        this.type = type == null ? null : type.trim();
    }

    public void setStructName(String structName) {
        this.structName = structName == null ? null : structName.trim();
    }

    public void setFloorCount(Integer floorCount) {
        this.floorCount = floorCount;
    }

    public void setState(String state) {
        this.state = state == null ? null : state.trim();
    }
}
