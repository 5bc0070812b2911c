package com.jalrarix.newhouse.ui.tools;

/**
 * A choice in the loan calculator (a rate set or a term), known by its key.
 */
abstract class CalBean {
	protected String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
