package com.jalrarix.rent.net.model;

/**
 * Bonus granted for a share; its type picks the dialog text.
 */
public class BonusType {
	private int type;

	public int getType() {
		return type;
	}
}
