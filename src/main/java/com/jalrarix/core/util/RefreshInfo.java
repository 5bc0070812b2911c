package com.jalrarix.core.util;

/**
 * Paging state of a list: whether the next load replaces the list (refresh) or adds the next
 * page, the page number (from 1) and the page size.
 */
public class RefreshInfo {
	public boolean refresh = true;
	public int page = 1;
	private int avgpage = 10;

	public boolean isRefresh() {
		return refresh;
	}

	public int getPage() {
		return page;
	}

	public int getAvgpage() {
		return avgpage;
	}

	public void setAvgpage(int avgpage) {
		this.avgpage = avgpage;
	}
}
