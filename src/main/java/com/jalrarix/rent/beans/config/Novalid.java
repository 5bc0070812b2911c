/*
 * Holds one Tag_val list reference; Rent_house_button keeps an instance as novalid.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class Novalid {
	private List<Tag_val> tag_val;
	public void setTag_val(List<Tag_val> tag_val){
		this.tag_val = tag_val;
	}
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
