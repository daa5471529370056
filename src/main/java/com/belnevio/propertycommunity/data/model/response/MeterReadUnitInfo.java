/*
 * Holds a unit's code and name and passes them through Android Parcels. writeToParcel and the
 * private constructor used by CREATOR both handle unitName first and unitCode second.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MeterReadUnitInfo extends ListData {
    public static final Parcelable.Creator<MeterReadUnitInfo> CREATOR = new Parcelable.Creator() {

        public MeterReadUnitInfo createItem(Parcel parcel) {
            return new MeterReadUnitInfo(parcel);
        }

        @Override
        public MeterReadUnitInfo createFromParcel(Parcel source) {
            return createItem(source);
        }

        public MeterReadUnitInfo[] createItems(int size) {
            return new MeterReadUnitInfo[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createItems(size);
        }
    };
    public String unitCode;
    public String unitName;

    public MeterReadUnitInfo() {
    }

    /**
     * The order must match writeToParcel, because swapping one side would put the name into
     * unitCode and the code into unitName.
     */
    private MeterReadUnitInfo(Parcel parcel) {
        this.unitName = parcel.readString();
        this.unitCode = parcel.readString();
    }

    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.unitName);
        out.writeString(this.unitCode);
    }
}
