/*
 * Carries a bid history payload: start and end time strings, a word string and a list of HistInfo
 * entries, each field marked @Expose so Gson can read and write it. Getters return the stored
 * values directly, so info is the caller's own list, or null when never set.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class BidHist extends BaseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String tg_start_time;
	@Expose
	private String tg_end_time;
	@Expose
	private List<HistInfo> info;
	@Expose
	private String bid_word;

	public String getTg_start_time() {
		return tg_start_time;
	}

	public void setTg_start_time(String tg_start_time) {
		this.tg_start_time = tg_start_time;
	}

	public String getTg_end_time() {
		return tg_end_time;
	}

	public void setTg_end_time(String tg_end_time) {
		this.tg_end_time = tg_end_time;
	}

	public List<HistInfo> getInfo() {
		return info;
	}

	public void setInfo(List<HistInfo> info) {
		this.info = info;
	}

	public String getBid_word() {
		return bid_word;
	}

	public void setBid_word(String bid_word) {
		this.bid_word = bid_word;
	}

}
