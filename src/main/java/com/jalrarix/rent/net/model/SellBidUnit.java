package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

/**
 * One listing's bidding state. Several int flags start at values other than 0, so a missing value
 * is not read as 0.
 */
public class SellBidUnit extends BaseBean{
	private static final long serialVersionUID = 1L;
	/**楼盘名称*/
	@Expose
	private String block_name;
	/**房源名称*/
	@Expose
	private String title;
	/**房源id*/
	@Expose
	private String house_id;
	/**是否是乐搜*/
	@Expose
	private int isstar;
	/**乐搜tip*/
	@Expose
	private String star_tip;
	/**第一阶段胜出标志 1：胜出  0：没有胜出 -1:大于一个胜出-->如果胜出标志 都大于0 则这里显示 -1:大于一个胜出*/
	@Expose
	private int winFlag_one = -1;
	@Expose
	private String submit_tip_one;
	@Expose
	private String submit_tip_two;
	/**第二阶段胜出标志 1：胜出  0：没有胜出 -1:大于一个胜出*/
	@Expose
	private int winFlag_two = -1;
	/** 0：存在与现有房源块异常的 1：不存在与现有房源块异常的 */
	@Expose
	private int block_check = 1;
	/**异常提示*/
	@Expose
	private String block_check_tip;
	/**
	 * Defaults to 1 like block_check. expiretime_check_tip goes with this flag.
	 */
	@Expose
	private int expiretime_check = 1;
	/**异常提示*/
	@Expose
	private String expiretime_check_tip;
	/**房源对应的竞价id*/
	@Expose
	private String bid;
	private int bid_status;
	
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
	/**
	 * @return the block_name
	 */
	public String getBlock_name() {
		return block_name;
	}
	/**
	 * @param block_name the block_name to set
	 */
	public void setBlock_name(String block_name) {
		this.block_name = block_name;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getHouse_id() {
		return house_id;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
	/**
	 * @return isstar
	 */
	public int getIsstar() {
		return isstar;
	}
	/**
	 * @param isstar 要设置的 isstar
	 */
	public void setIsstar(int isstar) {
		this.isstar = isstar;
	}
	/**
	 * @return the star_tip
	 */
	public String getStar_tip() {
		return star_tip;
	}
	/**
	 * @param star_tip the star_tip to set
	 */
	public void setStar_tip(String star_tip) {
		this.star_tip = star_tip;
	}
	/**
	 * @return winFlag_one
	 */
	public int getWinFlag_one() {
		return winFlag_one;
	}
	/**
	 * @param winFlag_one 要设置的 winFlag_one
	 */
	public void setWinFlag_one(int winFlag_one) {
		this.winFlag_one = winFlag_one;
	}
	/**
	 * @return submit_tip_one
	 */
	public String getSubmit_tip_one() {
		return submit_tip_one;
	}
	/**
	 * @param submit_tip_one 要设置的 submit_tip_one
	 */
	public void setSubmit_tip_one(String submit_tip_one) {
		this.submit_tip_one = submit_tip_one;
	}
	/**
	 * @return submit_tip_two
	 */
	public String getSubmit_tip_two() {
		return submit_tip_two;
	}
	/**
	 * @param submit_tip_two 要设置的 submit_tip_two
	 */
	public void setSubmit_tip_two(String submit_tip_two) {
		this.submit_tip_two = submit_tip_two;
	}
	/**
	 * @return winFlag_two
	 */
	public int getWinFlag_two() {
		return winFlag_two;
	}
	/**
	 * @param winFlag_two 要设置的 winFlag_two
	 */
	public void setWinFlag_two(int winFlag_two) {
		this.winFlag_two = winFlag_two;
	}
	/**
	 * @return block_check
	 */
	public int getBlock_check() {
		return block_check;
	}
	/**
	 * @param block_check 要设置的 block_check
	 */
	public void setBlock_check(int block_check) {
		this.block_check = block_check;
	}
	/**
	 * @return block_check_tip
	 */
	public String getBlock_check_tip() {
		return block_check_tip;
	}
	/**
	 * @param block_check_tip 要设置的 block_check_tip
	 */
	public void setBlock_check_tip(String block_check_tip) {
		this.block_check_tip = block_check_tip;
	}
	/**
	 * @return expiretime_check
	 */
	public int getExpiretime_check() {
		return expiretime_check;
	}
	/**
	 * @param expiretime_check 要设置的 expiretime_check
	 */
	public void setExpiretime_check(int expiretime_check) {
		this.expiretime_check = expiretime_check;
	}
	/**
	 * @return expiretime_check_tip
	 */
	public String getExpiretime_check_tip() {
		return expiretime_check_tip;
	}
	/**
	 * @param expiretime_check_tip 要设置的 expiretime_check_tip
	 */
	public void setExpiretime_check_tip(String expiretime_check_tip) {
		this.expiretime_check_tip = expiretime_check_tip;
	}
	
}
