/*
 * Describes a meter reading task (id, name, cell id, status) plus a selectFlag, and can travel
 * through Android Parcels. writeToParcel writes four strings in a fixed order. The private
 * constructor used by CREATOR reads them back in that same order.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MeterReadTaskInfo extends ListData {
    /**
     * Uses the raw Parcelable.Creator type. createFromParcel and newArray delegate to helper
     * methods that build the typed object or array.
     */
    public static final Parcelable.Creator<MeterReadTaskInfo> CREATOR = new Parcelable.Creator() {

        public MeterReadTaskInfo createItem(Parcel parcel) {
            return new MeterReadTaskInfo(parcel);
        }

        @Override
        public MeterReadTaskInfo createFromParcel(Parcel source) {
            return createItem(source);
        }

        public MeterReadTaskInfo[] createItems(int size) {
            return new MeterReadTaskInfo[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createItems(size);
        }
    };
    public String cellId;
    public String taskId;
    public String taskName;
    public String taskStatus;
    public boolean selectFlag;

    public MeterReadTaskInfo() {
    }

    /**
     * Reads must follow the write order taskId, taskName, cellId, taskStatus, because reordering
     * either side shifts every value into the wrong field. selectFlag is not parceled, so it is
     * false after unparceling.
     */
    private MeterReadTaskInfo(Parcel parcel) {
        this.taskId = parcel.readString();
        this.taskName = parcel.readString();
        this.cellId = parcel.readString();
        this.taskStatus = parcel.readString();
    }

    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.taskId);
        out.writeString(this.taskName);
        out.writeString(this.cellId);
        out.writeString(this.taskStatus);
    }
}
