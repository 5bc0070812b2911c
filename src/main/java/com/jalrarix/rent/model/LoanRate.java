/*
 * Groups the list of LoanBussinessRate entries and the list of LoanFoundRate entries with a
 * jsonStr string. All three are plain fields set independently, so jsonStr is neither derived from
 * the lists nor kept in step with them.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

import java.util.ArrayList;

public class LoanRate extends BaseBean {

	private static final long serialVersionUID = 4114722012472394099L;

	private ArrayList<LoanBussinessRate> Bussiness;
	private ArrayList<LoanFoundRate> Found;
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

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public static LoanRate getFromCache() {
		return null;

	}
}
