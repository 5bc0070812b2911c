package com.jalrarix.core.sop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns pictures into the byte arrays a share thumbnail takes.
 */
public class Util {

	/** The bitmap as PNG bytes; the bitmap is recycled afterwards when asked. */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}

	/** The bitmap as JPEG bytes, lowering the quality until it fits in maxKb. */
	public static byte[] compressImage(Bitmap bmp, int maxKb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() / 1024 > maxKb && quality > 10) {
			out.reset();
			quality -= 10;
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		return out.toByteArray();
	}

	/** Reads a picture from the stream (closing it) and compresses it to at most maxKb. */
	public static byte[] compressInputStreamToByte(InputStream in, int maxKb) throws IOException {
		try {
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null) {
				throw new IOException("not a picture");
			}
			byte[] data = compressImage(bmp, maxKb);
			bmp.recycle();
			return data;
		} finally {
			in.close();
		}
	}
}
