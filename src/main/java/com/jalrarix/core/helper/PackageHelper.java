/*
 * Tells whether another app is installed by asking the package manager for its info.
 */
package com.jalrarix.core.helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about other installed apps.
 */
public class PackageHelper {

	public static boolean isInstalledApp(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			// Reached only when the lookup succeeded.
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
