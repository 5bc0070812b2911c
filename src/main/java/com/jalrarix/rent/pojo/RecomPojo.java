package com.jalrarix.rent.pojo;

/**
 * A recommended customer; fcode is needed to grab it.
 */
public class RecomPojo extends CustomersPojo {
	private String fcode;

	public String getFcode() {
		return fcode;
	}
}
