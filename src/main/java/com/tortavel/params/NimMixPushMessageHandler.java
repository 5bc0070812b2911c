/*
 * Handles a tap on a notification from a vendor push channel. If the payload names a session, it
 * saves sessionID and sessionType to SPUtils' default preferences, starts the activity whose class
 * name NimInitParams.NotificationActivityName holds, and returns true to claim the click.
 * Otherwise it returns false and the SDK handles the click.
 */
package com.tortavel.params;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * 厂商推送通道的通知点击：记下会话，交给通知入口页打开
 */
public class NimMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        // Not an IM message notification: the SDK's default handling opens the app
        if (sessionId == null || sessionType == null) {
            return false;
        }
        // The session is stored before the activity starts, so the opened screen can read which
        // conversation to show.
        SPUtils.getInstance().put("sessionID", sessionId);
        SPUtils.getInstance().put("sessionType", sessionType);
        try {
            // 通知入口页由NimInitParams配置
            String activity = (String) Class.forName("com.tortavel.params.NimInitParams").getField("NotificationActivityName").get(null);
            // NEW_TASK is needed because the given context need not be an activity.
            context.startActivity(new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            return false;
        }
        return true;
    }

    // 通知由SDK清除
    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return false;
    }
}
