/*
 * Application singleton that sets up shared services at start-up, holds the current location and
 * API client, and manages a daily push window. onCreate publishes the instance and starts a
 * TimeCount countdown unless a stored flag is already set. It then initializes the image loader
 * and the IM layer. While the countdown runs, each tick calls isTime, which compares the current
 * hour and minute with the stored begin and stop times and starts GetMyStatisticsMsgTask while
 * timefalg is still false. enableReplyAlarm and disableReplyAlarm schedule and cancel a pair of
 * daily AlarmManager broadcasts to PushAlarmReciever that mark the start and end of that window.
 */
package com.jalrarix.rent.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.format.Time;
import android.util.Log;

import com.jalrarix.core.application.BaseApplicationWithMapService;
import com.jalrarix.rent.api.HttpApi;
import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.profile.AppProfile;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.GetMyStatisticsMsgTask;
import com.jalrarix.rent.ui.user.PushAlarmReciever;
import com.jalrarix.rent.util.Constants;
import com.jalrarix.rent.util.Preference;
import com.jalrarix.sdk.util.DeviceUUID;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class RentApp extends
		BaseApplicationWithMapService<HttpApi> {
	private final static boolean DEBUG = false;
	private static final String TAG = "HouseApp";
	/**
	 * Set in onCreate; getAppContext throws NullPointerException until then, while getInstance
	 * simply returns null.
	 */
	private static RentApp mContext;

	private Location location;
	private ConfigDictionary dictionary;
	public TimeCount time;
	/**
	 * Whether the statistics request has already been sent: seeded from the stored preference in
	 * onCreate and set true by isTime after it fires.
	 */
	private boolean timefalg;
	/**
	 * 24 * 100 * 1000 = 2,400,000 ms, i.e. 40 minutes: the total running time of the countdown
	 * started in onCreate.
	 */
	private final int CODE_TIME = 24 * 100 * 1000;
	/**
	 * Tick interval in ms, so isTime runs about ten times a second while the countdown lasts.
	 */
	private final int CODE_DELAY = 100;
	/**
	 * Shared parameter map; getPublicParams rewrites its "city" entry and returns this same
	 * instance on every call.
	 */
	HashMap<String, String> map = new HashMap<String, String>();

	public static RentApp getInstance() {
		return instance;
	}

	public static RentApp getAppContext() {
		if (mContext == null)
			throw new NullPointerException();
		return mContext;
	}

	static {
		try {
			// The one-argument Class.forName also initializes the class, so its static initializer
			// runs as soon as RentApp itself is loaded.
			Class.forName("com.jalrarix.sdk.os.AsyncTask");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static final String KEY_LAST_TIME = "last_time_";
	public static final String KEY_APICACHE = "apikey_";

	private static HttpApi api;

	private static RentApp instance;

	@Override
	public void onCreate() {
		Log.v(TAG, "onCreate() BuildConfig.DEBUG=" + DEBUG);
		AppProfile.getProfile(this).init();
		// instance must be assigned before initImageLoader, which reads RentApp.getInstance().
		instance = this;
		super.onCreate();
		mContext = this;
		timefalg = Preference.getBoolean("push_setting_time_success", false);
		time = new TimeCount(CODE_TIME, CODE_DELAY);
		// The countdown only starts when the stored flag is false; the same flag seeds timefalg
		// above.
		if (!Preference.getBoolean("push_setting_time_success", false)) {
			time.start();
		}
		initImageLoader();
		IMUtils.getInstance().init(this);
	}

	private void initImageLoader() {
		// LIFO processing loads the most recently requested images first; loader threads run at
		// priority 3 (NORM_PRIORITY minus 2), and disc cache files are named by an MD5 hash.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(RentApp.getInstance()).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public HashMap<String, String> getPublicParams() {
		// The city is looked up again on each call, so the returned map carries the current city.
		map.put("city", this.getCityName());
		return map;
	}

	@Override
	protected void onAppCreate() {

	}

	@Override
	protected void onAppDestory() {

	}

	@Override
	public void onAppCancel() {

	}

	public User getCurrentUser() {
		return UserProfile.getProfile(getApplicationContext()).getCurrentUser();
	}

	@Override
	public String getCityName() {
		return Constants.getCityShowName(AppProfile.getProfile(this)
				.getCurrentCity());
	}
	
	public String getCity() {
		return AppProfile.getProfile(this)
				.getCurrentCity();
	}

	@Override
	public String getDeviceIdString() {
		return DeviceUUID.getDeviceUUID(this);
	}

	@Override
	public String getVersion() {
		String version = "1.0";
		try {
			// If the package lookup fails, the initial "1.0" is returned.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return version;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	protected HttpApi instanceApi() {
		// Created on the first call and kept in a static field, so later calls return the same
		// client.
		if (api == null) {
			synchronized (this) {
				api = new HttpApi();
			}
		}
		return api;
	}

	public ConfigDictionary getDictionary() {
		return AppProfile.getProfile(this).getDictionary();
	}

	public void setDictionary(ConfigDictionary dictionary) {
		AppProfile.getProfile(this).setDictionary(dictionary);
	}

	public void enableReplyAlarm() {

		// Nothing is scheduled when notifications are turned off; with no stored times the window
		// is 11:30 to 12:30.
		if (Preference.getBoolean("is_enable_notification", true)) {
			int hours = Preference.getInt("push_begin_hours", 11);
			int minues = Preference.getInt("push_begin_minues", 30);
			int hoursStop = Preference.getInt("push_stop_hours", 12);
			int minutesStop = Preference.getInt("push_stop_minues", 30);
			final Calendar instance = Calendar.getInstance();
			// All three calendars use GMT+8, so begin and stop times are read in that zone
			// whatever the device zone is.
			instance.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			instance.setTimeInMillis(System.currentTimeMillis());

			final Calendar next = Calendar.getInstance();
			next.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			next.setTimeInMillis(System.currentTimeMillis());
			next.set(Calendar.HOUR_OF_DAY, hours);
			next.set(Calendar.MINUTE, minues);
			next.set(Calendar.SECOND, 0);
			next.set(Calendar.MILLISECOND, 0);

			final Calendar nextStop = Calendar.getInstance();
			nextStop.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			nextStop.setTimeInMillis(System.currentTimeMillis());
			nextStop.set(Calendar.HOUR_OF_DAY, hoursStop);
			nextStop.set(Calendar.MINUTE, minutesStop);
			nextStop.set(Calendar.SECOND, 0);
			nextStop.set(Calendar.MILLISECOND, 0);

			// A stop hour earlier than the begin hour means the window crosses midnight, e.g.
			// begin 22:00 and stop 06:00 moves the stop to the next day.
			if (hoursStop < hours) {
				nextStop.add(Calendar.DATE, 1);
			}

			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			disableReplyAlarm();

			final Intent enableIntent = new Intent(this, PushAlarmReciever.class);
			enableIntent.setAction("enable");
			// Request codes 0 and 1 keep the enable and disable PendingIntents distinct;
			// disableReplyAlarm rebuilds them with the same codes and actions so it can cancel
			// them.
			final PendingIntent enablePendingIntent = PendingIntent.getBroadcast(this, 0, enableIntent, 0);

			final Intent disableIntent = new Intent(this, PushAlarmReciever.class);
			disableIntent.setAction("disable");
			final PendingIntent disablePendingIntent = PendingIntent.getBroadcast(this, 1, disableIntent, 0);

			// trigger times are wall-clock times, so the alarms use the RTC clock
			if (instance.getTimeInMillis() <= next.getTimeInMillis()) {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, enablePendingIntent);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextStop.getTimeInMillis(), AlarmManager.INTERVAL_DAY, disablePendingIntent);
			} else if (instance.getTimeInMillis() >= nextStop.getTimeInMillis()) {
				// After the window: begin moves to tomorrow, and stop follows unless it is already
				// on that day; e.g. with 11:30–12:30 at 13:00, both move to tomorrow.
				next.add(Calendar.DATE, 1);
				if (next.get(Calendar.DATE) != nextStop.get(Calendar.DATE)) {
					nextStop.add(Calendar.DATE, 1);
				}
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, enablePendingIntent);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextStop.getTimeInMillis(), AlarmManager.INTERVAL_DAY, disablePendingIntent);
			} else {
				// Inside the window: the enable broadcast is sent at once and only the daily
				// disable alarm is scheduled.
				sendBroadcast(enableIntent);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextStop.getTimeInMillis(), AlarmManager.INTERVAL_DAY, disablePendingIntent);
			}
			// Prints now, begin and stop, with the milliseconds left until each, to standard
			// output.
			System.out.println("instance:" + instance.get(Calendar.YEAR)
					+ "/" + (instance.get(Calendar.MONTH) + 1) + "/"
					+ instance.get(Calendar.DATE) + " "
					+ instance.get(Calendar.HOUR_OF_DAY) + ":"
					+ instance.get(Calendar.MINUTE));
			System.out.println("next:" + next.get(Calendar.YEAR) + "/"
					+ (next.get(Calendar.MONTH) + 1) + "/"
					+ next.get(Calendar.DATE) + " "
					+ next.get(Calendar.HOUR_OF_DAY) + ":"
					+ next.get(Calendar.MINUTE));
			System.out.println("====>>" + ((next.getTimeInMillis() - instance.getTimeInMillis())));

			System.out.println("nextStop:"
					+ nextStop.get(Calendar.YEAR)
					+ "/"
					+ (nextStop.get(Calendar.MONTH) + 1)
					+ "/"
					+ nextStop.get(Calendar.DATE)
					+ " "
					+ nextStop.get(Calendar.HOUR_OF_DAY)
					+ ":"
					+ nextStop.get(Calendar.MINUTE));
			System.out.println("===========>>" + ((nextStop.getTimeInMillis() - instance.getTimeInMillis())));
		}
	}

	/**
	 * Matching is by component, action and request code, so these rebuilt intents identify the
	 * alarms set by enableReplyAlarm for AlarmManager.cancel.
	 */
	public void disableReplyAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(this, PushAlarmReciever.class);
		intent.setAction("enable");
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
		alarmManager.cancel(pi);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		intent = new Intent(this, PushAlarmReciever.class);
		intent.setAction("disable");
		pi = PendingIntent.getBroadcast(this, 1, intent, 0);
		alarmManager.cancel(pi);
	}

	/**
	 * As an inner class, each tick reaches the enclosing RentApp's isTime; onFinish does nothing,
	 * so the checks stop once the 40 minutes run out.
	 */
	public class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			isTime();
		}
	}

	private void isTime() {
		String[] begin;
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int hour = t.hour; // 0-23
		int minute = t.minute;
		if (minute < 10) {
			minute = Integer.parseInt("0" + minute);
		}
		begin = (hour + ":" + minute).split(":");
		// Encodes the time as hour*100+minute, e.g. 14:05 gives 1405, the same encoding as
		// timesmin and timesmax below.
		int times = Integer.parseInt(begin[0]) * 100 + Integer.parseInt(begin[1]);
		// Defaults here are 0, so with no stored window both bounds are 0 and the request
		// condition below cannot hold.
		int timesmin = Preference.getInt("push_begin_hours", 0) * 100
				+ Preference.getInt("push_begin_minues", 0);
		int timesmax = Preference.getInt("push_stop_hours", 0) * 100
				+ Preference.getInt("push_stop_minues", 0);

		// Because && binds tighter than ||, the stored flag is cleared when the time is past
		// 23:55, or before 18:00 while the flag is set.
		if (times > 2355
				|| times < 1800
				&& Preference.getBoolean("push_setting_time_success", false)) {
			Preference.putBoolean("push_setting_time_success", false);
		}
		// Bounds are exclusive: with 11:30–12:30 the task fires from 11:31 to 12:29, and timefalg
		// then blocks repeats until setTimefalg resets it.
		if (times > timesmin && times < timesmax && !timefalg) {
			new GetMyStatisticsMsgTask().execute();
			timefalg = true;
		}
	}

	public TimeCount getTime() {
		return time;
	}

	public void setTime(TimeCount time) {
		this.time = time;
	}

	public boolean isTimefalg() {
		return timefalg;
	}

	public void setTimefalg(boolean timefalg) {
		this.timefalg = timefalg;
	}

}
