/*
 * Reaches the system notification service through one instance, made on first use and bound to the
 * application context. Static methods check whether the user allows this app's notifications and
 * open its settings page.
 */
package com.lanberen.commonlibrary.commonutils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The app's notifications: channels, the system manager, and whether the user lets them show.
 */
public class NotificationCenterManager {
    private static NotificationCenterManager manager;

    private final NotificationManager notificationManager;

    private NotificationCenterManager(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Synchronized so two threads asking for the first time at once still get one instance; taking
     * the context from Utils.getApp() keeps the singleton from holding an activity.
     */
    public static synchronized NotificationCenterManager getManager() {
        if (manager == null) {
            manager = new NotificationCenterManager(Utils.getApp());
        }
        return manager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public void createNotificationChannel(NotificationChannel channel) {
        notificationManager.createNotificationChannel(channel);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void openNotification() {
        // NEW_TASK is needed because the page is started from the application context, which has
        // no task of its own.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, Utils.getApp().getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
