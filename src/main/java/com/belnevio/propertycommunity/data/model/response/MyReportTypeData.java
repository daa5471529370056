/*
 * Holds one category choice, an id and a display name, plus an isSelect flag that starts false and
 * changes only through setSelect.
 */
package com.belnevio.propertycommunity.data.model.response;

import com.belnevio.propertycommunity.data.model.base.ListData;

public class MyReportTypeData extends ListData {
	private String typeId;
	private String name;
	private boolean isSelect;

	public String getName() {
		return name;
	}

	public String getTypeId() {
		return typeId;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Only typeId and name are printed; the selection flag does not appear in the text.
	 */
	@Override
	public String toString() {
		return "MyReportTypeData{" +
				"typeId='" + typeId + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
