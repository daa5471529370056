/*
 * Wraps a single second-level menu code so that lists of codes can be carried inside
 * MenuSecondRole; the copy constructor duplicates that one field, and toString prints it.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class MenuSecondCode extends Data {
    private String secondMenuCode;

    public MenuSecondCode() {
    }

    /**
     * Throws NullPointerException if menuSecondCode is null.
     */
    public MenuSecondCode(MenuSecondCode menuSecondCode) {
        this.secondMenuCode = menuSecondCode.getSecondMenuCode();
    }

    public String getSecondMenuCode() {
        return secondMenuCode;
    }

    public void setSecondMenuCode(String secondMenuCode) {
        this.secondMenuCode = secondMenuCode;
    }

    @Override
    public String toString() {
        return "MenuSecondCode{" +
                "secondMenuCode='" + secondMenuCode + '\'' +
                '}';
    }
}
