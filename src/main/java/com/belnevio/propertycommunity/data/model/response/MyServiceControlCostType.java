/*
 * Holds one cost line as six public String fields with no accessors, so callers read and write
 * them directly, and fee stays text rather than a number.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.Data;

public class MyServiceControlCostType extends Data {
	public String type;
	public String item;
	public String fee;
	public String ymd;
	public String payTag;
	public String houseinfo;

	@Override
	public String toString() {
		return "MyServiceControlCostType{" +
				"type='" + type + '\'' +
				", item='" + item + '\'' +
				", fee='" + fee + '\'' +
				", ymd='" + ymd + '\'' +
				", payTag='" + payTag + '\'' +
				", houseinfo='" + houseinfo + '\'' +
				'}';
	}
}
