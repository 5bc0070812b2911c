package com.prirator.mt.utils;

/**
 * Static Base64 helpers that share one set of flags for both directions.
 */
public class Base64Util {
	
	// 11 = URL-safe alphabet, no line wrap, no padding
	public static String decode(String data){
		return new String(Base64.decode(data, 11));
	}
	
	public static String encode(String data){
		// Uses the platform default charset, matching decode's String constructor.
		return Base64.encodeToString(data.getBytes(), 11);
	}

}
