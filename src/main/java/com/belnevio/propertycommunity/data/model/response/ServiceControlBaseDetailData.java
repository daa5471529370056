/*
 * Holds the base details of one call-center record as fifteen public string fields, read and
 * written directly with no accessors. equals and hashCode both cover exactly those fifteen fields.
 * Two instances with the same values, including matching nulls, are therefore equal and hash
 * alike, so they can act as keys in hash maps and sets. toString lists every field for logging.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

/**
 * 功能概要：呼叫中心基本信息
 */
@SuppressWarnings("ALL")
public class ServiceControlBaseDetailData extends Data {
    public String recordtype;   //记录类型
    public String telNo;    //电话号码
    public String address;  //住址
    public String username; //用户姓名
    public String gender;   //性别
    public String reason;   //投诉理由
    public String url;  //录音路径
    public String duration; //呼叫时长
    /**
     * Counts and amounts are strings, so they must be parsed before arithmetic. equals compares
     * them as text, so "5" and "05" differ.
     */
    public String counta;   //投诉总数
    public String countb;   //报修总数
    public String countc;   //投拆总数
    public String arrearage;    //欠费金额
    public String successFlag;  //成功标记（1：成功，0：不成功）
    public String complainCount;    //本月投诉总数（最近30天内总数）
    public String repairCount;  //本月报修总数（最近30天内总数）

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals
        // this type, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;

        ServiceControlBaseDetailData that = (ServiceControlBaseDetailData) obj;

        // Each check treats null as a value: both null passes, one null fails, and otherwise
        // String.equals decides. For example, recordtype null against "" returns false.
        if (recordtype != null ? !recordtype.equals(that.recordtype) : that.recordtype != null) {
            return false;
        }
        if (telNo != null ? !telNo.equals(that.telNo) : that.telNo != null) {
            return false;
        }
        if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        }
        if (username != null ? !username.equals(that.username) : that.username != null) {
            return false;
        }
        if (gender != null ? !gender.equals(that.gender) : that.gender != null) {
            return false;
        }
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
            return false;
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            return false;
        }
        if (counta != null ? !counta.equals(that.counta) : that.counta != null) {
            return false;
        }
        if (countb != null ? !countb.equals(that.countb) : that.countb != null) {
            return false;
        }
        if (countc != null ? !countc.equals(that.countc) : that.countc != null) {
            return false;
        }
        if (arrearage != null ?
                !arrearage.equals(that.arrearage) : that.arrearage != null) {
            return false;
        }
        if (successFlag != null ? !successFlag.equals(that.successFlag) : that.successFlag != null) {
            return false;
        }
        if (complainCount != null ?
                !complainCount.equals(that.complainCount) : that.complainCount != null) {
            return false;
        }
        // The last field's comparison is returned rather than tested, so reaching here means the
        // first fourteen fields already matched.
        return repairCount != null ?
                repairCount.equals(that.repairCount) : that.repairCount == null;
    }

    /**
     * The fields are public and mutable, so changing one after the object goes into a HashSet or
     * becomes a HashMap key changes this value, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        // Starts from recordtype's hash (0 if null) and folds each later field in as 31 * result +
        // hash, in the same order as equals. With only telNo set to "a", result after telNo is 31
        // * 0 + 97 = 97. It is then multiplied by 31 for each of the remaining thirteen fields,
        // and int overflow wraps silently.
        int result = recordtype != null ? recordtype.hashCode() : 0;
        result = 31 * result + (telNo != null ? telNo.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (counta != null ? counta.hashCode() : 0);
        result = 31 * result + (countb != null ? countb.hashCode() : 0);
        result = 31 * result + (countc != null ? countc.hashCode() : 0);
        result = 31 * result + (arrearage != null ? arrearage.hashCode() : 0);
        result = 31 * result + (successFlag != null ? successFlag.hashCode() : 0);
        result = 31 * result + (complainCount != null ? complainCount.hashCode() : 0);
        result = 31 * result + (repairCount != null ? repairCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceControlBaseDetailData{" +
                "recordtype='" + recordtype + '\'' +
                ", telNo='" + telNo + '\'' +
                ", address='" + address + '\'' +
                ", username='" + username + '\'' +
                ", gender='" + gender + '\'' +
                ", reason='" + reason + '\'' +
                ", url='" + url + '\'' +
                ", duration='" + duration + '\'' +
                ", counta='" + counta + '\'' +
                ", countb='" + countb + '\'' +
                ", countc='" + countc + '\'' +
                ", arrearage='" + arrearage + '\'' +
                ", successFlag='" + successFlag + '\'' +
                ", complainCount='" + complainCount + '\'' +
                ", repairCount='" + repairCount + '\'' +
                '}';
    }
}
