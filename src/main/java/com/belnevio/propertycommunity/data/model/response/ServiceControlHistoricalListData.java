/*
 * One call-history entry held in seven public string fields. equals and hashCode both use all
 * seven, so entries with identical values match in hash sets and maps, and toString lists them for
 * logging. The fields are public and mutable, so changing one after an entry is stored in a hashed
 * collection breaks lookup of that entry.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 历史记录
 */
@SuppressWarnings("ALL")
public class ServiceControlHistoricalListData extends ListData {
    public String recordtype;   //记录类型
    /**
     * Stored and compared as text, so equals treats "0" and "00" as different.
     */
    public String successFlag;  //成功标记（0：成功，1：不成功）
    public String telNo;    //电话号码
    public String createTime;   //拨入时间（yyyy-MM-dd HH24:mi:ss）
    public String duration; //通话时长
    public String id;   //唯一ID
    public String url;  //录音路径

    /**
     * Null fields are handled on both sides; two null fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance is never equal to this type, which keeps
        // equality symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ServiceControlHistoricalListData that = (ServiceControlHistoricalListData) o;

        if (recordtype != null ? !recordtype.equals(that.recordtype) : that.recordtype != null) {
            return false;
        }
        if (successFlag != null ? !successFlag.equals(that.successFlag) : that.successFlag != null) {
            return false;
        }
        if (telNo != null ? !telNo.equals(that.telNo) : that.telNo != null) {
            return false;
        }
        if (createTime != null ? !createTime.equals(that.createTime) : that.createTime != null) {
            return false;
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            return false;
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        // Returned directly as the final check, so reaching it means the other six fields already
        // matched. id is compared last even though it is declared sixth.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Covers the same seven fields as equals, in a different order, which does not affect
     * correctness. A null field contributes zero.
     */
    @Override
    public int hashCode() {
        // With every field null the result is 0. With only url set to "a", the earlier steps all
        // stay 0 and the last gives 31 * 0 + 97 = 97.
        int result = recordtype != null ? recordtype.hashCode() : 0;
        result = 31 * result + (successFlag != null ? successFlag.hashCode() : 0);
        result = 31 * result + (telNo != null ? telNo.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceControlHistoricalListData{" +
                "recordtype='" + recordtype + '\'' +
                ", successFlag='" + successFlag + '\'' +
                ", telNo='" + telNo + '\'' +
                ", createTime='" + createTime + '\'' +
                ", duration='" + duration + '\'' +
                ", id='" + id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
