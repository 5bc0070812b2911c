/*
 * Wraps only a Tag_val list, with no key or name, and it is null until set.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class Draft {
	private List<Tag_val> tag_val;

	public void setTag_val(List<Tag_val> tag_val){
	this.tag_val = tag_val;
	}
	public List<Tag_val> getTag_val(){
	return this.tag_val;
	}
}
