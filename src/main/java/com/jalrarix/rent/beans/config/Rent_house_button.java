/*
 * Groups three references, valid, novalid and draft, each replaced or read through its own setter
 * and getter; any of them not yet set reads as null.
 */
package com.jalrarix.rent.beans.config;

public class Rent_house_button {
	private Valid valid;
	private Novalid novalid;
	private Draft draft;
	public void setValid(Valid valid){
		this.valid = valid;
	}
	public Valid getValid(){
		return this.valid;
	}
	public void setNovalid(Novalid novalid){
		this.novalid = novalid;
	}
	public Novalid getNovalid(){
		return this.novalid;
	}
	public void setDraft(Draft draft){
		this.draft = draft;
	}
	public Draft getDraft(){
		return this.draft;
	}
}
