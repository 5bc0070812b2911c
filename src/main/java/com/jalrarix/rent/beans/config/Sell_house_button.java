/*
 * Holds three nullable groups, Valid, Novalid and Draft, each read through its own getter.
 */
package com.jalrarix.rent.beans.config;

public class Sell_house_button {
	private Valid valid;
	private Novalid novalid;
	private Draft draft;
	public Valid getValid(){
		return this.valid;
	}
	public Novalid getNovalid(){
		return this.novalid;
	}
	public Draft getDraft(){
		return this.draft;
	}
}
