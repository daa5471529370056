/*
 * Serializable payload of one Data-derived object and a list of a second element type; setList
 * keeps the caller's list reference, so later edits to that list show through getList.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;
import java.util.List;

public class Body<T extends Data, E> implements Serializable {
    private T data;
    private List<E> list;

    public T getData() {
        return data;
    }

    public List<E> getList() {
        return list;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setList(List<E> list) {
        this.list = list;
    }

    @Override public String toString() {
        return "Body{" + "data=" + data + ", list=" + list + '}';
    }
}
