/*
 * Holds one repair type as five public string fields that can be read and written directly or
 * through matching getters and setters. The accessors add no checks or conversion. As a ListData
 * subclass, it can be used wherever that base type is expected.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

@SuppressWarnings("ALL")
public class RepairTypeInfo extends ListData {
    public String companyCode;
    public String repairCode;
    public String repairDescription;
    public String repairName;
    /**
     * Kept as a String, so ordering by it compares text unless it is parsed first: "10" comes
     * before "9".
     */
    public String repairSort;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public String getRepairName() {
        return repairName;
    }

    public String getRepairSort() {
        return repairSort;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setRepairCode(String repairCode) {
        this.repairCode = repairCode;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public void setRepairSort(String repairSort) {
        this.repairSort = repairSort;
    }
}
