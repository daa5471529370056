/*
 * Holds a company's code and name for list display, along with an isSelect flag that marks whether
 * the entry is chosen.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class CompanyData extends ListData {
    public String companyCode;
    public String companyName;
    /**
     * isSelect defaults to false, and its accessor pair is isSelect() and setSelect.
     */
    public boolean isSelect;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints only the code and name. isSelect is left out, so two entries that differ only in
     * selection print the same.
     */
    @Override
    public String toString() {
        return "CompanyData{" +
                "companyCode='" + companyCode + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
