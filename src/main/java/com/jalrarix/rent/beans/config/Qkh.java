/*
 * Holds accid plus nullable Follow_types and After_sale objects. Each level must be null-checked
 * before its Tag_val list is read.
 */
package com.jalrarix.rent.beans.config;

public class Qkh {
	private String accid;
	private Follow_types follow_types;
	private After_sale after_sale;
	public String getAccid(){
		return this.accid;
	}
	public Follow_types getFollow_types(){
		return this.follow_types;
	}
	public After_sale getAfter_sale(){
		return this.after_sale;
	}
}
