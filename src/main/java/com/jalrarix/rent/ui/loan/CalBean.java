package com.jalrarix.rent.ui.loan;

/**
 * A choice in the loan calculator (a rate set or a term), known by its key.
 */
public abstract class CalBean {
	protected String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
