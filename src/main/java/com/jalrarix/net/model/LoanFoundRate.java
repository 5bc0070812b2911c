/*
 * Holds one rate row as Strings: a description, ratios keyed 60 and 360, and a selected marker,
 * each starting null. The accessors pass values in and out unchanged; unlike the business variant
 * in this package, it has no 12 or 36 ratio.
 */
package com.jalrarix.net.model;

import com.jalrarix.core.bean.BaseBean;

public class LoanFoundRate extends BaseBean {

  	private static final long serialVersionUID = 4114722012472394099L;

	private String   Description;
	  
	  private String    Ratio60;
	  
	  private String    Ratio360;
	  
	  private String selected;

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

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

}
