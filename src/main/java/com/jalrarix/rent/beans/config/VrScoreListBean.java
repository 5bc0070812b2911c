/*
 * An id and a name, both strings that are null until filled, with getters only.
 */
package com.jalrarix.rent.beans.config;

public class VrScoreListBean {
	private String id;
	private String name;
	public String getId(){
		return this.id;
	}
	public String getName(){
		return this.name;
	}
}
