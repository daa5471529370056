/*
 * Represents a first-level menu entry with display fields and a nested list of MenuSecond
 * second-level entries, extending ListData. Values are set through setters or copied from another
 * instance by the copy constructor. toString dumps every field, including the nested list, for
 * logging.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public class MenuList extends ListData {
    private String firstMenuId;
    private String firstMenuName;
    private String menuTitle;
    /**
     * menuSort is a string, so any sort on it compares text and "10" orders before "9" unless the
     * values are parsed first.
     */
    private String menuSort;
    private String targetType;
    private String targetUrl;
    private String menuIcon;
    /**
     * Null until setSecondMenuList runs. The list is stored and returned by reference, so changes
     * made through the getter affect this instance.
     */
    private List<MenuSecond> secondMenuList;

    public String getFirstMenuId() {
        return firstMenuId;
    }

    public String getFirstMenuName() {
        return firstMenuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuSort() {
        return menuSort;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public List<MenuSecond> getSecondMenuList() {
        return secondMenuList;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setFirstMenuId(String firstMenuId) {
        this.firstMenuId = firstMenuId;
    }

    public void setFirstMenuName(String firstMenuName) {
        this.firstMenuName = firstMenuName;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuSort(String menuSort) {
        this.menuSort = menuSort;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setSecondMenuList(List<MenuSecond> secondMenuList) {
        this.secondMenuList = secondMenuList;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Leaves every field null. It must be declared explicitly because the copy constructor below
     * removes the implicit no-arg constructor.
     */
    public MenuList() {
    }

    /**
     * Copies the seven scalar fields from menuList but not secondMenuList, so the new instance
     * starts with a null child list that the caller must set. A null argument throws
     * NullPointerException at the first getter call.
     */
    public MenuList(MenuList menuList) {
        this.firstMenuId = menuList.getFirstMenuId();
        this.firstMenuName = menuList.getFirstMenuName();
        this.menuTitle = menuList.getMenuTitle();
        this.menuIcon = menuList.getMenuIcon();
        this.menuSort = menuList.getMenuSort();
        this.targetType = menuList.getTargetType();
        this.targetUrl = menuList.getTargetUrl();
    }

    @Override
    public String toString() {
        return "MenuList{" +
                "firstMenuId='" + firstMenuId + '\'' +
                ", firstMenuName='" + firstMenuName + '\'' +
                ", menuTitle='" + menuTitle + '\'' +
                ", menuSort='" + menuSort + '\'' +
                ", targetType='" + targetType + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", menuIcon='" + menuIcon + '\'' +
                ", secondMenuList=" + secondMenuList +
                '}';
    }
}
