/*
 * Counterpart of LoanBussinessRate that holds a description and only two rate strings, as one
 * entry of LoanRate's Found list. Its capitalized field names need matching JSON keys under
 * name-based binding.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

public class LoanFoundRate extends BaseBean {

	private static final long serialVersionUID = 4114722012472394099L;

	private String Description;

	private String Ratio60;
	private String Ratio360;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public String getRatio60() {
		return Ratio60;
	}

	public void setRatio60(String ratio60) {
		this.Ratio60 = ratio60;
	}

	public String getRatio360() {
		return Ratio360;
	}

	public void setRatio360(String ratio360) {
		this.Ratio360 = ratio360;
	}

}
