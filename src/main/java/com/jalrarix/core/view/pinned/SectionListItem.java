package com.jalrarix.core.view.pinned;

/**
 * One row of a sectioned list: its item and the section (e.g. the initial letter) it is under.
 */
public class SectionListItem {
	public Object item;
	public String section;

	public SectionListItem(Object item, String section) {
		this.item = item;
		this.section = section;
	}

	public Object getItem() {
		return item;
	}

	public void setSection(String section) {
		this.section = section;
	}
}
