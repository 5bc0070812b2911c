/*
 * Holds one history entry: block_name, number, my_result, title, esta and tip, the HistBid rows in
 * record_list, and startTime, endTime, bid_word and type alongside them. When Gson is built with
 * excludeFieldsWithoutExposeAnnotation, only the @Expose fields are read or written, so the other
 * four must be filled through their setters.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class HistInfo extends BaseBean {
	private static final long serialVersionUID = 3279969960046757089L;
	
	/**
	 * Not exposed, so with expose-filtered Gson this stays null after parsing until setStartTime
	 * is called; endTime, bid_word and type behave the same way.
	 */
	private String startTime;
	private String endTime;
	
	@Expose
	private String block_name;
	/**
	 * Int fields keep 0 when the JSON lacks them, so a stored 0 cannot be told apart from an
	 * absent value.
	 */
	@Expose
	private int number; 
	//我的竞选结果
	@Expose
	private int my_result;
	
	@Expose
	private List<HistBid> record_list;
	@Expose
	private String title;
	private String bid_word;
	@Expose
	private int esta;
	private int type;
	@Expose
	private String tip;
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getBlock_name() {
		return block_name;
	}
	public void setBlock_name(String block_name) {
		this.block_name = block_name;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public int getMy_result() {
		return my_result;
	}
	public void setMy_result(int my_result) {
		this.my_result = my_result;
	}
	public List<HistBid> getRecord_list() {
		return record_list;
	}
	public void setRecord_list(List<HistBid> record_list) {
		this.record_list = record_list;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBid_word() {
		return bid_word;
	}
	public void setBid_word(String bid_word) {
		this.bid_word = bid_word;
	}
	public int getEsta() {
		return esta;
	}
	public void setEsta(int esta) {
		this.esta = esta;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
	
	
}
