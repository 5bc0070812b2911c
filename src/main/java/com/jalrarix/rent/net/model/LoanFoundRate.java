/*
 * Holds one loan rate entry as three strings, a description and the values labelled 60 and 360,
 * with plain getters and setters and no parsing or checks.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public class LoanFoundRate extends BaseBean{

	private static final long serialVersionUID = 4114722012472394099L;
	/**
	 * Ratios stay as text, so callers must parse them; any field not yet set reads back as null.
	 */
	private String Description;
	private String Ratio60;
	private String Ratio360;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getRatio60() {
		return Ratio60;
	}

	public void setRatio60(String ratio60) {
		Ratio60 = ratio60;
	}

	public String getRatio360() {
		return Ratio360;
	}

	public void setRatio360(String ratio360) {
		Ratio360 = ratio360;
	}
	
}
