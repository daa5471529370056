/*
 * Serializable holder for a Head alone, without any body; head stays null until setHead, and
 * toString then shows head=null.
 */
package com.belnevio.propertycommunity.data.model.base;

import java.io.Serializable;

import unnamed.Head;

public class BaseDataHead implements Serializable {
    private Head head;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    @Override public String toString() {
        return "BaseDataHead{" + "head=" + head + '}';
    }
}
