/*
 * Holds a named fee group (id and name) with a subList of GDFeeItemData entries, each carrying its
 * own id, name, quantity, price and select flag. add and remove edit subList in place. remove
 * relies on GDFeeItemData.equals, which matches on id alone.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class GdFeeListData extends ListData {
    public String id;
    public String name;

    public List<GDFeeItemData> getSubList() {
        return subList;
    }

    public void setSubList(List<GDFeeItemData> subList) {
        this.subList = subList;
    }

    /**
     * The constructor does not create subList, so it stays null until setSubList is called or the
     * field is assigned. add and remove need it set first.
     */
    public List<GDFeeItemData> subList;

    /**
     * This is the only constructor, so every instance starts with an id and a name, and there is
     * no no-argument form.
     */
    public GdFeeListData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void add(GDFeeItemData data) {
        subList.add(data);
    }

    /**
     * List.remove(Object) drops the first element equal to data. Because equality is by id only,
     * an item with id "7" and num 3 is removed by a probe with id "7" and num 1.
     */
    public void remove(GDFeeItemData data) {
        subList.remove(data);
    }

    /**
     * This is an inner class, so each item instance is tied to an enclosing GdFeeListData
     * instance.
     */
    public class GDFeeItemData extends Data {
        public String id;
        public String name;
        /**
         * num is an int quantity while price stays a String, so a line total such as 2 × "3.50"
         * needs price parsed first.
         */
        public int num;
        public String price;
        public boolean select;

        /**
         * Compares id only, ignoring name, num, price and select. id must be non-null on the
         * receiving side, because equals is called on it directly.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GDFeeItemData that = (GDFeeItemData) o;
            return id.equals(that.getId());
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
