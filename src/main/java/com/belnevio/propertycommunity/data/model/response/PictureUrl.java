/*
 * Holds a full-size and a small image address. It can travel both through an Android Parcel, via
 * CREATOR and writeToParcel, and through Java serialization.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PictureUrl implements Parcelable, Serializable {
	/**
	 * A fixed id, so serialized forms keep loading after compatible field changes.
	 */
	private static final long serialVersionUID = 4574087419981355703L;
	public String entireSmallUrl;
	public String entireUrl;

	public static final Creator<PictureUrl> CREATOR = new Creator<PictureUrl>() {
		@Override
		public PictureUrl createFromParcel(Parcel source) {
			return new PictureUrl(source);
		}

		@Override
		public PictureUrl[] newArray(int size) {
			return new PictureUrl[size];
		}
	};
	
	public PictureUrl() {
		
	}
	
	private PictureUrl(Parcel source) {
		// entireUrl is read before entireSmallUrl because writeToParcel writes them in that order,
		// the reverse of the field declarations. Swapping one side alone would put each address in
		// the other's field.
		entireUrl = source.readString();
		entireSmallUrl = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getEntireSmallUrl() {
		return entireSmallUrl;
	}

	public String getEntireUrl() {
		return entireUrl;
	}

	public void setEntireSmallUrl(String entireSmallUrl) {
		this.entireSmallUrl = entireSmallUrl;
	}

	public void setEntireUrl(String entireUrl) {
		this.entireUrl = entireUrl;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(entireUrl);
		dest.writeString(entireSmallUrl);
	}
}
