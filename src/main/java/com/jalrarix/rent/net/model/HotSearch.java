package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Hot search word of a bid; one of them is marked as chosen.
 */
public class HotSearch extends BaseBean {
	private String bid;
	private String keyword;
	private boolean setlected;

	public String getBid() {
		return bid;
	}

	public String getKeyword() {
		return keyword;
	}

	public boolean isSetlected() {
		return setlected;
	}

	public void setSetlected(boolean setlected) {
		this.setlected = setlected;
	}

	public HotSearch(String bid, String keyword, boolean setlected) {
		this.bid = bid;
		this.keyword = keyword;
		this.setlected = setlected;
	}
}
