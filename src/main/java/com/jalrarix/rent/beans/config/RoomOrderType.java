/*
 * Holds a tag_name, a tag_key and a Tag_val list; the getter returns the stored list itself. House
 * keeps one in its roomorder field.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class RoomOrderType {
	private String tag_name;
	private String tag_key;
	private List<Tag_val> tag_val;
	public void setTag_name(String tag_name){
		this.tag_name = tag_name;
	}
	public String getTag_name(){
		return this.tag_name;
	}
	public void setTag_key(String tag_key){
		this.tag_key = tag_key;
	}
	public String getTag_key(){
		return this.tag_key;
	}
	public void setTag_val(List<Tag_val> tag_val){
		this.tag_val = tag_val;
	}
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
