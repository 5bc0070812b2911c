package com.jalrarix.rent.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests.
 */
public class PermissionHelper {

    /**
     * Asks for the phone state permission; the answer comes to onRequestPermissionsResult.
     */
    public static void reqPermissionPhone(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
    }
}
