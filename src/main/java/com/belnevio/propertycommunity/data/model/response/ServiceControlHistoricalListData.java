package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

/**
 * 功能概要：呼叫中心 历史记录
 */
@SuppressWarnings("ALL")
public class ServiceControlHistoricalListData extends ListData {
    public String recordtype;   //记录类型
    public String successFlag;  //成功标记（0：成功，1：不成功）
    public String telNo;    //电话号码
    public String createTime;   //拨入时间（yyyy-MM-dd HH24:mi:ss）
    public String duration; //通话时长
    public String id;   //唯一ID
    public String url;  //录音路径

    /**
     * Every field is dereferenced on this side, so equals throws NullPointerException if any field
     * of this object is null. A null field only on the other object just makes the result false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceControlHistoricalListData that = (ServiceControlHistoricalListData) o;

        if (!recordtype.equals(that.recordtype)) {
            return false;
        }
        if (!successFlag.equals(that.successFlag)) {
            return false;
        }
        if (!telNo.equals(that.telNo)) {
            return false;
        }
        if (!createTime.equals(that.createTime)) {
            return false;
        }
        if (!duration.equals(that.duration)) {
            return false;
        }
        if (!url.equals(that.url)) {
            return false;
        }
        return id.equals(that.id);
    }

    /**
     * Covers the same seven fields as equals, in a different order, which does not affect
     * correctness. It also throws NullPointerException on any null field.
     */
    @Override
    public int hashCode() {
        int result = recordtype.hashCode();
        result = 31 * result + successFlag.hashCode();
        result = 31 * result + telNo.hashCode();
        result = 31 * result + createTime.hashCode();
        result = 31 * result + duration.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + url.hashCode();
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
