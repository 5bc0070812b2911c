/*
 * Same shape as UnionAlonePriceUnit: a tag_name and a nullable Tag_val list, read-only.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class UnionPositionPriceUnit {
	private String tag_name;
	private List<Tag_val> tag_val;
	public String getTag_name(){
		return this.tag_name;
	}
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
