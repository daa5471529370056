package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * Outcome of a sign-in or of a sign-point edit: flag "0" is success.
 */
public class SignPointData extends Data {
    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "SignPointData{" + "flag='" + flag + '\'' + '}';
    }
}
