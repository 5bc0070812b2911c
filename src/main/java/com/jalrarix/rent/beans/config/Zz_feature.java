/*
 * A tag_key string with its nullable Tag_val list. There are no setters, so instances are read
 * here, not built.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

/**
 * 出售房源特色标签（House.sell_feature 的一项）：按信息类型 tag_key 分组的特色标签
 */
public class Zz_feature {
	private String tag_key;
	private List<Tag_val> tag_val;
	public String getTag_key(){
		return this.tag_key;
	}
	public List<Tag_val> getTag_val(){
		return this.tag_val;
	}
}
