/*
 * Holds one staff entry of an address book as public strings plus a private sortLetters key, and
 * lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel are a matched pair: writeToParcel writes the thirteen strings in a fixed order,
 * and the constructor reads them back in that same order. CREATOR is the hook Android uses to
 * rebuild instances from a Parcel. The public fields and the getter/setter pairs are two routes to
 * the same values.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class AddressBook extends ListData implements Parcelable {
    public String staffName; // 姓名
    public String companyName; // 分公司名称
    public String deptName;
    public String staffLevel;
    public String staffTel;
    public String NTNumber;
    public String staffEmail;
    public String gender;
    public String job;
    public String superior;
    public String pic;
    public String code; // 员工代码
    /**
     * Unlike the other fields, sortLetters is private, so only getSortLetters and setSortLetters
     * reach it, yet it is still parcelled and printed like the rest.
     */
    private String sortLetters;

    /**
     * Leaves every field null until it is set through the public fields or the setters.
     */
    public AddressBook() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel strings carry no names,
     * so swapping two reads here (for example staffTel and NTNumber) would silently put each value
     * into the other field.
     */
    protected AddressBook(Parcel in) {
        staffName = in.readString();
        companyName = in.readString();
        deptName = in.readString();
        staffLevel = in.readString();
        staffTel = in.readString();
        NTNumber = in.readString();
        staffEmail = in.readString();
        gender = in.readString();
        job = in.readString();
        superior = in.readString();
        pic = in.readString();
        code = in.readString();
        sortLetters = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an AddressBook from a Parcel and newArray to
     * allocate a typed array. Both only delegate to the Parcel constructor or to array allocation.
     */
    public static final Creator<AddressBook> CREATOR = new Creator<AddressBook>() {
        @Override
        public AddressBook createFromParcel(Parcel in) {
            return new AddressBook(in);
        }

        @Override
        public AddressBook[] newArray(int size) {
            return new AddressBook[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getGender() {
        return gender;
    }

    public String getJob() {
        return job;
    }

    public String getNTNumber() {
        return NTNumber;
    }

    public String getPic() {
        return pic;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getStaffEmail() {
        return staffEmail;
    }

    public String getStaffLevel() {
        return staffLevel;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffTel() {
        return staffTel;
    }

    public String getSuperior() {
        return superior;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNTNumber(String NTNumber) {
        this.NTNumber = NTNumber;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setStaffEmail(String staffEmail) {
        this.staffEmail = staffEmail;
    }

    public void setStaffLevel(String staffLevel) {
        this.staffLevel = staffLevel;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffTel(String staffTel) {
        this.staffTel = staffTel;
    }

    public void setSuperior(String superior) {
        this.superior = superior;
    }

    /**
     * Prints every field, sortLetters included, with each value in single quotes; a null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "AddressBook{" +
                "staffName='" + staffName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", deptName='" + deptName + '\'' +
                ", staffLevel='" + staffLevel + '\'' +
                ", staffTel='" + staffTel + '\'' +
                ", NTNumber='" + NTNumber + '\'' +
                ", staffEmail='" + staffEmail + '\'' +
                ", gender='" + gender + '\'' +
                ", job='" + job + '\'' +
                ", superior='" + superior + '\'' +
                ", pic='" + pic + '\'' +
                ", code='" + code + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are parcelled and no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract that the Parcel constructor reads back. A new field must be
     * added at the same position in both places, or every later value shifts by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(staffName);
        dest.writeString(companyName);
        dest.writeString(deptName);
        dest.writeString(staffLevel);
        dest.writeString(staffTel);
        dest.writeString(NTNumber);
        dest.writeString(staffEmail);
        dest.writeString(gender);
        dest.writeString(job);
        dest.writeString(superior);
        dest.writeString(pic);
        dest.writeString(code);
        dest.writeString(sortLetters);
    }
}
