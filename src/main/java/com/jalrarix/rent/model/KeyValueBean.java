package com.jalrarix.rent.model;

/**
 * A dictionary entry; selected marks it in multi-choice lists. Serves through
 * rent.net.model.KeyValueBean.
 */
public class KeyValueBean extends com.jalrarix.rent.net.model.KeyValueBean {
	public KeyValueBean() {
	}

	public KeyValueBean(String key, String value) {
		super(key, value);
	}
}
