/*
 * Holds a dictionary entry as a key/value pair plus a selection flag. The no-argument constructor
 * leaves key and value null and selected false; the two-argument one sets only key and value.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A dictionary entry; selected marks it in multi-choice lists.
 */
public class KeyValueBean extends BaseBean {
	private String key;
	private String value;
	private boolean selected;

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

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public KeyValueBean() {
	}

	public KeyValueBean(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
