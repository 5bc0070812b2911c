package com.jalrarix.core.anim;

/**
 * The animation a screen inside a tab host asked for; the host applies it and clears it.
 */
public class AnimCommon {
	public static int in;
	public static int out;

	public static void set(int in, int out) {
		AnimCommon.in = in;
		AnimCommon.out = out;
	}

	public static void clear() {
		in = 0;
		out = 0;
	}
}
