/*
 * Holds one competition entry for a block as twenty values, nearly all Strings, plus a list of
 * ranking records of the inner recod type. The object is filled through the single twenty-argument
 * constructor and can then be changed field by field through setters. equals, hashCode and
 * toString each walk all twenty fields, so two entries are equal only when every value, including
 * each record in order, matches. recod is a non-static inner class, so each record keeps a link to
 * the Competitive that created it.
 */
package com.jalrarix.rent.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Competitive implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it makes streams written with the old
	 * value fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 4424009184320286523L;
	private String block_name; // 小区名称
	private String block_heat_level;// 小区热度级别
	/**
	 * Held as text, unlike the int status codes in the other bid beans, so comparisons on it here
	 * are string comparisons.
	 */
	private String bid_status;
	private String my_credit;// 用户征信分
	private String tg_start_time; // 推广开始时间
	private String tg_end_time;// 推广结束时间
	private String bid_remain_time;// 中标结果公布剩余时间
	private String bid_number;// 这里的“数”等于”报价数“或”竟猜数“
	/**
	 * Numeric-looking values in this class are Strings, so equals treats "80" and "80.0" as
	 * different.
	 */
	private String score_max;// 竟猜分最大值
	private String score_min;// 竟猜分最小值
	private String total_number;// 可报名总数
	private String bin_type;// 标的类型
	private String min_score;// 推荐报价
	/**
	 * A String here, while CellUnit keeps winFlag as an int.
	 */
	private String winFlag;
	private String my_score;// 用户竟猜分
	private String inputs_tips;// 输入框提示文案
	private String submit_tips;// 按钮提示文案
	private String result_tip;// 竞猜入围结果
	/**
	 * equals and hashCode read this list's current contents, so adding to it after the object is
	 * placed in a HashSet or used as a HashMap key breaks later lookups.
	 */
	private ArrayList<recod> record_list;// 排名信息
	private String block_bid_rule;

	/**
	 * The only constructor, so every caller supplies all twenty values, null allowed. Parameter
	 * order differs from field order: my_score is the eighteenth argument, after inputs_tips,
	 * submit_tips and result_tip, and since these are all Strings a swapped argument still
	 * compiles.
	 */
	public Competitive(String block_name, String block_heat_level,
			String bid_status, String my_credit, String tg_start_time,
			String tg_end_time, String bid_remain_time, String bid_number,
			String score_max, String score_min, String total_number,
			String bin_type, String min_score, String winFlag,
			String inputs_tips, String submit_tips, String result_tip,
			String my_score, ArrayList<recod> record_list, String block_bid_rule) {
		super();
		this.block_name = block_name;
		this.block_heat_level = block_heat_level;
		this.bid_status = bid_status;
		this.my_credit = my_credit;
		this.tg_start_time = tg_start_time;
		this.tg_end_time = tg_end_time;
		this.bid_remain_time = bid_remain_time;
		this.bid_number = bid_number;
		this.score_max = score_max;
		this.score_min = score_min;
		this.total_number = total_number;
		this.bin_type = bin_type;
		this.min_score = min_score;
		this.winFlag = winFlag;
		this.inputs_tips = inputs_tips;
		this.submit_tips = submit_tips;
		this.result_tip = result_tip;
		this.my_score = my_score;
		// Keeps the caller's list itself, not a copy, so later changes to that list show up in
		// this object.
		this.record_list = record_list;
		this.block_bid_rule = block_bid_rule;

	}

	public String getBlock_name() {
		return block_name;
	}

	public void setBlock_name(String block_name) {
		this.block_name = block_name;
	}

	public String getBlock_heat_level() {
		return block_heat_level;
	}

	public void setBlock_heat_level(String block_heat_level) {
		this.block_heat_level = block_heat_level;
	}

	public String getBid_status() {
		return bid_status;
	}

	public void setBid_status(String bid_status) {
		this.bid_status = bid_status;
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

	public String getBid_number() {
		return bid_number;
	}

	public void setBid_number(String bid_number) {
		this.bid_number = bid_number;
	}

	public String getScore_max() {
		return score_max;
	}

	public void setScore_max(String score_max) {
		this.score_max = score_max;
	}

	public String getScore_min() {
		return score_min;
	}

	public void setScore_min(String score_min) {
		this.score_min = score_min;
	}

	public String getTotal_number() {
		return total_number;
	}

	public void setTotal_number(String total_number) {
		this.total_number = total_number;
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

	public String getResult_tip() {
		return result_tip;
	}

	public void setResult_tip(String result_tip) {
		this.result_tip = result_tip;
	}

	public String getMy_score() {
		return my_score;
	}

	public void setMy_score(String my_score) {
		this.my_score = my_score;
	}

	public ArrayList<recod> getRecord_list() {
		return record_list;
	}

	public void setRecord_list(ArrayList<recod> record_list) {
		this.record_list = record_list;
	}

	public String getBlock_bid_rule() {
		return block_bid_rule;
	}

	public void setBlock_bid_rule(String block_bid_rule) {
		this.block_bid_rule = block_bid_rule;
	}

	/**
	 * Folds all twenty fields, in alphabetical order, into one int: each step multiplies the
	 * running value by 31 and adds the field's hash, with null counting as 0. With every field
	 * null the result is 31 raised to the twentieth power, wrapped to 32 bits.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((bid_number == null) ? 0 : bid_number.hashCode());
		result = prime * result
				+ ((bid_remain_time == null) ? 0 : bid_remain_time.hashCode());
		result = prime * result
				+ ((bid_status == null) ? 0 : bid_status.hashCode());
		result = prime * result
				+ ((bin_type == null) ? 0 : bin_type.hashCode());
		result = prime * result
				+ ((block_bid_rule == null) ? 0 : block_bid_rule.hashCode());
		result = prime
				* result
				+ ((block_heat_level == null) ? 0 : block_heat_level.hashCode());
		result = prime * result
				+ ((block_name == null) ? 0 : block_name.hashCode());
		result = prime * result
				+ ((inputs_tips == null) ? 0 : inputs_tips.hashCode());
		result = prime * result
				+ ((min_score == null) ? 0 : min_score.hashCode());
		result = prime * result
				+ ((my_credit == null) ? 0 : my_credit.hashCode());
		result = prime * result
				+ ((my_score == null) ? 0 : my_score.hashCode());
		result = prime * result
				+ ((record_list == null) ? 0 : record_list.hashCode());
		result = prime * result
				+ ((result_tip == null) ? 0 : result_tip.hashCode());
		result = prime * result
				+ ((score_max == null) ? 0 : score_max.hashCode());
		result = prime * result
				+ ((score_min == null) ? 0 : score_min.hashCode());
		result = prime * result
				+ ((submit_tips == null) ? 0 : submit_tips.hashCode());
		result = prime * result
				+ ((tg_end_time == null) ? 0 : tg_end_time.hashCode());
		result = prime * result
				+ ((tg_start_time == null) ? 0 : tg_start_time.hashCode());
		result = prime * result
				+ ((total_number == null) ? 0 : total_number.hashCode());
		result = prime * result + ((winFlag == null) ? 0 : winFlag.hashCode());
		return result;
	}

	/**
	 * Returns true only when obj is a Competitive of exactly this class and all twenty fields
	 * match, two nulls counting as a match. These are the same twenty fields hashCode reads, which
	 * keeps equal objects hashing alike; a new field belongs in both methods.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// Competitive, even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		Competitive other = (Competitive) obj;
		// Each block below follows one pattern: a null here matches only a null there, otherwise
		// String.equals decides, and the first mismatch returns false without checking later
		// fields.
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
		if (bid_status == null) {
			if (other.bid_status != null)
				return false;
		} else if (!bid_status.equals(other.bid_status))
			return false;
		if (bin_type == null) {
			if (other.bin_type != null)
				return false;
		} else if (!bin_type.equals(other.bin_type))
			return false;
		if (block_bid_rule == null) {
			if (other.block_bid_rule != null)
				return false;
		} else if (!block_bid_rule.equals(other.block_bid_rule))
			return false;
		if (block_heat_level == null) {
			if (other.block_heat_level != null)
				return false;
		} else if (!block_heat_level.equals(other.block_heat_level))
			return false;
		if (block_name == null) {
			if (other.block_name != null)
				return false;
		} else if (!block_name.equals(other.block_name))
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
		// List equality compares recod entries in order through recod.equals, which compares
		// their rank and span.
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
		if (score_max == null) {
			if (other.score_max != null)
				return false;
		} else if (!score_max.equals(other.score_max))
			return false;
		if (score_min == null) {
			if (other.score_min != null)
				return false;
		} else if (!score_min.equals(other.score_min))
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
		if (total_number == null) {
			if (other.total_number != null)
				return false;
		} else if (!total_number.equals(other.total_number))
			return false;
		if (winFlag == null) {
			if (other.winFlag != null)
				return false;
		} else if (!winFlag.equals(other.winFlag))
			return false;
		// Reached only when all twenty comparisons passed.
		return true;
	}

	/**
	 * Lists every field in declaration order; record_list prints through ArrayList and
	 * recod.toString, for example "record_list=[recod [rank=1, span=x]]" for a single record.
	 */
	@Override
	public String toString() {
		return "Competitive [block_name=" + block_name
				+ ", block_heat_level=" + block_heat_level + ", bid_status="
				+ bid_status + ", my_credit=" + my_credit + ", tg_start_time="
				+ tg_start_time + ", tg_end_time=" + tg_end_time
				+ ", bid_remain_time=" + bid_remain_time + ", bid_number="
				+ bid_number + ", score_max=" + score_max + ", score_min="
				+ score_min + ", total_number=" + total_number + ", bin_type="
				+ bin_type + ", min_score=" + min_score + ", winFlag="
				+ winFlag + ", inputs_tips=" + inputs_tips + ", submit_tips="
				+ submit_tips + ", result_tip=" + result_tip + ", my_score="
				+ my_score + ", record_list=" + record_list
				+ ", block_bid_rule=" + block_bid_rule + "]";
	}

	/**
	 * A non-static inner class: a recod can be created only from an existing Competitive, written
	 * outer.new recod(1, "x"), and it keeps a reference to that outer object. Serializing a recod
	 * therefore also writes its enclosing Competitive, which works because Competitive is
	 * Serializable too.
	 */
	public class recod implements Serializable {
		/**
		 * Public fields, so direct assignment and the setters have the same effect, including on
		 * the hash.
		 */
		public int rank;
		public String span;

		public recod(int rank, String span) {
			super();
			this.rank = rank;
			this.span = span;
		}

		/**
		 * The hash covers rank and span only, so it changes only when one of them changes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// For rank 2 and span "a": 31 * 1 + 2 = 33, then 31 * 33 + 97 = 1120; a null span adds
			// 0, giving 1023.
			result = prime * result + rank;
			result = prime * result + ((span == null) ? 0 : span.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// As in Competitive.equals, only an object of exactly class recod can match.
			if (getClass() != obj.getClass())
				return false;
			recod other = (recod) obj;
			// Two recods with equal rank and span are equal whatever their enclosing
			// Competitive objects are.
			if (rank != other.rank)
				return false;
			if (span == null) {
				if (other.span != null)
					return false;
			} else if (!span.equals(other.span))
				return false;
			return true;
		}

		private Competitive getOuterType() {
			return Competitive.this;
		}

		/**
		 * Prints only rank and span; it leaves out the enclosing Competitive, whose own toString
		 * prints this record.
		 */
		@Override
		public String toString() {
			return "recod [rank=" + rank + ", span=" + span + "]";
		}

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
}
