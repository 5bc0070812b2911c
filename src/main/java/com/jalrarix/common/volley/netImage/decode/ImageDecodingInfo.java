package com.jalrarix.common.volley.netImage.decode;

/**
 * An image to decode: the bytes when it came from the network, else the path of its file.
 */
public class ImageDecodingInfo {
	public byte[] data;
	public String filePath;
}
