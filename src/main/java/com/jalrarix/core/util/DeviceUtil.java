/*
 * Reads device facts from system services: the Android id, whether the active network is connected
 * and whether it is Wi-Fi, and whether a location provider is on. Both network checks go through
 * activeNetwork, and BaseHttpAPI uses isNetConnect to refuse requests while offline.
 */
package com.jalrarix.core.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * What the device offers: its id, its network and location state.
 */
public class DeviceUtil {

	/** The device's Android id. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Never returns null, so callers can concatenate or compare the id directly.
		return id == null ? "" : id;
	}

	public static boolean isNetConnect(Context context) {
		NetworkInfo info = activeNetwork(context);
		// No active network gives null info, which counts as not connected.
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnect(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** Whether GPS or network location is switched on. */
	public static boolean isOpenLoaction(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
