/*
 * Holds one address-list row as eight strings, and it can be passed both as an Android Parcelable
 * and through Java serialization. The Parcel constructor reads the strings in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AddressDepartment implements Parcelable, Serializable {
    public String flag;
    public String name; // 名称
    public String job; // 职位
    public String num; // 人数
    public String pic; // 头像
    public String code; // 员工code
    public String telNo; // 电话
    public String sortLetters;

    public AddressDepartment() {
    }

    /**
     * The reads must mirror writeToParcel, with flag first and sortLetters last. A mismatch shifts
     * values into the wrong fields without any error.
     */
    protected AddressDepartment(Parcel in) {
        flag = in.readString();
        name = in.readString();
        job = in.readString();
        num = in.readString();
        pic = in.readString();
        code = in.readString();
        telNo = in.readString();
        sortLetters = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates a typed array
     * for Android.
     */
    public static final Creator<AddressDepartment> CREATOR = new Creator<AddressDepartment>() {
        @Override
        public AddressDepartment createFromParcel(Parcel in) {
            return new AddressDepartment(in);
        }

        @Override
        public AddressDepartment[] newArray(int size) {
            return new AddressDepartment[size];
        }
    };

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Prints all eight fields in quotes, so null values appear as 'null'.
     */
    @Override
    public String toString() {
        return "AddressDepartment{" +
                "flag='" + flag + '\'' +
                ", name='" + name + '\'' +
                ", job='" + job + '\'' +
                ", num='" + num + '\'' +
                ", pic='" + pic + '\'' +
                ", code='" + code + '\'' +
                ", telNo='" + telNo + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These eight writeString calls set the order the Parcel constructor depends on; adding a
     * field in only one of the two places would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeString(name);
        dest.writeString(job);
        dest.writeString(num);
        dest.writeString(pic);
        dest.writeString(code);
        dest.writeString(telNo);
        dest.writeString(sortLetters);
    }
}
