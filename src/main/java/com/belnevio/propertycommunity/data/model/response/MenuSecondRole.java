/*
 * Groups two lists of MenuSecondCode entries, menuAuthorList and operateAuthorList, with plain
 * accessors and a toString that prints both lists through their own toString.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.List;

public class MenuSecondRole extends Data {
    /**
     * Both lists are null until set and are stored by reference, not copied, so a caller that
     * later edits the list it passed in also changes this object.
     */
    private List<MenuSecondCode> menuAuthorList;
    private List<MenuSecondCode> operateAuthorList;

    public List<MenuSecondCode> getMenuAuthorList() {
        return menuAuthorList;
    }

    public List<MenuSecondCode> getOperateAuthorList() {
        return operateAuthorList;
    }

    public void setMenuAuthorList(List<MenuSecondCode> menuAuthorList) {
        this.menuAuthorList = menuAuthorList;
    }

    public void setOperateAuthorList(List<MenuSecondCode> operateAuthorList) {
        this.operateAuthorList = operateAuthorList;
    }

    @Override
    public String toString() {
        return "MenuSecondRole{" +
                "menuAuthorList=" + menuAuthorList +
                ", operateAuthorList=" + operateAuthorList +
                '}';
    }
}
