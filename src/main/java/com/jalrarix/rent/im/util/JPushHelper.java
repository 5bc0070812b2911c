/*
 * Sets up the push library for the app and binds the device's alias on the push service and on the
 * app's backend. The constructor opens the "JPush" preferences and builds the alias from the
 * device UUID. init() initialises the library, installs the notification style, and starts the
 * alias binding, then starts GrayService. Binding runs in two stages. First the alias is set on
 * the library through a main-looper handler. When the library's callback reports success, a flag
 * is saved and the alias is sent to the backend on a worker thread. After that flag is saved,
 * later init() calls go straight to the backend step.
 */
package com.jalrarix.rent.im.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalrarix.common.util.DeviceUUID;
import com.jalrarix.common.util.NetUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.services.GrayService;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.Set;

/**
 * 
 * <b>类名称：</b>JPush<br/>
 * <b>类描述：</b>极光推送工具类<br/>
 * 
 */
public class JPushHelper {
	protected static final String TAG = "JPushHelper";
	private static final String API_KEY = "android";
	public static final String CHARACTER_ENCODING = "UTF-8";
	/**
	 * Cached by getInstance on its first call; later calls reuse it and ignore their context
	 * argument.
	 */
	private static JPushHelper instance;

	/** 推送消息的目标用户 */
	private String alias;
	/**
	 * Holds the Key flag, which is 1 once the library has confirmed the alias, and the confirmed
	 * alias under AliasKey.
	 */
	private SharedPreferences preferences;

	/** 标记log的开关 */
	private static boolean DEBUG = true;

	/** Context运行空间 */
	private Context mContext;


	/**
	 * The alias is fixed here, so every later register or setAlias call through this object uses
	 * the same value.
	 */
	public JPushHelper(Context context) {
		mContext=context;
		preferences = mContext.getSharedPreferences("JPush", 0);
		alias=DeviceUUID.getDeviceUUID(mContext)+ "_zsb";
	}

	/**
	 * 初始化极光推送
	 */
	public void init() {
		// JPush的DEBUG开关,打开之后可以看到极光的详细日志信息,建议在测试环境下开启
		JPushInterface.setDebugMode(false);
		// JPush的初始化
		JPushInterface.init(mContext.getApplicationContext());
		// Installed as the library's default builder, so notifications the library posts itself
		// use this style.
		setNotificationStyle();

		// JPush 设置别名
		setAlias(alias);

		mContext.getApplicationContext().startService(new Intent(mContext, GrayService.class));
	}

	/** 设置极光推送的样式，如果不设置系统默认推送样式 */
	private void setNotificationStyle() {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				mContext);

		// Tapping the notification dismisses it, and arrival uses the system's default sound,
		// vibration and lights.
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
		builder.notificationDefaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		JPushInterface.setDefaultPushNotificationBuilder(builder);

	}

	/**
	 * 
	 * <b>方法名：</b>register<br/>
	 * <b>功能说明：</b>注册极光推送
	 * 
	 */
	public void register() {
		// Only contacts the backend; it does not set the alias on the push library.
		register(alias);
	}

	/**
	 * 
	 * <b>方法名：</b>setAlias<br/>
	 * <b>功能说明：</b>设置别名
	 * 
	 * @param alias
	 */
	private void setAlias(String alias) {
		// A missing flag reads as 0, so the alias goes to the library first and the success
		// callback does the backend step; otherwise only the backend step runs.
		int setted = preferences.getInt( Key, 0);
		if (setted == 0) {
			mHandler.sendMessage(mHandler.obtainMessage(
					MSG_SET_ALIAS, alias)); // 设置极光别名
		} else {
			register(alias); // 向后台注册
		}
	}

	/**
	 * 
	 * <b>方法名：</b>stopPush<br/>
	 * <b>功能说明：</b>停止推送
	 * 
	 */
	public void stopPush() {
		JPushInterface.stopPush(mContext);
	}

	/**
	 * 
	 * <b>方法名：</b>EnablePush<br/>
	 * <b>功能说明：</b>打开推送
	 * 
	 */
	public void EnablePush() {
		JPushInterface.resumePush(mContext);
	}

	/**
	 * 
	 * <b>方法名：</b>register<br/>
	 * <b>功能说明：</b>向后台注册别名并更新token
	 * 
	 * @param ali
	 */
	private void register(final String ali) {
		// Both backend calls run off the calling thread, and each has its own try, so a failure in
		// registerAlias still lets updateToken run.
		new Thread() {
			@Override
			public void run() {
				try {
					((RentApp)mContext.getApplicationContext()).getApi().registerAlias(ali);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					((RentApp)mContext.getApplicationContext()).getApi().updateToken(ali);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private static final String Key = "aliasHasSet";
	private static final String TASK = "registerAlias";
	public static final String AliasKey = "AliasKey";

	private static final int MSG_SET_ALIAS = 1001;
	private static final int MSG_SET_TAGS = 1002;

	/**
	 * Bound to the main looper, so alias and tag requests and their delayed retries all run on the
	 * main thread, whatever thread posted them.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(android.os.Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {

			case MSG_SET_ALIAS:
				if (DEBUG)
					Log.d(TAG, "Set alias in handler." + msg.obj);

				// Tags are passed as null, so this request sets only the alias.
				JPushInterface.setAliasAndTags(
						mContext.getApplicationContext(), (String) msg.obj, null,
						mAliasCallback);
				break;

			case MSG_SET_TAGS:
				if (DEBUG)
					Log.d(TAG, "Set tags in handler.");
				// The alias is null and the tag set comes from msg.obj; retries from mTagsCallback
				// post the tags they were given.
				JPushInterface.setAliasAndTags(
						mContext.getApplicationContext(), null, (Set<String>) msg.obj,
						mTagsCallback);

				break;

			default:
				if (DEBUG)
					Log.i(TAG, "Unhandled msg - " + msg.what);
			}
		}

	};

	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {

			String logs;

			switch (code) {

			case 0:

				logs = "Set tag and alias success";

				if (DEBUG)
					Log.i(TAG, logs);

				// commit() writes synchronously, so the flag is stored before the backend step
				// starts. With the flag stored, the next init() skips the library stage.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt(Key, 1);
				editor.putString(AliasKey, alias);
				editor.commit();
				register(alias);
				break;

			case 6002:

				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";

				if (DEBUG)
					Log.i(TAG, logs);

				// A timeout (6002) is retried after 60 000 ms only while a network is connected;
				// otherwise the request is dropped until init() runs again.
				if (NetUtil.isConnnected(mContext)) {

					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_SET_ALIAS, alias),
							1000 * 60);

				} else {

					if (DEBUG)
						Log.i(TAG, "No network");

				}

				break;

			default:

				// Codes other than 0 and 6002 are logged at error level whatever DEBUG is, and
				// they are not retried.
				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);

			}

		}

	};

	private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {

			String logs;

			switch (code) {

			case 0:

				logs = "Set tag and alias success." + alias;

				if (DEBUG)
					Log.i(TAG, logs);

				break;

			case 6002:

				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";

				if (DEBUG)
					Log.i(TAG, logs);

				if (NetUtil.isConnnected(mContext)) {

					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_SET_TAGS, tags),
							1000 * 60);

				} else {

					if (DEBUG)
						Log.i(TAG, "No network");

				}

				break;

			default:

				logs = "Failed with errorCode = " + code;
				Log.e(TAG, logs);

			}

		}

	};

	/**
	 * The check and the assignment are separate steps, so the object is built lazily from
	 * whichever context makes the first call.
	 */
	public static JPushHelper getInstance(Context context) {
		if (instance == null) {
			instance = new JPushHelper(context);
		}
		return instance;
	}

	public String getAlias() {
		return alias;
	}
}
