/*
 * Empties the app's cache, files, databases and shared_prefs folders by walking each one
 * recursively, and leaves the folders themselves in place.
 */
package com.jalrarix.sdk.util;

import android.content.Context;

import java.io.File;

/**
 * Wipes what the app keeps on the device.
 */
public class DataCleanUtils {

	public static void cleanInternalCache(Context context) {
		delete(context.getCacheDir(), false);
	}

	public static void cleanFiles(Context context) {
		delete(context.getFilesDir(), false);
	}

	public static void cleanDatabases(Context context) {
		delete(new File(context.getApplicationInfo().dataDir, "databases"), false);
	}

	public static void cleanSharedPreference(Context context) {
		delete(new File(context.getApplicationInfo().dataDir, "shared_prefs"), false);
	}

	private static void delete(File file, boolean self) {
		// listFiles returns null for a plain file or a missing folder, which ends the recursion
		// there; failed deletions are ignored.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
