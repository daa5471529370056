/*
 * Carries a sign-in point check result as two private strings, with getters, setters and a
 * toString that quotes both.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * 功能概要：考勤点验证返回结果
 */
@SuppressWarnings("ALL")
public class SignPointCheckData extends Data {
    /**
     * The codes are text, including "-1", so compare them with equals; parsing a null flag would
     * throw.
     */
    private String flag;    //不在签到范围内-1,在范围内0,员工id不存在1,员工没有签到2
    private String checkStatus; //另外设备验证结果-1：未验证，0：验证成功，1：验证失败

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getFlag() {
        return flag;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "SignPointCheckData{" +
                "flag='" + flag + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                '}';
    }
}
