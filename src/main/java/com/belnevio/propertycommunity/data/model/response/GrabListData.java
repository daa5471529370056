/*
 * Holds one repair order entry for a grab list: identity, requester and phone, avatar, type code
 * and name, date, address, reason and state as strings, plus a pictureList of string maps.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.HashMap;
import java.util.List;

public class GrabListData extends ListData {

    public String repairid;
    public String repairperson;
    public String repairTel;
    public String headImg;
    public String repairType;
    public String repairTypeName;
    public String repairdate;
    public String repairAddress;
    /**
     * Each picture is a HashMap from string keys to string values, and this class does not fix
     * which keys appear.
     */
    public List<HashMap<String, String>> pictureList;
    public String repairreason;
    public String repairState;

    /**
     * Prints pictureList through the maps' own toString, so each picture appears as {key=value,
     * ...} inside the list brackets.
     */
    @Override
    public String toString() {
        return "GrabListData{" +
                "repairid='" + repairid + '\'' +
                ", repairperson='" + repairperson + '\'' +
                ", repairTel='" + repairTel + '\'' +
                ", headImg='" + headImg + '\'' +
                ", repairType='" + repairType + '\'' +
                ", repairTypeName='" + repairTypeName + '\'' +
                ", repairdate='" + repairdate + '\'' +
                ", repairAddress='" + repairAddress + '\'' +
                ", pictureList=" + pictureList +
                ", repairreason='" + repairreason + '\'' +
                ", repairState='" + repairState + '\'' +
                '}';
    }
}
