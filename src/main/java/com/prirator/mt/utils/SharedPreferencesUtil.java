package com.prirator.mt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM library's settings: whether the user logged out (then no automatic login).
 */
public class SharedPreferencesUtil {
	private static SharedPreferencesUtil instance;
	private final SharedPreferences prefs;

	private SharedPreferencesUtil(Context context) {
		prefs = context.getSharedPreferences("mt_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SharedPreferencesUtil getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferencesUtil(context.getApplicationContext());
		}
		return instance;
	}

	public void setLogout(boolean logout) {
		prefs.edit().putBoolean("logout", logout).apply();
	}
}
