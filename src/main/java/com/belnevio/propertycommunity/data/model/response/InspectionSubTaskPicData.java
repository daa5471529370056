/*
 * Holds a picture's id, full URL, small URL and name as public strings.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class InspectionSubTaskPicData extends Data {
    public String picId;
    public String picUrl;
    public String smallUrl;

    public String picName;

    /**
     * Prints id, full URL and small URL, but leaves out picName.
     */
    @Override
    public String toString() {
        return "InspectionSubTaskPicData{" +
                "picId='" + picId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", smallUrl='" + smallUrl + '\'' +
                '}';
    }
}
