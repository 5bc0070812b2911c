/*
 * Carries timing strings, a status code and a list of CellUnit rows for one bid, all marked
 * @Expose for Gson; the accessors only store and return these values.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class CellExpert extends BaseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String tg_start_time;
	@Expose
	private String tg_end_time;
	@Expose
	private String bid_start_time;
	@Expose
	private String bid_remain_time;
	/**
	 * Defaults to -1, so a missing bid_status key leaves -1 instead of 0 when Gson builds the
	 * object through the implicit no-argument constructor.
	 */
	@Expose
	private int bid_status = -1;
	/**
	 * Stays null, not empty, when the JSON has no info key.
	 */
	@Expose
	private List<CellUnit> info;

	public int getBid_status() {
		return bid_status;
	}

	public void setBid_status(int bid_status) {
		this.bid_status = bid_status;
	}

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

	public String getBid_remain_time() {
		return bid_remain_time;
	}

	public void setBid_remain_time(String bid_remain_time) {
		this.bid_remain_time = bid_remain_time;
	}

	public String getBid_start_time() {
		return bid_start_time;
	}

	public void setBid_start_time(String bid_start_time) {
		this.bid_start_time = bid_start_time;
	}

	public List<CellUnit> getInfo() {
		return info;
	}

	public void setInfo(List<CellUnit> info) {
		this.info = info;
	}

}
