package com.jalrarix.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's package.
 */
public class PackageUtils {

	/** The installed version code; 0 if it cannot be read. */
	public static int getLocalVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
