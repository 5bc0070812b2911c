/*
 * Stores a description, ratios keyed 60 and 360, and a selected marker, each read or written
 * unchanged by one getter and setter pair.
 */
package com.jalrarix.newhouse.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Mirrors com.jalrarix.net.model.LoanFoundRate field for field. Every value is a String and starts
 * as null.
 */
public class LoanFoundRate extends BaseBean {

  	private static final long serialVersionUID = 4114722012472394099L;

	private String   Description;
	  
	  private String    Ratio60;
	  
	  private String    Ratio360;
	  
	  /**
	   * Here selected and the ratios are Strings, while LoanRate.DataBean.FoundBean keeps selected
	   * as an int and the ratios as doubles, so values need converting between the two.
	   */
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
