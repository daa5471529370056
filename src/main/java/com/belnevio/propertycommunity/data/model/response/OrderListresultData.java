/*
 * Holds one row of a repair order list and can be sent through an Android Parcel. writeToParcel
 * writes thirteen fields in a fixed sequence, and the private constructor, reached through
 * CREATOR, reads them back in the same sequence. repairtype is the only long among them; the rest
 * are Strings. Outside parceling, the public fields can be read directly or through the getters
 * and setters.
 */
package com.belnevio.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnevio.propertycommunity.data.model.base.ListData;

public final class OrderListresultData extends ListData {
	public String assisName; // 承接班组
	public String assistFlag; // 承接标志
	public String companyName; // 公司名称
	public String importantFlag; // 紧急抢修,重点关注
	public String repairState; // 订单类型
	public String repairTypeName; // 维修类型描述
	public String repairaddress; // 服务地址
	public String repairdate; // 维修时间
	public String repairid; // 订单id
	public String repairperson; // 报修人
	public long repairtype; // 维修类型
	public String satisfaction; // 完成满意度
	public String visitorStar; // 回访满意度
	/**
	 * Android looks up this static CREATOR by name when rebuilding the object from a Parcel.
	 * createFromParcel delegates to the private constructor, so the read order lives in one place.
	 */
	public static final Parcelable.Creator<OrderListresultData> CREATOR = new Parcelable.Creator() {
		public OrderListresultData createFromParcel(Parcel parcel) {
			return new OrderListresultData(parcel);
		}

		// Makes an array of the given size filled with nulls, as the Parcelable contract requires
		// for typed arrays.
		public OrderListresultData[] newArray(int size) {
			return new OrderListresultData[size];
		}
	};

	/**
	 * Leaves every String null and repairtype 0 until setters or direct field writes fill them.
	 */
	public OrderListresultData() {
	}

	/**
	 * Reads must follow exactly the order writeToParcel writes: repairid, repairperson, repairtype
	 * as a long, satisfaction, repairdate, repairaddress, repairState, repairTypeName, assistFlag,
	 * assisName, visitorStar, companyName, importantFlag. Changing one side alone shifts every
	 * later value into the wrong
	 * field.
	 */
	private OrderListresultData(Parcel parcel) {
		this.repairid = parcel.readString();
		this.repairperson = parcel.readString();
		// Must be readLong, not readString, because writeToParcel stores repairtype with
		// writeLong.
		this.repairtype = parcel.readLong();
		this.satisfaction = parcel.readString();
		this.repairdate = parcel.readString();
		this.repairaddress = parcel.readString();
		this.repairState = parcel.readString();
		this.repairTypeName = parcel.readString();
		this.assistFlag = parcel.readString();
		this.assisName = parcel.readString();
		this.visitorStar = parcel.readString();
		this.companyName = parcel.readString();
		this.importantFlag = parcel.readString();
	}

	/**
	 * Returns 0 because nothing written to the parcel is a file descriptor, only Strings and one
	 * long.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The accessor names use the assisname and assistflag spellings but read the fields assisName
	 * and assistFlag.
	 */
	public String getAssisname() {
		return this.assisName;
	}

	public String getAssistflag() {
		return this.assistFlag;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getImportantFlag() {
		return importantFlag;
	}

	public String getRepairState() {
		return this.repairState;
	}

	public String getRepairaddress() {
		return this.repairaddress;
	}

	public String getRepairdate() {
		return this.repairdate;
	}

	public String getRepairid() {
		return this.repairid;
	}

	public String getRepairperson() {
		return this.repairperson;
	}

	public long getRepairtype() {
		return this.repairtype;
	}

	/**
	 * getRepairtypename and setRepairtypename map to the field repairTypeName.
	 */
	public String getRepairtypename() {
		return this.repairTypeName;
	}

	public String getSatisfaction() {
		return this.satisfaction;
	}

	public String getVisitorStar() {
		return visitorStar;
	}

	public void setAssisname(String assisName) {
		this.assisName = assisName;
	}

	public void setAssistflag(String assistFlag) {
		this.assistFlag = assistFlag;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setImportantFlag(String importantFlag) {
		this.importantFlag = importantFlag;
	}

	public void setRepairState(String repairState) {
		this.repairState = repairState;
	}

	public void setRepairaddress(String repairaddress) {
		this.repairaddress = repairaddress;
	}

	public void setRepairdate(String repairdate) {
		this.repairdate = repairdate;
	}

	public void setRepairid(String repairid) {
		this.repairid = repairid;
	}

	public void setRepairperson(String repairperson) {
		this.repairperson = repairperson;
	}

	public void setRepairtype(long repairtype) {
		this.repairtype = repairtype;
	}

	public void setRepairtypename(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setVisitorStar(String visitorStar) {
		this.visitorStar = visitorStar;
	}

	/**
	 * flags is not consulted: every call writes the same thirteen values in the same order. A null
	 * String is written as null and reads back as null.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.repairid);
		parcel.writeString(this.repairperson);
		// writeLong writes eight bytes, while each String entry carries its own length. Writing
		// this value with writeString instead would misalign every later read.
		parcel.writeLong(this.repairtype);
		parcel.writeString(this.satisfaction);
		parcel.writeString(this.repairdate);
		parcel.writeString(this.repairaddress);
		parcel.writeString(this.repairState);
		parcel.writeString(this.repairTypeName);
		parcel.writeString(this.assistFlag);
		parcel.writeString(this.assisName);
		parcel.writeString(this.visitorStar);
		parcel.writeString(this.companyName);
		parcel.writeString(this.importantFlag);
	}
}
