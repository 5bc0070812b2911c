package com.jalrarix.core.anim;

/**
 * The enter and exit animations of a screen change.
 */
public class AnimBean {
	private final int in;
	private final int out;

	public AnimBean(int in, int out) {
		this.in = in;
		this.out = out;
	}

	public int getIn() {
		return in;
	}

	public int getOut() {
		return out;
	}
}
