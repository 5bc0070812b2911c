/*
 * Holds the bidding state for one house as plain values: status, timing, price and score strings,
 * prompt texts, the user's bid records and hot-search entries. The 24-argument constructor is the
 * only constructor and fills every field at once; after that, any value can be replaced through
 * its setter. Numbers and times stay as strings, so nothing here parses, checks or converts them.
 * Equality and hashing cover every field. The two lists are held by reference, so changes made
 * through the caller's original list or a getter's list show up in this object's hash, equality
 * and text form.
 */
package com.jalrarix.rent.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HadedHouseCompetitive  implements Serializable{
	
	/**
	 * Keeping this value fixed lets serialized instances be read back after compatible field
	 * changes; a different value makes Java deserialization of existing streams throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 371700304305241130L;
	
	/**
	 * No allowed values are enforced here or in the setter; any string, including null, is stored
	 * as given.
	 */
	private  String bid_status; 
	private  String title;								//房源标题
	private  String my_credit;							//我当前的信用积分
	private  String tg_start_time;						//竞价开始日期
	private  String tg_end_time;						//竞价结束日期
	private  String bid_remain_time;					//竞价剩余时间
	/**
	 * Kept separate from tg_end_time despite the matching note: each is set, hashed and compared
	 * on its own.
	 */
	private  String bid_end_time;						//竞价结束日期
	
	private  String bid_number;							//最低出价
	private  String type;								//房源标签
	private  String bid_word;							//该房源竞价金额的单位
	private  String bid_word_tip;						//竞价金额
	private  String bin_type;							//我的出价类型
	/**
	 * Stored as text like the other amounts, so equals compares spellings: "10" and "10.0" make
	 * two objects unequal.
	 */
	private  String min_score;							//最小出价积分
	private  String winFlag;							//房源是否已成交
	private  String inputs_tips;						//出价框提示
	private  String submit_tips;						//出价按钮提示信息
	/**
	 * The list must be null or hold serializable elements for Java serialization of this object to
	 * succeed, and the elements' own equals and hashCode decide this object's equality.
	 */
	private  ArrayList<Competitive.recod> record_list;	//我的竞价记录
	private  String my_score;							//我当前的出价
	private  String house_id;							//房源ID
	private  String bid;								//竞价ID
	/**
	 * Held by reference like record_list; hot_search holds HotSearch objects while hot_search_word
	 * holds plain strings, and the two are compared independently.
	 */
	private  ArrayList<HotSearch> hot_search;			//竞价热搜
	private  ArrayList<String> hot_search_word;			//竞价热搜
	
	private  String bid_rule;							//竞价规则
	private  String result_tip;							//竞价结果提示
	
	/**
	 * Assigns each parameter straight to the field of the same name, with no null checks and no
	 * copies of the lists. Parameter order follows field declaration order. Because most
	 * parameters are Strings, swapping two adjacent arguments still compiles and silently
	 * misplaces the values.
	 */
	public HadedHouseCompetitive(String bid_status, String title, String my_credit, String tg_start_time,
			String tg_end_time, String bid_remain_time, String bid_end_time, String bid_number, String type,
			String bid_word, String bid_word_tip, String bin_type, String min_score, String winFlag,
			String inputs_tips, String submit_tips, ArrayList<Competitive.recod> record_list, String my_score, String house_id,
			String bid, ArrayList<HotSearch> hot_search, ArrayList<String> hot_search_word, String bid_rule,
			String result_tip) {
		super();
		this.bid_status = bid_status;
		this.title = title;
		this.my_credit = my_credit;
		this.tg_start_time = tg_start_time;
		this.tg_end_time = tg_end_time;
		this.bid_remain_time = bid_remain_time;
		this.bid_end_time = bid_end_time;
		this.bid_number = bid_number;
		this.type = type;
		this.bid_word = bid_word;
		this.bid_word_tip = bid_word_tip;
		this.bin_type = bin_type;
		this.min_score = min_score;
		this.winFlag = winFlag;
		this.inputs_tips = inputs_tips;
		this.submit_tips = submit_tips;
		this.record_list = record_list;
		this.my_score = my_score;
		this.house_id = house_id;
		this.bid = bid;
		this.hot_search = hot_search;
		this.hot_search_word = hot_search_word;
		this.bid_rule = bid_rule;
		this.result_tip = result_tip;
	}
	
	public String getBid_status() {
		return bid_status;
	}
	public void setBid_status(String bid_status) {
		this.bid_status = bid_status;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMy_credit() {
		return my_credit;
	}
	public void setMy_credit(String my_credit) {
		this.my_credit = my_credit;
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
	public String getBid_end_time() {
		return bid_end_time;
	}
	public void setBid_end_time(String bid_end_time) {
		this.bid_end_time = bid_end_time;
	}
	public String getBid_number() {
		return bid_number;
	}
	public void setBid_number(String bid_number) {
		this.bid_number = bid_number;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getBid_word() {
		return bid_word;
	}
	public void setBid_word(String bid_word) {
		this.bid_word = bid_word;
	}
	public String getBid_word_tip() {
		return bid_word_tip;
	}
	public void setBid_word_tip(String bid_word_tip) {
		this.bid_word_tip = bid_word_tip;
	}
	public String getBin_type() {
		return bin_type;
	}
	public void setBin_type(String bin_type) {
		this.bin_type = bin_type;
	}
	public String getMin_score() {
		return min_score;
	}
	public void setMin_score(String min_score) {
		this.min_score = min_score;
	}
	public String getWinFlag() {
		return winFlag;
	}
	public void setWinFlag(String winFlag) {
		this.winFlag = winFlag;
	}
	public String getInputs_tips() {
		return inputs_tips;
	}
	public void setInputs_tips(String inputs_tips) {
		this.inputs_tips = inputs_tips;
	}
	public String getSubmit_tips() {
		return submit_tips;
	}
	public void setSubmit_tips(String submit_tips) {
		this.submit_tips = submit_tips;
	}
	/**
	 * Returns the stored list itself, so adding to or clearing it changes this object's hashCode
	 * and equals results.
	 */
	public ArrayList<Competitive.recod> getRecord_list() {
		return record_list;
	}
	public void setRecord_list(ArrayList<Competitive.recod> record_list) {
		this.record_list = record_list;
	}
	public String getMy_score() {
		return my_score;
	}
	public void setMy_score(String my_score) {
		this.my_score = my_score;
	}
	public String getHouse_id() {
		return house_id;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}

	public ArrayList<HotSearch> getHot_search() {
		return hot_search;
	}

	public void setHot_search(ArrayList<HotSearch> hot_search) {
		this.hot_search = hot_search;
	}

	public ArrayList<String> getHot_search_word() {
		return hot_search_word;
	}

	public void setHot_search_word(ArrayList<String> hot_search_word) {
		this.hot_search_word = hot_search_word;
	}

	public String getBid_rule() {
		return bid_rule;
	}

	public void setBid_rule(String bid_rule) {
		this.bid_rule = bid_rule;
	}

	public String getResult_tip() {
		return result_tip;
	}

	public void setResult_tip(String result_tip) {
		this.result_tip = result_tip;
	}

	/**
	 * Folds all 24 fields in name order with result = 31 * result + fieldHash, counting a null
	 * field as 0; int overflow wraps silently. Example: with only bid set to "a" (hash 97), the
	 * first step gives 31 * 1 + 97 = 128, and the 23 following steps only multiply by 31. equals
	 * checks the same fields, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The order of these steps fixes the numeric hash; reordering them changes every computed
		// value but not which objects are equal.
		result = prime * result + ((bid == null) ? 0 : bid.hashCode());
		result = prime * result + ((bid_end_time == null) ? 0 : bid_end_time.hashCode());
		result = prime * result + ((bid_number == null) ? 0 : bid_number.hashCode());
		result = prime * result + ((bid_remain_time == null) ? 0 : bid_remain_time.hashCode());
		result = prime * result + ((bid_rule == null) ? 0 : bid_rule.hashCode());
		result = prime * result + ((bid_status == null) ? 0 : bid_status.hashCode());
		result = prime * result + ((bid_word == null) ? 0 : bid_word.hashCode());
		result = prime * result + ((bid_word_tip == null) ? 0 : bid_word_tip.hashCode());
		result = prime * result + ((bin_type == null) ? 0 : bin_type.hashCode());
		// A list's hash depends on its elements, so mutating a list while this object is a HashSet
		// member or HashMap key leaves the entry in a stale bucket where lookups miss it.
		result = prime * result + ((hot_search == null) ? 0 : hot_search.hashCode());
		result = prime * result + ((hot_search_word == null) ? 0 : hot_search_word.hashCode());
		result = prime * result + ((house_id == null) ? 0 : house_id.hashCode());
		result = prime * result + ((inputs_tips == null) ? 0 : inputs_tips.hashCode());
		result = prime * result + ((min_score == null) ? 0 : min_score.hashCode());
		result = prime * result + ((my_credit == null) ? 0 : my_credit.hashCode());
		result = prime * result + ((my_score == null) ? 0 : my_score.hashCode());
		result = prime * result + ((record_list == null) ? 0 : record_list.hashCode());
		result = prime * result + ((result_tip == null) ? 0 : result_tip.hashCode());
		result = prime * result + ((submit_tips == null) ? 0 : submit_tips.hashCode());
		result = prime * result + ((tg_end_time == null) ? 0 : tg_end_time.hashCode());
		result = prime * result + ((tg_start_time == null) ? 0 : tg_start_time.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((winFlag == null) ? 0 : winFlag.hashCode());
		return result;
	}

	/**
	 * Compares field by field in the same order as hashCode and returns false at the first
	 * mismatch. Two nulls count as equal; a null against a non-null value does not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of any subclass is never equal to a plain
		// HadedHouseCompetitive, and the reverse holds too.
		if (getClass() != obj.getClass())
			return false;
		HadedHouseCompetitive other = (HadedHouseCompetitive) obj;
		if (bid == null) {
			if (other.bid != null)
				return false;
		} else if (!bid.equals(other.bid))
			return false;
		if (bid_end_time == null) {
			if (other.bid_end_time != null)
				return false;
		} else if (!bid_end_time.equals(other.bid_end_time))
			return false;
		if (bid_number == null) {
			if (other.bid_number != null)
				return false;
		} else if (!bid_number.equals(other.bid_number))
			return false;
		if (bid_remain_time == null) {
			if (other.bid_remain_time != null)
				return false;
		} else if (!bid_remain_time.equals(other.bid_remain_time))
			return false;
		if (bid_rule == null) {
			if (other.bid_rule != null)
				return false;
		} else if (!bid_rule.equals(other.bid_rule))
			return false;
		if (bid_status == null) {
			if (other.bid_status != null)
				return false;
		} else if (!bid_status.equals(other.bid_status))
			return false;
		if (bid_word == null) {
			if (other.bid_word != null)
				return false;
		} else if (!bid_word.equals(other.bid_word))
			return false;
		if (bid_word_tip == null) {
			if (other.bid_word_tip != null)
				return false;
		} else if (!bid_word_tip.equals(other.bid_word_tip))
			return false;
		if (bin_type == null) {
			if (other.bin_type != null)
				return false;
		} else if (!bin_type.equals(other.bin_type))
			return false;
		// Lists compare element by element in order, so the same entries in a different order make
		// the objects unequal.
		if (hot_search == null) {
			if (other.hot_search != null)
				return false;
		} else if (!hot_search.equals(other.hot_search))
			return false;
		if (hot_search_word == null) {
			if (other.hot_search_word != null)
				return false;
		} else if (!hot_search_word.equals(other.hot_search_word))
			return false;
		if (house_id == null) {
			if (other.house_id != null)
				return false;
		} else if (!house_id.equals(other.house_id))
			return false;
		if (inputs_tips == null) {
			if (other.inputs_tips != null)
				return false;
		} else if (!inputs_tips.equals(other.inputs_tips))
			return false;
		if (min_score == null) {
			if (other.min_score != null)
				return false;
		} else if (!min_score.equals(other.min_score))
			return false;
		if (my_credit == null) {
			if (other.my_credit != null)
				return false;
		} else if (!my_credit.equals(other.my_credit))
			return false;
		if (my_score == null) {
			if (other.my_score != null)
				return false;
		} else if (!my_score.equals(other.my_score))
			return false;
		if (record_list == null) {
			if (other.record_list != null)
				return false;
		} else if (!record_list.equals(other.record_list))
			return false;
		if (result_tip == null) {
			if (other.result_tip != null)
				return false;
		} else if (!result_tip.equals(other.result_tip))
			return false;
		if (submit_tips == null) {
			if (other.submit_tips != null)
				return false;
		} else if (!submit_tips.equals(other.submit_tips))
			return false;
		if (tg_end_time == null) {
			if (other.tg_end_time != null)
				return false;
		} else if (!tg_end_time.equals(other.tg_end_time))
			return false;
		if (tg_start_time == null) {
			if (other.tg_start_time != null)
				return false;
		} else if (!tg_start_time.equals(other.tg_start_time))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		if (winFlag == null) {
			if (other.winFlag != null)
				return false;
		} else if (!winFlag.equals(other.winFlag))
			return false;
		return true;
	}

	/**
	 * Concatenates every field: nulls print as "null", and the lists print through their own
	 * toString, so the output grows with the record and hot-search lists.
	 */
	@Override
	public String toString() {
		return "HadedHouseCompetitive [bid_status=" + bid_status + ", title=" + title + ", my_credit=" + my_credit
				+ ", tg_start_time=" + tg_start_time + ", tg_end_time=" + tg_end_time + ", bid_remain_time="
				+ bid_remain_time + ", bid_end_time=" + bid_end_time + ", bid_number=" + bid_number + ", type=" + type
				+ ", bid_word=" + bid_word + ", bid_word_tip=" + bid_word_tip + ", bin_type=" + bin_type
				+ ", min_score=" + min_score + ", winFlag=" + winFlag + ", inputs_tips=" + inputs_tips
				+ ", submit_tips=" + submit_tips + ", record_list=" + record_list + ", my_score=" + my_score
				+ ", house_id=" + house_id + ", bid=" + bid + ", hot_search=" + hot_search + ", hot_search_word="
				+ hot_search_word + ", bid_rule=" + bid_rule + ", result_tip=" + result_tip + "]";
	}

	
	
}
