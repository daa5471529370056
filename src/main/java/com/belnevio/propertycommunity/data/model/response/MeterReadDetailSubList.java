/*
 * Describes one meter's reading within a task: the house it belongs to, the previous and current
 * readings with their dates, and a check state. Besides accessors, it offers two ways to duplicate
 * itself. clone makes a shallow field copy through the inherited Object.clone, and deepCopy makes
 * a full copy through a Java serialization round trip.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MeterReadDetailSubList extends ListData {
    /**
     * Fixed serialization version id, checked when deepCopy's readObject rebuilds the instance
     * from the stream.
     */
    private static final long serialVersionUID = 8524300943647531583L;
    public String beforeRecordData;
    public String checkState;
    public String currentRecordData;
    public String currentRecordDate;
    public String houseCode;
    public String houseName;
    public String lastTaskDate;
    public String meterId;
    public String meterSerial;
    public String taskDate;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Writes this object to an in-memory byte stream and reads it back, yielding an independent
     * instance. It throws NotSerializableException if any object in the graph is not Serializable,
     * and the caller must cast the returned Object.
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

    public String getBeforeRecordData() {
        return beforeRecordData;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getCurrentRecordData() {
        return currentRecordData;
    }

    public String getCurrentRecordDate() {
        return currentRecordDate;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getLastTaskDate() {
        return lastTaskDate;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getMeterSerial() {
        return meterSerial;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public void setBeforeRecordData(String beforeRecordData) {
        this.beforeRecordData = beforeRecordData;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCurrentRecordData(String currentRecordData) {
        this.currentRecordData = currentRecordData;
    }

    public void setCurrentRecordDate(String currentRecordDate) {
        this.currentRecordDate = currentRecordDate;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLastTaskDate(String lastTaskDate) {
        this.lastTaskDate = lastTaskDate;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public void setMeterSerial(String meterSerial) {
        this.meterSerial = meterSerial;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }
}
