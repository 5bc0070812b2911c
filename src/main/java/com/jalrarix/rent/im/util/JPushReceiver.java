/*
 * Receives the push library's broadcasts and the app's own notification action, and handles each
 * one by its intent action. Custom messages are ignored when no user is logged in. Otherwise a
 * payload that parses to a PushPojo with a uri counts as a customer alert: it raises the static
 * unread counter and may show a system notification. Payloads typed "IM" may also show a
 * notification. Received library notifications carrying a customer alert are cancelled while the
 * app is in front; other notifications are saved through NotificationLogic and rebroadcast to the
 * app. Tapping a notification opens MainActivity with the notice's fields. The unread counter is
 * static, and every change to it is announced on EventBus.
 */
package com.jalrarix.rent.im.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalrarix.common.exception.PermissionException;
import com.jalrarix.common.util.AppUtils;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.PushPojo;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.receivers.EventType;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.activity.SpikeActivity;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 
 *         <b>类描述：</b>我们可以将一些消息在这里直接处理掉,也可以交给自定义的activity来自己处理<br/>
 * 
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * While false, every verbose log in onReceive is skipped, and printBundle is never called.
     */
    private static final boolean DEBUG = false;

    /**
     * 用户数据
     */
    static final String NOTICE_URI = "uri";
    /**
     * 标题
     */
    static final String NOTICE_TITLE = "title";
    /**
     * 内容
     */
    static final String NOTICE_MESSAGE = "message";
    /**
     * ID
     */
    static final String NOTICE_ID = "id";
    /**
     * 用户ID
     */
    static final String NOTICE_USERID = "userId";
    /**
     * API_KEY
     */
    static final String NOTICE_APIKEY = "apiKey";

    /**
     * Key in the library's extras JSON; its value is a string that holds a nested JSON object with
     * "type" and "data".
     */
    static final String DATA_KEY = "uri";

    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (DEBUG) {
            Log.i(TAG, "onReceive - " + intent.getAction()
                    + ", extras: " + printBundle(bundle));
        }

        // The registration id is only read here and, when DEBUG is on, logged; nothing is stored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            if (DEBUG) {
                Log.i(TAG, "接受Registration Id : " + regId);
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            if (DEBUG) {
                Log.i(TAG, "收到了自定义消息。消息内容是："
                        + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            }
            // Custom (pass-through) messages never show a notification from the library itself;
            // processCustomMessage decides whether to post one.
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            if (DEBUG) {
                Log.i(TAG, "收到了通知 通知的ID是 " + notifactionId);
            }
            if (DEBUG) {
                Log.i(TAG, "收到了通知 通知内容是 "
                        + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            }
            if (DEBUG) {
                Log.i(TAG, "收到了通知 消息内容是 "
                        + bundle.getString(JPushInterface.EXTRA_ALERT));
            }
            if (DEBUG) {
                Log.i(TAG, "收到了通知 通知内容的Extra是 "
                        + bundle.getString(JPushInterface.EXTRA_EXTRA));
            }
            // Customer alerts stop here whether or not they were cancelled. Any other notification
            // is saved and rebroadcast, even when saveNotification returns a record with no fields
            // set.
            if (!consumeCustomNotification(context, bundle)) {
                // 存到数据库并发到消息中心
                MessageData messageData = saveNotification(context, bundle);
                Intent broadcastIntent = new Intent();
                // Other parts of the app listen for this action; the saved record travels as the
                // "message" extra.
                broadcastIntent.setAction("com.jalrarix.rent.intent.action.NOTIFICATION_MESSAGE_ACTION");
                broadcastIntent.putExtra("message", messageData);
                context.sendBroadcast(broadcastIntent);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (DEBUG) {
                Log.i(TAG, "用户点击打开了通知");
            }
            // 打开自定义的Activity
            Intent notificationIntent = getIntent(context, bundle);
            if (notificationIntent != null) {
                // setFlags replaces any flags getIntent set. NEW_TASK is needed because a
                // receiver's context is not an Activity.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(notificationIntent);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            if (DEBUG) {
                Log.i(TAG, "用户收到到RICH PUSH CALLBACK: "
                        + bundle.getString(JPushInterface.EXTRA_EXTRA));
            }

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing; the state is only logged.
            boolean connected = intent.getBooleanExtra(
                    JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            if (DEBUG) {
                Log.w(TAG, "[" + JPushReceiver.class.getSimpleName()
                        + "] " + intent.getAction()
                        + " connected state change to " + connected);
            }
        } else if (IMConstant.NotificationBroadcastAction.equals(intent.getAction())) {
            String notifactionId = bundle.getString(NOTICE_ID);
            String apikey = bundle.getString(NOTICE_APIKEY);
            String title = bundle.getString(NOTICE_TITLE);
            String message = bundle.getString(NOTICE_MESSAGE);
            String uri = bundle.getString(NOTICE_URI);
            // id, apiKey (as type), uri (as data), title and message are copied onto the record.
            MessageData messageData = new MessageData();
            messageData.setTitle(title);
            messageData.setMessage(message);
            messageData.setType(apikey);
            messageData.setData(uri);
            messageData.setNoticeId(notifactionId);
            // 1、存到数据库
            saveNotification(context, messageData);
            // 2、发到消息中心
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.jalrarix.rent.intent.action.NOTIFICATION_MESSAGE_ACTION");
            broadcastIntent.putExtra("message", messageData);
            context.sendBroadcast(broadcastIntent);
        }
    }

    /**
     * 点击抢客户通知时打开对应界面。
     *
     * @param inContext
     * @param inBundle
     * @return true if click notification has been consumed, false otherwise.
     */
    private boolean onNotificationClickedDispatchIntent(Context inContext, Bundle inBundle) {
        // Picks a target for a tapped customer alert. In the background it opens SpikeActivity. In
        // the foreground with another screen in front, it opens MainActivity. With SpikeActivity
        // already in front, it shows a toast. Once a uri is present it returns true on every path,
        // even when a PermissionException is caught.
        String extraValue = inBundle.getString(JPushInterface.EXTRA_EXTRA);
        PushPojo mPushPojo = null;
        try {
            Gson mGson = new Gson();
            mPushPojo = mGson.fromJson(extraValue, PushPojo.class);
        } catch (Exception inE) {
            inE.printStackTrace();
        }
        if (mPushPojo == null || mPushPojo.getUri() == null) {
            return false;
        } else {
            Intent intent;
            try {
                if (!AppUtils.isApplicationForeground(inContext)) {
                    intent = new Intent(inContext, SpikeActivity.class);
                    intent.putExtra("BUNDLE_KEY_ROB_CUSTOMER", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    inContext.startActivity(intent);
                    return true;
                } else if (!AppUtils.isActivityForeground(inContext, SpikeActivity.class)) {
                    intent = new Intent(inContext, MainActivity.class);
                    intent.putExtra("BUNDLE_KEY_ROB_CUSTOMER", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    inContext.startActivity(intent);
                    return true;
                } else {
                    Log.d(TAG, "onNotificationClickedDispatchIntent: do nothing...............");
                    Toast.makeText(inContext,
                            "您有新的客户可抢，手慢无！快去刷新查看！",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (PermissionException inE) {
                inE.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 应用在前台时静默取消自定义通知，并增加未读的抢客户通知数目。
     *
     * @param inContext
     * @param inBundle
     * @return true if the notification has been consumed, false otherwise.
     */
    private boolean consumeCustomNotification(Context inContext, Bundle inBundle) {
        // A null or malformed extras string is swallowed here and makes the method return false,
        // so the caller treats the message as an ordinary notification.
        String extraValue = inBundle.getString(JPushInterface.EXTRA_EXTRA);
        PushPojo mPushPojo = null;
        try {
            Gson mGson = new Gson();
            mPushPojo = mGson.fromJson(extraValue, PushPojo.class);
        } catch (Exception inE) {
            //ignore
        }
        if (mPushPojo == null || mPushPojo.getUri() == null) {
            return false;
        } else {
            try {
                // The notification is cancelled and counted only in the foreground. In the
                // background it stays visible and the counter is not raised, but the method still
                // returns true.
                if (AppUtils.isApplicationForeground(inContext)) {
                    int notifactionId = inBundle
                            .getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    NotificationManager nm = (NotificationManager)
                            inContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The id comes from the library's extras, so this cancels the notification the
                    // library has just posted.
                    nm.cancel(notifactionId);
                    Log.d(TAG, "consumeCustomNotification: silent dismiss notification!!!!!!!!!");
                    // 记录抢客户通知数目
                    increaseUnReadCount();
                }
            } catch (Exception inE) {
                inE.printStackTrace();
            }
            return true;
        }
    }


    private MessageData saveNotification(Context context, Bundle bundle) {

        // Expects extras like {"uri":"{\"type\":...,\"data\":...}"}: the uri value is parsed a
        // second time to reach type and data.
        String parms = bundle.getString(JPushInterface.EXTRA_EXTRA);
        MessageData messageData = new MessageData();
        try {
            JsonObject json = JsonUtil.getJsonObject(parms);
            if (json.has(DATA_KEY)) {
                String _data = json.get(DATA_KEY).getAsString();
                JsonObject _jsondata = JsonUtil.getJsonObject(_data);
                // The int notification id is stored as a string; a missing id reads as 0, giving
                // "0".
                String ID = "" + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String message = bundle.getString("cn.jpush.android.ALERT");
                String type = _jsondata.get("type").getAsString();
                String data = _jsondata.get("data").getAsString();
                messageData.setNoticeId(ID);
                messageData.setTitle(title);
                messageData.setMessage(message);
                messageData.setType(type);
                messageData.setData(data);
                // 1、存到数据库
                NotificationLogic.getInstance(context).save(messageData);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return messageData;
    }

    /**
     * Catches every exception, so a failed save still lets the caller broadcast the record.
     */
    private void saveNotification(Context context, MessageData data) {
        try {
            NotificationLogic.getInstance(context).save(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification id is read as an int and the connection flag as a boolean, matching how
        // the library stores them; every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context inContext, Bundle inBundle) {
        // This check runs before the customer alert is dispatched, so no counter change or
        // notification happens while logged out.
        if (UserProfile.getProfile(inContext).getCurrentUser() == null) {
            Log.d(TAG, "processCustomMessage：收到极光推送，账号都没登，啥都不干！");
            return;
        }
        String bundleExtraString = inBundle.getString(JPushInterface.EXTRA_EXTRA);
        // The return value is not used, so the "IM" type check below runs even after a customer
        // alert was handled.
        JPushReceiver.this.dispatchReceivedMessage(inContext, bundleExtraString, inBundle);
        try {
            // The same string is parsed again with org.json. Exceptions here, including a
            // PermissionException from notificateIMMessage, are logged and dropped.
            JSONObject json = new JSONObject(bundleExtraString);
            if (json.has("type")) {
                String type = json.getString("type");
                if ("IM".equals(type)) {
                    //接收IM消息，确认是否需要发送Notification
                    notificateIMMessage(inContext, inBundle);
                }
            }
        } catch (Exception inE) {
            inE.printStackTrace();
        }

    }

    /**
     * 特定情形下，IM消息打击Notification的逻辑
     * @param inContext
     * @param inBundle
     */
    private void notificateIMMessage(Context inContext, Bundle inBundle) throws PermissionException {
        if (UserProfile.getProfile(inContext).getCurrentUser() == null) {
            return;
        }
        // With push turned off in the app profile, the message is delivered silently; only an
        // event is posted so MainActivity can refresh its unread count.
        if (!AppProfile.getProfile(inContext).isEnablePush(true)) {
            Log.d(TAG, "已关闭推送，IM消息静默送达");
            EventBus.getDefault().post(new MainActivity.EB_Event_InvalidateUnreadMessage());
            return;
        }
        // The notification is skipped while the app is in the foreground, for the same reason.
        if (AppUtils.isApplicationForeground(inContext)) {
            Log.d(TAG, "正在使用租售宝，IM消息静默送达");
            EventBus.getDefault().post(new MainActivity.EB_Event_InvalidateUnreadMessage());
            return;
        }
        // Notification
        NotificationManager notificationManager =
                (NotificationManager) inContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = "客户问房：" + inBundle.getString(JPushInterface.EXTRA_MESSAGE);
        String title = inContext.getString(R.string.app_name);
        String from = "house365";
        Intent intent = new Intent(inContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("userId", from);
        String msgIdString = inBundle.getString(JPushInterface.EXTRA_MSG_ID);
        // A random value is the fallback when the message id is missing or not numeric;
        // Long.valueOf(null) also throws NumberFormatException.
        long msgId = new Random().nextInt();
        try {
            msgId = Long.valueOf(msgIdString);
        } catch (NumberFormatException inE) {
            inE.printStackTrace();
        }
        PendingIntent pendingIntent =
                PendingIntent.getActivity(inContext, (int) msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(inContext);
        builder.setContentText(text)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify((int) msgId, notification);
    }

    /**
     * @return true if the rest of dispatching job is consumed, false otherwise.
     * @see {@code consumeRobCustomMessage}
     */
    private boolean dispatchReceivedMessage(Context inContext, String bundleExtraString, Bundle inBundle) {
        // Only the customer-alert handler exists, so the result is simply whether it consumed the
        // message.
        if (consumeRobCustomMessage(inContext, bundleExtraString, inBundle)) return true;
        return false;
    }

    /**
     * @return true if the custom message has been consumed, false otherwise.
     */
    private boolean consumeRobCustomMessage(Context inContext, String bundleExtraString, Bundle inBundle) {
        PushPojo mPushPojo = null;
        try {
            Gson mGson = new Gson();
            mPushPojo = mGson.fromJson(bundleExtraString, PushPojo.class);
        } catch (Exception inE) {
        }

        if (mPushPojo == null || mPushPojo.getUri() == null) {
            return false;
        }

        try {
            // 记录抢客户通知数目
            increaseUnReadCount();
            if (!AppProfile.getProfile(inContext).isEnablePush(true)) {
                Log.d(TAG, "已关闭推送，安静地推");
                return true;
            }
            // In the foreground only the counter change is announced; no notification is shown.
            if (AppUtils.isApplicationForeground(inContext)) {
                Log.d(TAG, "正在使用租售宝，安静地推");
            } else {
                NotificationManager notificationManager =
                        (NotificationManager) inContext.getSystemService(Context.NOTIFICATION_SERVICE);
                String text = inBundle.getString(JPushInterface.EXTRA_MESSAGE);
                String title = inBundle.getString(JPushInterface.EXTRA_TITLE);
                Intent intent = new Intent(inContext, SpikeActivity.class);
                // A random request code keeps each PendingIntent distinct, but notification id 0
                // is fixed, so a new alert replaces the previous one on screen.
                int requestCode = new Random().nextInt();
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(inContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(inContext);
                builder.setContentText(text)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
                Notification notification = builder.build();
                notificationManager.notify(0, notification);
            }
        } catch (Exception inE) {
            inE.printStackTrace();
        }
        return true;
    }

    /**
     * Returns null when the extras lack DATA_KEY. Any exception while parsing yields a plain
     * MainActivity intent with no extras.
     */
    private Intent getIntent(Context context, Bundle bundle) {

        Intent _intent = null;
        String parms = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JsonObject _json = JsonUtil.getJsonObject(parms);
            MessageData messageData = new MessageData();
            if (_json.has(DATA_KEY)) {
                _intent = new Intent(context, MainActivity.class);
                String _data = _json.get(DATA_KEY).getAsString();
                JsonObject _jsondata = JsonUtil.getJsonObject(_data);
                String ID = "" + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String apiKey = "";
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String message = bundle.getString("cn.jpush.android.ALERT");
                String type = _jsondata.get("type").getAsString();
                String data = _jsondata.get("data").getAsString();
                messageData.setNoticeId(ID);
                messageData.setTitle(title);
                messageData.setMessage(message);
                messageData.setType(type);
                messageData.setData(data);
                _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                _intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                _intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 传递给主界面
                _intent.putExtra(NOTICE_ID, ID);
                _intent.putExtra(NOTICE_APIKEY, apiKey);
                _intent.putExtra(NOTICE_TITLE, title);
                _intent.putExtra(NOTICE_MESSAGE, message);
                _intent.putExtra(NOTICE_USERID, "house365");
                _intent.putExtra("NOTICE_TYPE", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            _intent = new Intent(context, MainActivity.class);
        }
        return _intent;
    }

    /**
     * 未读的抢客户通知数目
     */
    public static int UnReadRobNotification = 0;

    public static void increaseUnReadCount() {
        ++UnReadRobNotification;
        // The refresh event carries no value; subscribers read UnReadRobNotification themselves.
        EventBus.getDefault().post(new EventType.EB_Event_RefreshRobCount());
    }

    public static void clearUnReadCount() {
        // Resets to zero and announces it, so subscribers stop showing unread alerts.
        UnReadRobNotification = 0;
        EventBus.getDefault().post(new EventType.EB_Event_RefreshRobCount());
    }

    public static final String BUNDLE_KEY_IS_ROBCUSTOMER = "name";
}
