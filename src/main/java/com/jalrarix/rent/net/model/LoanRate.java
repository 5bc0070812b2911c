/*
 * Holds two lists of rate entries, one business and one found, plus a raw JSON string, all set and
 * read through plain accessors.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.net.model.LoanBussinessRate;
import com.jalrarix.net.model.LoanFoundRate;

import java.util.ArrayList;

public class LoanRate extends BaseBean{
	private static final long serialVersionUID = 4114722012472394099L;
	private ArrayList<LoanBussinessRate> Bussiness;
	private ArrayList<LoanFoundRate> Found;
	
	/**
	 * Kept apart from the two lists: nothing here builds it from them or fills them from it, so
	 * the caller keeps both in step.
	 */
	private String jsonStr;
	
	public ArrayList<LoanBussinessRate> getBussiness() {
		return Bussiness;
	}
	public void setBussiness(ArrayList<LoanBussinessRate> bussiness) {
		Bussiness = bussiness;
	}

	public ArrayList<LoanFoundRate> getFound() {
		return Found;
	}
	public void setFound(ArrayList<LoanFoundRate> found) {
		Found = found;
	}
	public static LoanRate getFromCache() {
		return null;
	}
	/**
	 * @param jsonStr the jsonStr to set
	 */
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
	/**
	 * @return the jsonStr
	 */
	public String getJsonStr() {
		return jsonStr;
	}

}
