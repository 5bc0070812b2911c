/*
 * Turns a notice payload, a JSON string carried in the message parameters, into a user-visible
 * notice: an optional Toast, a status-bar notification that opens the configured activity, and an
 * optional broadcast, all controlled by the SDK's NotificationConfig. processMessage reads that
 * config first and does nothing further when it is absent or disabled. The same five keys (id,
 * apiKey, title, message, uri) are read from the JSON and copied as extras into both the activity
 * intent and the broadcast intent. The Toast is posted through a Handler bound to the main looper,
 * so it is shown on the main thread whichever thread calls processMessage.
 */
package com.prirator.mt.processor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.prirator.mt.protocol.message.TMResponse;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.protocol.message.protobuf.Enums;
import com.prirator.mt.sdk.NotificationConfig;
import com.prirator.mt.sdk.TMManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理推送过来的通知消息
 */
public class NoticeProcessor {

    private final static String TAG = "NoticeProcessor";

    // Notice 相关 类型
    public static final int NOTICE_TYPE = Enums.MessageType.NOTIFICATION;

    public static final String APN_TYPE = "apn_type";

    public static final String APN_DETAIL_TYPE = "apn_detail_type";

    public static final String APN_DETAIL_ID = "apn_detail_id";

    // json key
    static final String NOTICE_ID = "id";

    /**
     * Like NOTICE_ID, each of these keys names both a field in the JSON payload and the intent
     * extra its value is copied into.
     */
    static final String NOTICE_APIKEY = "apiKey";

    static final String NOTICE_TITLE = "title";

    static final String NOTICE_MESSAGE = "message";

    static final String NOTICE_URI = "uri";

    //通知消息类型的字符串取值
    public final static String NOTICE_TYPE_STRING = "10";
    
    /**
     * Bound to the main looper when the instance is created, so Runnables posted here run on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Casts the response to MessageResponse without a check, so any other TMResponse subtype fails
     * with ClassCastException.
     */
    public void processMessage(TMResponse response, String userFriendId) {
        // 消息体
        MessageResponse messageResponse = (MessageResponse) response;

        String json = messageResponse.getParameters();
        Log.d(TAG, "json:" + json);

        // The URL-decoded form is only logged; parsing below uses the raw string. A decode failure
        // is printed and otherwise ignored.
        try {
            Log.d(TAG, "json:" + URLDecoder.decode(json, "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }

        try {
            // 获取notificationconfig配置
            NotificationConfig configuration = TMManager.getInstance()
                    .getNotificationConfig();

            // notification无效
            if (configuration == null || !configuration.isEnable()) {
                // This returns before the JSON is parsed, so when notifications are off a
                // malformed payload is never reported.
                return;
            }

            // application
            final Context context = TMManager.getInstance().getContext();

            // notification json串 转换成 object
            JSONObject object = new JSONObject(json);

            // A missing key leaves its value as an empty string rather than null, so every extra
            // put below is non-null.
            String id = "";
            String apiKey = "";
            String title = "";
            String message = "";
            String uri = "";

            if (object.has(NOTICE_ID)) {
                id = object.getString(NOTICE_ID);
            }
            if (object.has(NOTICE_APIKEY)) {
                apiKey = object.getString(NOTICE_APIKEY);
            }
            if (object.has(NOTICE_TITLE)) {
                title = object.getString(NOTICE_TITLE);
            }
            if (object.has(NOTICE_MESSAGE)) {
                message = object.getString(NOTICE_MESSAGE);
            }
            if (object.has(NOTICE_URI)) {
                uri = object.getString(NOTICE_URI);
            }

            // Copied into a final local so the anonymous Runnable can capture it.
            final String finalMessage = message;

            // Toast 提示
            if (configuration.isNeedToast()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(context, finalMessage, Toast.LENGTH_LONG).show();
                    }
                });
            }

            // 通知
            Notification notification = new Notification();

            notification.icon = configuration.getIcon();

            // Lights are always on. Sound and vibration are OR-ed into the defaults bitmask only
            // when the config asks for them.
            notification.defaults = Notification.DEFAULT_LIGHTS;

            if (configuration.isNeedSound()) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }

            if (configuration.isVibrate()) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }

            // Auto-cancel removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            notification.when = System.currentTimeMillis();

            notification.tickerText = message;

            Class<?> notificationActivity = configuration.getNotificationActivityClass();
            Log.d(TAG, notificationActivity.getSimpleName());
            Intent notificationIntent = new Intent(context, notificationActivity);

            // The activity is started from a non-activity context, which needs
            // FLAG_ACTIVITY_NEW_TASK. The other flags keep it out of recents and history and reuse
            // an instance already on top.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            notificationIntent.putExtra(NOTICE_ID, id);
            notificationIntent.putExtra(NOTICE_APIKEY, apiKey);
            notificationIntent.putExtra(NOTICE_TITLE, title);
            notificationIntent.putExtra(NOTICE_MESSAGE, message);
            notificationIntent.putExtra(NOTICE_URI, uri);

            // A random request code gives each notice its own PendingIntent, so its extras are
            // not replaced by those of a later notice.
            PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, title, message, contentIntent);

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id keeps each notice as its own notification instead of replacing the
            // previous one, unless two draws collide.
            notificationManager.notify(new Random().nextInt(), notification);
            
            // The broadcast is sent only when it is enabled and an action is set, because this
            // intent is addressed by its action alone.
            if (configuration.isEnableBroadcast()
                    && !StringUtils.isEmpty(configuration.getBoardcaseAction())) {
                Intent intent = new Intent();
                intent.putExtra(NOTICE_ID, id);
                intent.putExtra(NOTICE_APIKEY, apiKey);
                intent.putExtra(NOTICE_TITLE, title);
                intent.putExtra(NOTICE_MESSAGE, message);
                intent.putExtra(NOTICE_URI, uri);

                intent.setAction(configuration.getBoardcaseAction());
                context.sendBroadcast(intent);
            }
        } catch (JSONException exception) {
            // A malformed JSON payload ends processing here, before anything is shown.
            exception.printStackTrace();
        }
    }
}
