package com.prirator.mt.utils;

/**
 * Base64 as the platform does it (the flags are android.util.Base64's).
 */
public class Base64 {

	public static byte[] decode(String data, int flags) {
		return android.util.Base64.decode(data, flags);
	}

	public static String encodeToString(byte[] data, int flags) {
		return android.util.Base64.encodeToString(data, flags);
	}
}
