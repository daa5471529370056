package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

/**
 * A work-order collection group (service or problem section): an id, a name and its items.
 */
public class GdCollectionListData extends ListData {
    private String id;
    private String name;
    private List<GdCollectionItemData> subList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GdCollectionItemData> getSubList() {
        return subList;
    }

    /**
     * One choosable item. Equal by id, since items come back through an Intent as copies.
     */
    public static class GdCollectionItemData extends Data {
        private String id;
        private String name;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GdCollectionItemData && id != null && id.equals(((GdCollectionItemData) o).id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
