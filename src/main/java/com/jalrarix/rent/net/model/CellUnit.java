/*
 * Describes one row of a bid listing: a name, an id, a heat level, a win flag and a tip string,
 * plus a status code that has no @Expose mark.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class CellUnit extends BaseBean {

	private static final long serialVersionUID = 1L;
	@Expose
	private String block_name;
	@Expose
	private String bid_id;
	@Expose
	private String block_heat_level;
	/**
	 * Plain int with no initializer, so it reads 0 when unset.
	 */
	@Expose
	private int winFlag;
	@Expose
	private String submit_tips;
	private int bid_status;

	public int getBid_status() {
		return bid_status;
	}

	public void setBid_status(int bid_status) {
		this.bid_status = bid_status;
	}

	public String getBlock_name() {
		return block_name;
	}

	public void setBlock_name(String block_name) {
		this.block_name = block_name;
	}

	public String getBid_id() {
		return bid_id;
	}

	public void setBid_id(String bid_id) {
		this.bid_id = bid_id;
	}

	public String getBlock_heat_level() {
		return block_heat_level;
	}

	public void setBlock_heat_level(String block_heat_level) {
		this.block_heat_level = block_heat_level;
	}

	public int getWinFlag() {
		return winFlag;
	}

	public void setWinFlag(int winFlag) {
		this.winFlag = winFlag;
	}

	public String getSubmit_tips() {
		return submit_tips;
	}

	public void setSubmit_tips(String submit_tips) {
		this.submit_tips = submit_tips;
	}

}
