/*
 * A tag group made of tag_key and tag_name strings with a nullable Tag_val list, all read-only
 * here.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class Roomtype {
	private String tag_key;
	private String tag_name;
	private List<Tag_val> tag_val;
	public String getTag_key(){
		return this.tag_key;
	}
	public String getTag_name(){
		return this.tag_name;
	}
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
