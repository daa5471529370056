/*
 * Holds a staff code and a reason as a Serializable pair. It can be built with both values or
 * empty and filled through setters. toString prints both values in quotes.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import java.io.Serializable;

public class QualityRectifyTurnToSendData implements Serializable {

    private String staffCode;
    private String reason;

    public QualityRectifyTurnToSendData() {
    }

    public QualityRectifyTurnToSendData(String staffCode, String reason) {
        this.staffCode = staffCode;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    @Override
    public String toString() {
        return "QualityRectifyTurnToSendData{" +
                "staffCode='" + staffCode + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
