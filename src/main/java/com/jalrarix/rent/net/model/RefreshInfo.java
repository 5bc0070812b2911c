/*
 * Holds a refreshed count and a refresh limit as ints, both 0 until set, and prints the pair in
 * toString.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public class RefreshInfo extends BaseBean {
	private int refreshed_num;
	private int refresh_limit;

	public int getRefreshed_num() {
		return refreshed_num;
	}

	public void setRefreshed_num(int refreshed_num) {
		this.refreshed_num = refreshed_num;
	}

	public int getRefresh_limit() {
		return refresh_limit;
	}

	/**
	 * Nothing keeps refreshed_num within refresh_limit.
	 */
	public void setRefresh_limit(int refresh_limit) {
		this.refresh_limit = refresh_limit;
	}

	
	@Override
	public String toString() {
		return "RefreshInfo [refreshed_num=" + refreshed_num
				+ ", refresh_limit=" + refresh_limit + "]";
	}
	
	
	
}
