/*
 * Holds one history bid row, an int rank and a span string, both marked @Expose so expose-filtered
 * Gson reads and writes them.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class HistBid extends BaseBean{

	private static final long serialVersionUID = 1L;
	@Expose
	private int rank;
	@Expose
	private String span;
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getSpan() {
		return span;
	}
	public void setSpan(String span) {
		this.span = span;
	}
	
	
}
