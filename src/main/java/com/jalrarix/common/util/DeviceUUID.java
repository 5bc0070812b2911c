package com.jalrarix.common.util;

import android.content.Context;

/**
 * The device id for the servers (the same one the sdk library keeps).
 */
public class DeviceUUID {

	public static String getDeviceUUID(Context context) {
		return com.jalrarix.sdk.util.DeviceUUID.getDeviceUUID(context);
	}
}
