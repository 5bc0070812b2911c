package com.jalrarix.core.util;

import android.os.Environment;

import java.io.File;

/**
 * File and storage checks.
 */
public class FileUtil {

	public static boolean isSDCARDMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isExistFile(String path) {
		return path != null && new File(path).exists();
	}

	/** The last path segment of the url, without its query. */
	public static String getFileNameFromUrl(String url) {
		String path = url.split("\\?")[0];
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
