package com.jalrarix.common.util;

import android.content.Context;

import java.io.File;

/**
 * The app's file cache folder (ACache under the cache directory), one per process.
 */
public class ACache {
	private static ACache instance;
	private final File folder;

	private ACache(File folder) {
		this.folder = folder;
		folder.mkdirs();
	}

	public static synchronized ACache get(Context context) {
		if (instance == null) {
			instance = new ACache(new File(context.getCacheDir(), "ACache"));
		}
		return instance;
	}
}
