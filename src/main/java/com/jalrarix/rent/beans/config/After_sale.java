/*
 * Wraps one nullable list of Tag_val entries, read only through its getter.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

public class After_sale {
	private List<Tag_val> tag_val;
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
