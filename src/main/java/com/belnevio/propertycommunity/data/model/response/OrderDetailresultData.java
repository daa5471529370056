/*
 * Holds the full detail of one repair order as a response model: contact and address text, staff
 * and team, equipment, fee and collection flags, satisfaction results, and photos. Photos arrive
 * in two forms: four single url fields, and three lists whose elements are string maps, PictureUrl
 * objects and RepairPhotos objects. Every field is public and also has a getter and setter that
 * read or store it unchanged. The class is final, so it cannot be extended.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

import java.util.HashMap;
import java.util.List;

import unnamed.RepairPhotos;

public final class OrderDetailresultData extends Data {
	public String assistPersonGroup; // 承接班组
	public String cellid; // 小区标识
	public String distins; // 不满意理由
	public String equipmentAddress;
	public String equipmentId; // 设备编号
	public String equipmentName; // 设备名称
	public String estimateTime;
	/**
	 * hasCol and hasFee are Strings, not booleans, so any flag test compares text; nothing here
	 * limits them to particular values.
	 */
	public String hasCol; // 订单是否已收藏
	public String hasFee; // 是否收费
	public String maintperson; // 维修人员
	public String maintpersonId; // 维修人员id
	public String remarks; // 情况描述
	public String repairState; // 订单类型
	public String repairTypeName; // 维修类型
	public String repairaddress; // 服务地址
	public String repairdate; // 维修时间
	/**
	 * repairid is an int here, while the list row model keeps repairid as a String. Moving an id
	 * between the two therefore needs a conversion, such as "1001" to 1001, and a non-numeric id
	 * cannot be held here.
	 */
	public int repairid; // 订单Id
	public String repairperson; // 报修人
	public String repairreason;
	public String repairsnote;
	public String repairtel; // 联系号码
	/**
	 * Also an int, while the list row model keeps its repair type as a long; values above
	 * 2147483647 fit there but not here.
	 */
	public int repairtype; // 维修类型
	public String satisfaction; // 满意度
	public String satisfactionmsg; // 满意度描述
	/**
	 * url1 through url4 are four separate slots, independent of pictureUrlList; setting one never
	 * touches the lists.
	 */
	public String url1; // 维修图片
	public String url2;
	public String url3;
	public String url4;
	/**
	 * Each element maps String keys to String values. No key set is fixed here, so readers must
	 * allow for absent keys, which a HashMap returns as null.
	 */
	public List<HashMap<String, String>> assignUrlList;
	public List<PictureUrl> pictureUrlList;
	public List<RepairPhotos> repairUrlList;

	/**
	 * Returns 0 for every instance regardless of field values; no other method in this class calls
	 * it.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the stored list itself rather than a copy, so edits by a caller change this object's
	 * list. The same holds for getPictureUrlList and getRepairUrlList, and the matching setters
	 * keep the caller's list.
	 */
	public List<HashMap<String, String>> getAssignUrlList() {
		return assignUrlList;
	}

	public String getAssistPersonGroup() {
		return this.assistPersonGroup;
	}

	public String getCellid() {
		return this.cellid;
	}

	public String getDistins() {
		return this.distins;
	}

	public String getEquipmentAddress() {
		return this.equipmentAddress;
	}

	public String getEquipmentId() {
		return this.equipmentId;
	}

	public String getEquipmentName() {
		return this.equipmentName;
	}

	public String getEstimateTime() {
		return this.estimateTime;
	}

	public String getHasCol() {
		return this.hasCol;
	}

	public String getHasFee() {
		return this.hasFee;
	}

	public String getMaintperson() {
		return this.maintperson;
	}

	public String getMaintpersonId() {
		return this.maintpersonId;
	}

	public List<PictureUrl> getPictureUrlList() {
		return pictureUrlList;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getRepairState() {
		return this.repairState;
	}

	public String getRepairTypeName() {
		return this.repairTypeName;
	}

	public List<RepairPhotos> getRepairUrlList() {
		return repairUrlList;
	}

	public String getRepairaddress() {
		return this.repairaddress;
	}

	public String getRepairdate() {
		return this.repairdate;
	}

	/**
	 * An unset repairid reads as 0, since int fields default to 0, unlike the String fields, which
	 * read as null.
	 */
	public int getRepairid() {
		return this.repairid;
	}

	public String getRepairperson() {
		return this.repairperson;
	}

	public String getRepairreason() {
		return this.repairreason;
	}

	public String getRepairsnote() {
		return this.repairsnote;
	}

	public String getRepairtel() {
		return this.repairtel;
	}

	public int getRepairtype() {
		return this.repairtype;
	}

	public String getSatisfaction() {
		return this.satisfaction;
	}

	public String getSatisfactionmsg() {
		return this.satisfactionmsg;
	}

	public String getUrl1() {
		return this.url1;
	}

	public String getUrl2() {
		return this.url2;
	}

	public String getUrl3() {
		return this.url3;
	}

	public String getUrl4() {
		return this.url4;
	}

	public void setAssignUrlList(List<HashMap<String, String>> assignUrlList) {
		this.assignUrlList = assignUrlList;
	}

	public void setAssistPersonGroup(String assistPersonGroup) {
		this.assistPersonGroup = assistPersonGroup;
	}

	public void setCellid(String cellid) {
		this.cellid = cellid;
	}

	public void setDistins(String distins) {
		this.distins = distins;
	}

	public void setEquipmentAddress(String equipmentAddress) {
		this.equipmentAddress = equipmentAddress;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}

	public void setHasCol(String hasCol) {
		this.hasCol = hasCol;
	}

	public void setHasFee(String hasFee) {
		this.hasFee = hasFee;
	}

	public void setMaintperson(String maintperson) {
		this.maintperson = maintperson;
	}

	public void setMaintpersonId(String maintpersonId) {
		this.maintpersonId = maintpersonId;
	}

	public void setPictureUrlList(List<PictureUrl> pictureUrlList) {
		this.pictureUrlList = pictureUrlList;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRepairState(String repairState) {
		this.repairState = repairState;
	}

	public void setRepairTypeName(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}

	public void setRepairUrlList(List<RepairPhotos> repairUrlList) {
		this.repairUrlList = repairUrlList;
	}

	public void setRepairaddress(String repairaddress) {
		this.repairaddress = repairaddress;
	}

	public void setRepairdate(String repairdate) {
		this.repairdate = repairdate;
	}

	public void setRepairid(int repairid) {
		this.repairid = repairid;
	}

	public void setRepairperson(String repairperson) {
		this.repairperson = repairperson;
	}

	public void setRepairreason(String repairreason) {
		this.repairreason = repairreason;
	}

	public void setRepairsnote(String repairsnote) {
		this.repairsnote = repairsnote;
	}

	public void setRepairtel(String repairtel) {
		this.repairtel = repairtel;
	}

	public void setRepairtype(int repairtype) {
		this.repairtype = repairtype;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setSatisfactionmsg(String satisfactionmsg) {
		this.satisfactionmsg = satisfactionmsg;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

	public void setUrl3(String url3) {
		this.url3 = url3;
	}

	public void setUrl4(String url4) {
		this.url4 = url4;
	}
}
