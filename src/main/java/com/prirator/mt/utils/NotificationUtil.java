/*
 * Posts the app's status-bar notifications through one lazily created NotificationManager. The
 * persistent app notice and the user, group and system message notices all use id 1 with the
 * ongoing flag, so each new one replaces the previous one in that slot. notifyMessage uses id 2
 * with auto-cancel and so sits beside it. Tap targets come from the PendingIntent helpers at the
 * end.
 */
package com.prirator.mt.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;

public class NotificationUtil {
    private static final int NOTIFICATION_ID = 1;

    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private Context mContext;

    /**
     * Process-wide instance; the context passed to the first getInstance call is kept, and later
     * contexts are ignored.
     */
    private static NotificationUtil mNotificationUtil;

    private NotificationUtil(Context context) {
        mContext = context;
    }

    public static NotificationUtil getInstance(Context context) {
        if (mNotificationUtil == null) {
            mNotificationUtil = new NotificationUtil(context);
        }

        return mNotificationUtil;
    }

    /**
     * 常驻
     */
    public void notifyOnGoing() {
        // The manager is fetched on first use by whichever method runs first, so each entry point
        // repeats this check.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        int iconId = TMManager.getInstance().getConfig().getNotifyIcon();
        // A null ticker gives the persistent notice no scrolling text, while the message notices
        // use their content as ticker.
        mNotification = new Notification(iconId, null, System.currentTimeMillis());
        mNotification.setLatestEventInfo(mContext, ResourceUtil.getText(R.string.app_name), ResourceUtil.getText(R.string.notify_tip), getPendingIntent());
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * 移除常驻
     */
    public void remove() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 接收私聊消息通知
     */
    public void notifyUserMessage(String title, String content, Intent intent) {
        // Cancels id 1 first, then reposts under the same id, so the persistent notice is replaced
        // by this message until another slot-1 notice is posted.
        remove();
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        int iconId = TMManager.getInstance().getConfig().getNotifyIcon();
        mNotification = new Notification(iconId, content, System.currentTimeMillis());
        mNotification.setLatestEventInfo(mContext, title, content, getPendingIntentForMessage(intent));
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * 接收群组消息通知
     */
    public void notifyGroupMessage(String groupName, String content, Intent intent) {
        remove();
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        int iconId = TMManager.getInstance().getConfig().getNotifyIcon();
        mNotification = new Notification(iconId, content, System.currentTimeMillis());
        mNotification.setLatestEventInfo(mContext, groupName, content, getPendingIntentForMessage(intent));
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    /**
     * 接收系统消息通知
     */
    public void notifySystemMessage(String content) {
        remove();
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        int iconId = TMManager.getInstance().getConfig().getNotifyIcon();
        mNotification = new Notification(iconId, content, System.currentTimeMillis());
        mNotification.setLatestEventInfo(mContext, ResourceUtil.getString(R.string.system_message), content, getPendingIntentForSystem());
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    // 通知栏显示可自动清除的消息
    public void notifyMessage(String content) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        int iconId = TMManager.getInstance().getConfig().getNotifyIcon();
        mNotification = new Notification(iconId, content, System.currentTimeMillis());
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(), 0);
        mNotification.setLatestEventInfo(mContext, ResourceUtil.getString(R.string.system_message), content, pendingIntent);
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Id 2 keeps this notice apart from the slot-1 notice, and FLAG_AUTO_CANCEL removes it
        // when tapped.
        mNotificationManager.notify(2, mNotification);
    }

    public PendingIntent getPendingIntentForMessage(Intent intent) {
        // With request code 0 and FLAG_CANCEL_CURRENT, a previous matching pending intent is
        // cancelled and replaced, so a tap delivers the newest intent's extras rather than stale
        // ones.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return contentIntent;
    }

    public PendingIntent getPendingIntentForSystem() {
        Intent intent = new Intent();
        intent.setClass(mContext, TMManager.getInstance().getConfig().getMainClass());
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above the main class if it is already in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return getPendingIntentForMessage(intent);
    }

    public PendingIntent getPendingIntent() {
        Intent notifyIntent = new Intent(Intent.ACTION_MAIN);
        notifyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notifyIntent.setClass(mContext, TMManager.getInstance().getConfig().getLoadingClass());
        // Acts like a launcher tap: NEW_TASK with RESET_TASK_IF_NEEDED brings an existing task
        // forward rather than starting another one.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notifyIntent, 0);
        return contentIntent;
    }
}
