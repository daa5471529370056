/*
 * Serializable envelope pairing a Head with a typed Body; both fields are null until set.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;

import unnamed.Head;

public class BaseData<E extends Data, T> implements Serializable {
    private Head head;
    /**
     * The first type argument is Body's data type and the second is its list element type.
     */
    private Body<E, T> body;

    public Body<E, T> getBody() {
        return body;
    }

    public Head getHead() {
        return head;
    }

    public void setBody(Body<E, T> body) {
        this.body = body;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    @Override public String toString() {
        return "BaseData{" + "head=" + head + ", body=" + body + '}';
    }
}
