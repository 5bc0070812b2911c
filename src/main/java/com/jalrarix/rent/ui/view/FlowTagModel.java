/*
 * Plain data holder for one tag chip. The flow tag adapters read and write isChoose to track
 * selection, FlowTagAdapter greys out items with isDisable set, and FlowTagWithAllSelectAdapter
 * treats a null tagId as its select-all item.
 */
package com.jalrarix.rent.ui.view;

public class FlowTagModel {
	private int index;
	/**
	 * Null marks the select-all tag in FlowTagWithAllSelectAdapter, which expects that tag at
	 * position 0.
	 */
	private String tagId;
	private String tagName;
	private boolean isChoose;
	private boolean isDisable;//是否禁用
	private String tagType;//标签类型
	private String tagExtend;
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getTagId() {
		return tagId;
	}
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public boolean isChoose() {
		return isChoose;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	public boolean isDisable() {
		return isDisable;
	}
	public void setDisable(boolean isDisable) {
		this.isDisable = isDisable;
	}
	public String getTagType() {
		return tagType;
	}
	public void setTagType(String tagType) {
		this.tagType = tagType;
	}
	public String getTagExtend() {
		return tagExtend;
	}
	public void setTagExtend(String tagExtend) {
		this.tagExtend = tagExtend;
	}
}
