/*
 * Untyped counterpart of BaseData: a serializable envelope pairing a Head with an ObjectBody,
 * whose data and list come back as Object. Both fields are null until set.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;

import unnamed.Head;

public class ObjectBaseData implements Serializable {
    private Head head;
    private ObjectBody body;

    public ObjectBody getBody() {
        return body;
    }

    public Head getHead() {
        return head;
    }

    public void setBody(ObjectBody body) {
        this.body = body;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    @Override public String toString() {
        return "ObjectBaseData{" + "head=" + head + ", body=" + body + '}';
    }
}
