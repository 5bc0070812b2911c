/*
 * Describes one listing in a bid: ids, title and block name, a star flag and tip, two submit tips
 * each with a win flag, and two eligibility checks each with a tip. Every field except bid_status
 * and serialVersionUID carries @Expose. Under a Gson that excludes fields without the annotation,
 * bid_status is therefore neither read nor written, and it keeps whatever a setter stored, 0 by
 * default.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class SellBidUnit extends BaseBean {	
	@Expose private String submit_tip_one;
	@Expose private String submit_tip_two;
	private int bid_status;
	/**
	 * Both win flags start at -1, so a flag that was never set differs from an explicit 0 and
	 * stays -1 when parsed input omits the key.
	 */
	@Expose private int winFlag_one = -1;
	@Expose private int winFlag_two = -1;
	private static final long serialVersionUID = 1L;
	@Expose private String bid;
	
	@Expose private String house_id;
	@Expose private String block_name;
	@Expose private String title;
	/**
	 * Plain int that defaults to 0, unlike the win flags and checks, which have their own starting
	 * values.
	 */
	@Expose private int isstar;
	@Expose private String star_tip;
	/**
	 * Starts at 1 rather than 0, so it stays 1 when it is neither set nor present in parsed input;
	 * its text lives in block_check_tip.
	 */
	@Expose private int block_check = 1;  //竞价小区条件
	@Expose private String block_check_tip ;
	/**
	 * Like block_check, starts at 1, and its text lives in expiretime_check_tip.
	 */
	@Expose private int expiretime_check = 1; //竞价距离房源到期时间
	@Expose private String expiretime_check_tip;
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getHouse_id() {
		return house_id;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
	public int getIsstar() {
		return isstar;
	}
	public void setIsstar(int isstar) {
		this.isstar = isstar;
	}
	public String getStar_tip() {
		return star_tip;
	}
	public void setStar_tip(String star_tip) {
		this.star_tip = star_tip;
	}
	public int getWinFlag_one() {
		return winFlag_one;
	}
	public void setWinFlag_one(int winFlag_one) {
		this.winFlag_one = winFlag_one;
	}
	public int getWinFlag_two() {
		return winFlag_two;
	}
	public void setWinFlag_two(int winFlag_two) {
		this.winFlag_two = winFlag_two;
	}
	public String getSubmit_tip_one() {
		return submit_tip_one;
	}
	public void setSubmit_tip_one(String submit_tip_one) {
		this.submit_tip_one = submit_tip_one;
	}
	public String getSubmit_tip_two() {
		return submit_tip_two;
	}
	public void setSubmit_tip_two(String submit_tip_two) {
		this.submit_tip_two = submit_tip_two;
	}
	public int getBlock_check() {
		return block_check;
	}
	public void setBlock_check(int block_check) {
		this.block_check = block_check;
	}
	public String getBlock_check_tip() {
		return block_check_tip;
	}
	public void setBlock_check_tip(String block_check_tip) {
		this.block_check_tip = block_check_tip;
	}
	public int getExpiretime_check() {
		return expiretime_check;
	}
	public void setExpiretime_check(int expiretime_check) {
		this.expiretime_check = expiretime_check;
	}
	public String getExpiretime_check_tip() {
		return expiretime_check_tip;
	}
	public void setExpiretime_check_tip(String expiretime_check_tip) {
		this.expiretime_check_tip = expiretime_check_tip;
	}
	
}
