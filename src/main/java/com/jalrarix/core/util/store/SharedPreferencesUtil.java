/*
 * Reads and writes booleans in the private preferences file core_prefs. putBoolean saves with
 * apply, so the value is seen in memory at once and written to disk in the background.
 */
package com.jalrarix.core.util.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings file.
 */
public class SharedPreferencesUtil {
	private final SharedPreferences prefs;

	public SharedPreferencesUtil(Context context) {
		prefs = context.getSharedPreferences("core_prefs", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
