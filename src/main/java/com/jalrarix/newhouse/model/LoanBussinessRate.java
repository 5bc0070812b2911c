/*
 * Holds a rate row of Strings: a description, ratios keyed 12, 60 and 360, and a selected marker.
 * Each accessor reads or writes one field as is, so any numeric parsing of the ratios is left to
 * callers.
 */
package com.jalrarix.newhouse.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Unlike the com.jalrarix.net.model class of the same name, this one has no Ratio36, so the two
 * are not interchangeable.
 */
public class LoanBussinessRate extends BaseBean {

  	private static final long serialVersionUID = 4114722012472394099L;

	private String   Description;
	  
	  private String    Ratio12;

	  private String    Ratio60;
	  
	  private String    Ratio360;
	  
	  private String selected;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		// The field is capitalized and the parameter is lowercase, so the assignment reaches the
		// field without this.
		Description = description;
	}

	public String getRatio12() {
		return Ratio12;
	}

	public void setRatio12(String ratio12) {
		Ratio12 = ratio12;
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
