package com.jalrarix.rent.data.db.pojo;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One field of the tax form: "input" (with unit) or "radio" (with its choices).
 */
public class TaxItem implements Serializable {
	private String type;
	private String name;
	private String defaultValue;
	private String company;
	private LinkedHashMap<String, String> value;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getCompany() {
		return company;
	}

	public LinkedHashMap<String, String> getValue() {
		return value;
	}
}
