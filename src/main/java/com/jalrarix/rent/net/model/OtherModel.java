/*
 * Read-only holder of a phone string and an open flag.
 */
package com.jalrarix.rent.net.model;

public class OtherModel {
	private String phone;
	private boolean is_open;

	public String getPhone() {
		return phone;
	}
	

	public boolean is_open() {
		return is_open;
	}
	
	
}
