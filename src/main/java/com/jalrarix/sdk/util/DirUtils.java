package com.jalrarix.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the app.
 */
public class DirUtils {

	/** A cache folder of the name: on external storage when mounted, else internal; made if absent. */
	public static File getDiskCacheDir(Context context, String name) {
		File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}
}
