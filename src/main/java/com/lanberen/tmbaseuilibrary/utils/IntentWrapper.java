package com.lanberen.tmbaseuilibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Helps the user keep the app alive in the background, which messages need to arrive.
 */
public class IntentWrapper {

    /**
     * Explains why reason needs the app kept alive and offers the system's battery optimisation
     * list, where the app can be let alone.
     */
    public static void whiteListMatters(final Activity activity, String reason) {
        new AlertDialog.Builder(activity)
                .setMessage(reason + "需要应用在后台保持运行，请在电池优化设置中允许。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
