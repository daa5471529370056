/*
 * Describes one group of meters in a reading task, keyed by building and meter type, with a
 * completion percentage. It moves through Android Parcels via writeToParcel and the private
 * constructor used by CREATOR, which must agree on field order. It can also be duplicated with
 * deepCopy, a Java serialization round trip.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MeterReadTaskItemInfo extends ListData {
    public static final Parcelable.Creator<MeterReadTaskItemInfo> CREATOR = new Parcelable.Creator() {

        public MeterReadTaskItemInfo createItem(Parcel parcel) {
            return new MeterReadTaskItemInfo(parcel);
        }

        @Override
        public MeterReadTaskItemInfo createFromParcel(Parcel source) {
            return createItem(source);
        }

        public MeterReadTaskItemInfo[] createItems(int size) {
            return new MeterReadTaskItemInfo[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createItems(size);
        }
    };
    /**
     * Fixed version id, checked when deepCopy's readObject rebuilds the object from the stream.
     */
    private static final long serialVersionUID = -2392035689312790616L;
    public String buildingCode;
    public String buildingName;
    /**
     * The percentage is kept as text and is never parsed in this class.
     */
    public String finishPercent;
    public String meterType;
    public String meterTypeName;

    public MeterReadTaskItemInfo() {
    }

    /**
     * Reads meterType, meterTypeName, buildingName, buildingCode and finishPercent, the exact
     * order in which writeToParcel writes them, so any change must be made on both sides.
     */
    private MeterReadTaskItemInfo(Parcel parcel) {
        this.meterType = parcel.readString();
        this.meterTypeName = parcel.readString();
        this.buildingName = parcel.readString();
        this.buildingCode = parcel.readString();
        this.finishPercent = parcel.readString();
    }

    /**
     * Serializes this object into a byte array and reads it back as a new, independent instance.
     * Any non-Serializable object in the graph makes it throw, and the caller must cast the
     * returned Object.
     */
    public Object deepCopy() throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(this);

        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        return (oi.readObject());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints all five fields, showing null for unset ones.
        return "MeterReadTaskItemInfo [meterType=" + this.meterType + ", meterTypeName=" + this.meterTypeName + ", buildingName=" + this.buildingName + ", buildingCode=" + this.buildingCode + ", finishPercent=" + this.finishPercent + "]";
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.meterType);
        out.writeString(this.meterTypeName);
        out.writeString(this.buildingName);
        out.writeString(this.buildingCode);
        out.writeString(this.finishPercent);
    }
}
