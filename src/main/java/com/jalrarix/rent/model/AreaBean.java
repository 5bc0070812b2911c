package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;
import java.util.List;

/**
 * District with its streets, read from the dictionary's plate object.
 */
public class AreaBean extends BaseBean {
	private String key;
	private String value;
	private List<AreaBean> list;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<AreaBean> getList() {
		return list;
	}

	public void setList(List<AreaBean> list) {
		this.list = list;
	}
}
