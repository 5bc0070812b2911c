package com.jalrarix.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's package facts.
 */
public class PackageUtil {

	/** The app's version name, or "" when it can't be read. */
	public static String getVersion(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
