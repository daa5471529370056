/*
 * Carries a repair photo path and its thumbnail path through a Parcel, for example as Intent
 * extras.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairPhotos implements Parcelable {
    // 报修图片路径
    public String repairPicture;
    // 报修缩略图片路径
    public String repairPictureSmall;

    public RepairPhotos() {
    }

    private RepairPhotos(Parcel parcel) {
        // Reads in the same order writeToParcel writes, full picture first; changing one order
        // without the other swaps the two paths.
        repairPicture = parcel.readString();
        repairPictureSmall = parcel.readString();
    }

    /**
     * Required by Parcelable so the platform can rebuild single instances and arrays.
     */
    public static final Creator<RepairPhotos> CREATOR = new Creator<RepairPhotos>() {
        @Override
        public RepairPhotos createFromParcel(Parcel p) {
            return new RepairPhotos(p);
        }

        @Override
        public RepairPhotos[] newArray(int size) {
            return new RepairPhotos[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(repairPicture);
        p.writeString(repairPictureSmall);
    }
}
