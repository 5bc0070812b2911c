/*
 * Wraps one nullable After_sale, so callers must null-check two levels before reaching the tags.
 */
package com.jalrarix.rent.beans.config;

public class GrabHouse {
	private After_sale after_sale;
	public After_sale getAfter_sale(){
		return this.after_sale;
	}
}
