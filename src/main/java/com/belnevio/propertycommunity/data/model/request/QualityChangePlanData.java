/*
 * Plan-level header of a quality change request, holding plan, staff and company identifiers as
 * strings that QualityChangeData exposes through getData; nothing is validated and every field
 * starts null.
 */
package com.belnevio.propertycommunity.data.model.request;

import com.belnevio.propertycommunity.data.model.base.Data;

public class QualityChangePlanData extends Data {
    private String planId;
    private String staffId;
    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getPlanId() {
        return planId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * For planId "P1" with the other fields unset, this yields QualityChangePlanData{planId='P1',
     * staffId='null', companyCode='null'}.
     */
    @Override public String toString() {
        return "QualityChangePlanData{"
            + "planId='"
            + planId
            + '\''
            + ", staffId='"
            + staffId
            + '\''
            + ", companyCode='"
            + companyCode
            + '\''
            + '}';
    }
}
