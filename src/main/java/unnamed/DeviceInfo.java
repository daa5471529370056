/*
 * Holds six device and app description strings and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor write and read the fields in one fixed
 * order, and CREATOR uses that constructor to rebuild an instance. toString renders all six fields
 * as text for logging.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public String telnumber;
    public String imei;
    public String type;
    public String ip;
    public String appVersion;
    public String sysVersion;

    public DeviceInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. A new field has to
        // be added at the same position in both places. writeString accepts null, and the reader
        // gets null back.
        dest.writeString(this.telnumber);
        dest.writeString(this.imei);
        dest.writeString(this.type);
        dest.writeString(this.ip);
        dest.writeString(this.appVersion);
        dest.writeString(this.sysVersion);
    }

    protected DeviceInfo(Parcel in) {
        this.telnumber = in.readString();
        this.imei = in.readString();
        this.type = in.readString();
        this.ip = in.readString();
        this.appVersion = in.readString();
        this.sysVersion = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        return "Datastatic{" +
                "telnumber='" + telnumber + '\'' +
                ", imei='" + imei + '\'' +
                ", type='" + type + '\'' +
                ", ip='" + ip + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sysVersion='" + sysVersion + '\'' +
                '}';
    }
}
