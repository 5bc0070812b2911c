package com.prirator.mt.net.util;

/**
 * Byte conversions of the wire format.
 */
public class ByteUtils {

	/** The int as 4 bytes, most significant first. */
	public static byte[] int2byte(int value) {
		return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
	}
}
