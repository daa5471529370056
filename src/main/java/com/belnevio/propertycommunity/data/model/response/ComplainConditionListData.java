/*
 * Holds one group of complaint filter options: an id and name for the group and, in value, the
 * list of its selectable items. Each item is an inner ComplainConditionItemData with its own code,
 * name and select flag. Items compare equal by code and name while ignoring select, so a selected
 * copy matches an unselected one.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class ComplainConditionListData extends ListData {
    public String id;
    public String name;
    public List<ComplainConditionItemData> value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ComplainConditionItemData> getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<ComplainConditionItemData> value) {
        this.value = value;
    }

    /**
     * This is an inner (non-static) class, so each item instance is tied to an enclosing
     * ComplainConditionListData instance.
     */
    public class ComplainConditionItemData extends Data{
        public String code;
        public String name;
        public boolean select;

        /**
         * Equality uses code and name only, so toggling select never changes whether two items
         * match. code and name must be non-null on the receiving side, because equals is called on
         * them directly.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass comparison rejects subclasses as well as other types.
            if (o == null || getClass() != o.getClass()) return false;
            ComplainConditionItemData that = (ComplainConditionItemData) o;
            return code.equals(that.getCode()) && name.equals(that.name);
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
