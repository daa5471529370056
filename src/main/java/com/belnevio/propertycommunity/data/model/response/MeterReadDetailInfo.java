package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

/**
 * Holds one MeterReadDetailSubData and a list of MeterReadDetailSubList rows. Both are null until
 * set.
 */
public class MeterReadDetailInfo extends ListData {

	/**
	 * Fixed serialization id. Changing it makes previously serialized instances fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6007934739246917584L;

	public MeterReadDetailSubData subData;
	public List<MeterReadDetailSubList> subList;

	/**
	 * @return the subData
	 */
	public MeterReadDetailSubData getSubData() {
		return subData;
	}

	/**
	 * @return the subList
	 */
	public List<MeterReadDetailSubList> getSubList() {
		return subList;
	}

	/**
	 * @param subData
	 *            the subData to set
	 */
	public void setSubData(MeterReadDetailSubData subData) {
		this.subData = subData;
	}

	/**
	 * @param subList
	 *            the subList to set
	 */
	public void setSubList(List<MeterReadDetailSubList> subList) {
		this.subList = subList;
	}
}
