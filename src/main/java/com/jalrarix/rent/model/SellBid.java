/*
 * Groups a bid round's time strings and status code with a list of per-listing SellBidUnit
 * entries. Every field except serialVersionUID carries Gson's @Expose, so a Gson that excludes
 * fields without the annotation reads and writes each of them under its snake_case name.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class SellBid extends BaseBean{
	private static final long serialVersionUID = 1L;	
	@Expose private String bid_end_time;
	@Expose private String bid_remain_time;
	/**
	 * Stays null until it is set or parsed, so callers must check it before iterating.
	 */
	@Expose private List<SellBidUnit> info;
	/**
	 * Starts at -1 rather than the int default of 0, so a status that was never set stays distinct
	 * from an explicit 0.
	 */
	@Expose private int bid_status = -1;
	@Expose private String tg_start_time;
	@Expose private String tg_end_time;
	@Expose private String bid_start_time;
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
	public String getBid_start_time() {
		return bid_start_time;
	}
	public void setBid_start_time(String bid_start_time) {
		this.bid_start_time = bid_start_time;
	}
	public String getBid_remain_time() {
		return bid_remain_time;
	}
	public void setBid_remain_time(String bid_remain_time) {
		this.bid_remain_time = bid_remain_time;
	}
	public String getBid_end_time() {
		return bid_end_time;
	}
	public void setBid_end_time(String bid_end_time) {
		this.bid_end_time = bid_end_time;
	}
	public List<SellBidUnit> getInfo() {
		return info;
	}
	public void setInfo(List<SellBidUnit> info) {
		this.info = info;
	}
	
}
