/*
 * Static facade that turns app, page, click, call, API, crash and other events into
 * AnalyseMetaData records, keeps them in a SQLite-backed DataStore and posts them to the
 * configured URL. init must run once before recording; most entry points first return null or
 * false when analytics is disabled, then throw IllegalStateException if init has not run. Page
 * resumes push a PageRecord onto a shared stack, and the matching pause looks it up, stamps an end
 * time and, for pages tied to an Activity, stores records and clears the stack. Several calls then
 * start a FlushThread guarded by isAyncing and lock, while flush sends every stored row in one
 * request and clears the store only when the server reports success.
 */
package com.jalrarix.app.analyse;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalrarix.app.analyse.store.DataStore;
import com.jalrarix.app.analyse.store.SqliteDataStore;
import com.jalrarix.app.analyse.http.HttpSender;
import com.jalrarix.app.analyse.data.AnalyseMetaData;
import com.jalrarix.app.analyse.data.PageRecord;
import com.jalrarix.app.analyse.ext.json.JSONException;
import com.jalrarix.app.analyse.ext.json.JsonArray;
import com.jalrarix.app.analyse.ext.json.JsonObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HouseAnalyse {

	/**
	 * Copied from the config in init; when true, buildRequest and flush write their data to Log.
	 */
	static boolean debugMode = false;
	/**
	 * 设备ID
	 */
	private static String deviceId;
	/**
	 * versionName, carrier and networkType are captured once in init, and screen is built lazily
	 * by getScreen; onEvent copies all four into each record.
	 */
	private static String versionName;
	private static String carrier;
	private static String screen;
	/**
	 * Stays null when init finds no active network.
	 */
	private static String networkType;

	/**
	 * 统计配置信息
	 */
	private static AnalyseConfig analyseConfig = new AnalyseConfig();
	/**
	 * 统计数据存储
	 */
	static DataStore store;
	static int bufferSize = 10;
	/**
	 * 获取统计客户端所需的 DIGEST
	 */
	private static String appKey;

	/**
	 * 统计数据 提交参数
	 */
	private static Map params;
	/**
	 * Used by sendData to post each batch.
	 */
	private static HttpSender httpSender = new HttpSender();

	/**
	 * Guards isAyncing in ayncFlush, getAync and setAync.
	 */
	private static Object lock = new Object();
	/**
	 * Supplies the city for records; when null, getCity returns an empty string.
	 */
	private static GetConfig configProvider;

	/**
	 * Set as the last step of init; until then checkInitialized throws.
	 */
	private static boolean initialized = false;

	/**
	 * 页面栈
	 */
	private static Stack pageStack = new Stack();

	/**
	 * @return unit seconds
	 */
	private static long toSeconds(Date date) {
		// Integer division truncates, so 1500 ms gives 1.
		return date.getTime() / 1000;
	}

	private static ActivityInfo getActivityInfo(Activity ctx) {
		ActivityInfo result = null;
		try {
			// Stays null when the activity is not found, and getAppLabel then falls back to the
			// class name.
			result = ctx.getPackageManager().getActivityInfo(ctx.getComponentName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;
	}

	/**
	 * True while a background flush has been requested; changed only through setAync, which
	 * toggles it.
	 */
	public static boolean isAyncing = false;

	/**
	 * With duration tracking off, the page's stacked followers that have no Activity are stored in
	 * its place. For example, with the stack [A(activity), B(none), C(none)], pausing A stores B
	 * and C but not A; if none follow, A itself is stored. With tracking on, only A is stored.
	 * Either way the whole stack is then cleared.
	 */
	private static AnalyseMetaData finishPage(PageRecord pageInfo) {
		AnalyseMetaData retMetaData = null;
		if (!analyseConfig.isEnableAnalyse())
			return retMetaData;

		checkInitialized();
		if (null != pageInfo) {
			retMetaData = pageInfo.getMetaData();
			retMetaData.setEndtime(toSeconds(new Date()));
			// A record without an Activity gets its end time but is neither stored nor removed
			// here.
			if (null != pageInfo && null != pageInfo.getContext()) {

				if (!analyseConfig.isOpenActivityDurationTrack()) {
					int index = indexOfPage(retMetaData);
					int invalidData = 0;
					// store pages without a context opened after this one
					for (index += 1; index < pageStack.size(); index++) {
						PageRecord mPageInfo = (PageRecord) pageStack.get(index);
						if (mPageInfo.getContext() == null) {
							store.add(mPageInfo.getMetaData());
							invalidData = invalidData + 1;
						}
					}
					if (invalidData == 0) {
						store.add(retMetaData);
					}
				} else {
					store.add(retMetaData);

				}
				// Drops every open page, not only the one being finished.
				pageStack.clear();
			}
		}
		return retMetaData;

	}

	/**
	 * find page by Context
	 * @return PageRecord
	 */
	private static PageRecord findPageByContext(Context context) {
		// Scans from the top, so the most recently resumed page with an equal context wins.
		if (pageStack.size() > 0) {
			for (int i = pageStack.size() - 1; i >= 0; i--) {
				PageRecord pageInfo = (PageRecord) pageStack.get(i);
				if (context.equals(pageInfo.getContext())) {
					return pageInfo;
				}
			}
		}
		return null;
	}

	/**
	 * find page by AnalyseMetaData
	 * @return PageRecord
	 */
	private static PageRecord findPageByMetaData(AnalyseMetaData metaData) {
		// Matches the stacked page name against the record's page field, newest first.
		if (pageStack.size() > 0) {
			for (int i = pageStack.size() - 1; i >= 0; i--) {
				PageRecord pageInfo = (PageRecord) pageStack.get(i);
				if (pageInfo.getPageName().equals(metaData.getPage())) {
					return pageInfo;
				}
			}
		}
		return null;
	}

	/**
	 * find page by PageName
	 * @return PageRecord
	 */
	private static PageRecord findPageByName(String pageName) {
		// Returns the newest stacked page with this name, or null.
		if (pageStack.size() > 0) {
			for (int i = pageStack.size() - 1; i >= 0; i--) {
				PageRecord pageInfo = (PageRecord) pageStack.get(i);
				if (pageInfo.getPageName().equals(pageName)) {
					return pageInfo;
				}
			}

		}
		return null;
	}

	/**
	 * Produces {"name":module,"method":method,"params":[[...paramsList]]}, with the list nested
	 * inside a one-element array.
	 */
	private static JsonObject buildRequest(String servicemodule, String method, List paramsList) throws JSONException {
		JsonObject requestJson = new JsonObject();
		JsonArray params = new JsonArray();
		requestJson.put("name", servicemodule);
		requestJson.put("method", method);
		params.add(new JsonArray(paramsList));
        requestJson.put("params", params);
		if (debugMode) {
			Log.i("HouseAnalyse", requestJson.toString());
		}
		return requestJson;
	}

	/**
	 * The check and setAync happen together under the lock, so while isAyncing is true further
	 * calls return without starting another thread; setAync toggles, so here it turns false into
	 * true.
	 */
	public static void ayncFlush() {
		synchronized (lock) {
			if (isAyncing) {
				return;
			}
			setAync();
		}
		new FlushThread().start();
	}

	/**
	 * @return indexof page in Stack
	 */
	private static int indexOfPage(AnalyseMetaData metaData) {
		// Returns the topmost index with the same page name, or -1 when none matches.
		if (pageStack.size() > 0) {
			final String pageName = metaData.getPage();
			for (int i = pageStack.size() - 1; i >= 0; i--) {
				PageRecord pageInfo = (PageRecord) pageStack.get(i);
				if (pageInfo.getPageName().equals(pageName)) {
					return i;
				}

			}

		}
		return -1;
	}

	private static String getAppLabel(Context context) {
		String label;
		// The context is cast to Activity, so any other context type throws ClassCastException; a
		// null label becomes an empty string.
		ActivityInfo activityInfo = getActivityInfo((Activity) context);
		if (activityInfo != null) {
			CharSequence sequence = activityInfo.loadLabel(context.getPackageManager());
			label = sequence == null ? "" : sequence.toString();
		} else {
			label = context.getClass().getName();
		}
		return label;
	}

	/**
	 * Returns true only when the response JSON has result "success" and returnobject equal to 1;
	 * any exception, from the network, parsing or a missing key, yields false.
	 */
	private static boolean sendData(java.util.List paramsList) {
		try {
			java.util.List<NameValuePair> nvps = new java.util.ArrayList();
			JsonObject request = buildRequest("analyse", "addAnalyseMetaDataWithList", paramsList);
            nvps.add(new BasicNameValuePair("service", request.toString()));
			// The request JSON travels as the form field "service", alongside the params map,
			// which init fills with the key "d".
			String responsData = httpSender.post(analyseConfig.getUrl(), nvps, params);
			JsonObject ret = new JsonObject(responsData);
			if (null != ret && "success".equals(ret.getString("result"))) {
				return 1 == ret.getInt("returnobject");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private static String getCity() {
		return configProvider != null ? configProvider.getCity() : "";
	}

	private static void checkInitialized() {
		if (!initialized) {
			throw new IllegalStateException("house analyse has not been initialized");
		}
	}

	/**
	 * Name of the top stacked page, or an empty string when the stack is empty.
	 */
	private static String currentPageName() {
		if (pageStack.size() > 0) {
			PageRecord pageInfo = (PageRecord) pageStack.peek();
			return pageInfo.getPageName();
		}
		return "";

	}

	/**
	 * Sends the stored data and clears the store on success.
	 */
	public static boolean flush() {

		// When disabled, returns false without touching the store.
		if (!analyseConfig.isEnableAnalyse()) {
			return false;
		} else {
			checkInitialized();
		}

		try {
			// store.load supplies all pending rows; a null result makes flush return false.
			java.util.List paramsList = store.load();
			if (null != paramsList) {
				if (debugMode) {
					Log.d("HouseAnalyse", "flush" + paramsList);
				}
				boolean success = sendData(paramsList);
				// On failure the rows are left in the store rather than cleared.
				if (success) {
					store.clear();
				}
				return success;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static boolean getAync() {
		synchronized (lock) {
			return isAyncing;
		}
	}

	/**
	 * @return the config
	 */
	public static AnalyseConfig getConfig() {
		return analyseConfig;
	}

	/**
	 * @return the appkey
	 */
	public static String getDigest() {
		return appKey;
	}

	public static String getScreen() {
		// Computed once and cached, in the form width*height, for example 1080*1920.
		if (null == screen && null != analyseConfig) {
			DisplayMetrics dm = analyseConfig.getDispalyMetrics();
			screen = new StringBuilder(String.valueOf(dm.widthPixels)).append("*").append(dm.heightPixels).toString();
		}
		return screen;
	}

	/**
	 * @param context
	 *            全局上下文
	 * @param appKey
	 *            统计数据 提交密钥
	 * @param configProvider
	 *            配置信息提供者
	 */
	public static synchronized void init(Context context, String appKey, GetConfig configProvider) {
		// A second call is ignored entirely, even with a different appKey or provider.
		if (!initialized) {
			analyseConfig = AnalyseConfig.loadConfig(context);
			bufferSize = analyseConfig.getBufferSize();
			debugMode = analyseConfig.isDebugMode();
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			HouseAnalyse.deviceId = tm.getDeviceId();
			params = new java.util.HashMap();

			HouseAnalyse.appKey = appKey;
			// Every post sends the app key under "d".
			params.put("d", appKey);

			try {
				HouseAnalyse.versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The first five digits of the subscriber ID select one of three carrier labels; any
			// other prefix, or a missing ID, gives the unknown label.
			String simMCC = tm.getSubscriberId();
			if (simMCC != null) {
				if (simMCC.startsWith("46000") || simMCC.startsWith("46002")) {
					carrier = "中国移动";
				} else if (simMCC.startsWith("46001")) {
					carrier = "中国联通";
				} else if (simMCC.startsWith("46003")) {
					carrier = "中国电信";
				} else {
					carrier = "未知";
				}
			} else {
				carrier = "未知";
			}

			final ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				networkType = activeNetInfo.getTypeName();
			}

			// The store is opened before initialized is set, so recording can only begin once it
			// is ready.
			store = new SqliteDataStore(context);

			store.open();

			HouseAnalyse.configProvider = configProvider;

			initialized = true;
		}
	}

	/**
	 * Type 5; the from string becomes the record's data and the to string its query, and both
	 * timestamps are now.
	 */
	public static AnalyseMetaData onAD(final Context context, final String page, final String from, final String to) {
		if (!analyseConfig.isEnableAnalyse())
			return null;
		checkInitialized();
		AnalyseMetaData ret = onEvent(5, page, from, new Date(), new Date(), to, true);
		ayncFlush();
		return ret;
	}

	/**
	 * Stamps the city and end time on the given record, stores and commits it, then flushes on the
	 * calling thread rather than in the background.
	 */
	public static AnalyseMetaData onAppDestory(Context context, AnalyseMetaData metaData) {
		if (debugMode) {
			Log.d("HouseAnalyse", "onAppDestory");
		}

		if (!analyseConfig.isEnableAnalyse()) {
			return null;
		}

		checkInitialized();
		metaData.setCity(getCity());
		metaData.setEndtime(toSeconds(new Date()));
		store.add(metaData);
		store.commit();
		if (debugMode) {
			Log.d("HouseAnalyse", "saveData complete.");
		}
		flush();
		return metaData;
	}

	public static AnalyseMetaData onAppStart(Context context) {
		if (!analyseConfig.isEnableAnalyse()) {
			return null;
		}
		checkInitialized();
		// Type 1 with no end time; the record is returned but not stored, whereas onAppDestory
		// stores a record passed to it.
		return onEvent(1, analyseConfig.getApp(), null, new Date(), null, false);
	}

	public static AnalyseMetaData onCall(final Context context, final String page, final String phoneNumber) {
		if (!analyseConfig.isEnableAnalyse())
			return null;
		checkInitialized();
		// Type 6, with the phone number as the data.
		AnalyseMetaData ret = onEvent(6, page, phoneNumber, new Date(), new Date(),
				true);
		ayncFlush();
		return ret;
	}

	public static AnalyseMetaData onCallAPI(Context context, final String page, final String api) {
		if (!analyseConfig.isEnableAnalyse()) {
			return null;
		}
		checkInitialized();
		// Type 3, with the API string as the data.
		AnalyseMetaData ret = onEvent(3, page, api, new Date(), new Date(), true);
		ayncFlush();
		return ret;
	}

	public static AnalyseMetaData onCity(Context context) {
		if (!analyseConfig.isEnableAnalyse()) {
			return null;
		}
		checkInitialized();
		String page = getAppLabel(context);
		// Type 11, with the Activity label used as both page and data.
		AnalyseMetaData ret = onEvent(11, page, page, new Date(), new Date(), true);
		ayncFlush();
		return ret;
	}

	public static void onCrash(Context context, Throwable thr) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter writer = new PrintWriter(stringWriter);
		thr.printStackTrace(writer);
		final String errorString = stringWriter.toString();
		// Type 99, with the full stack trace text as the page; onEvent stores it only when
		// analytics is enabled.
		onEvent(99, errorString, "", new Date(), new Date(), true);
		store.commit();
		if (analyseConfig.isEnableAnalyse()) {
			flush();
		}
	}

	/**
	 * A null from or to time is recorded as -1; the record's own timestamp is always the current
	 * time, and the record is stored only when isSave is true.
	 */
	public static AnalyseMetaData onEvent(int type, final String page, final String data, Date from, Date to,
			final String query, boolean isSave) {
		if (analyseConfig.isEnableAnalyse()) {
			checkInitialized();
			String city = getCity();

			AnalyseMetaData metaData = new AnalyseMetaData(analyseConfig.getApp(), versionName, 1, deviceId, type, page,
					toSeconds(new Date()), data, carrier, getScreen(), Build.MODEL, from == null ? -1 : toSeconds(from),
					to == null ? -1 : toSeconds(to), analyseConfig.getChannel(), networkType, city,
					Build.VERSION.RELEASE, query);
			if (isSave) {
				store.add(metaData);
			}
			return metaData;
		}
		return null;
	}

	/**
	 * Same as the full overload, with a null query.
	 */
	public static AnalyseMetaData onEvent(int type, final String page, final String data, Date from, Date to,
			boolean isSave) {
		return onEvent(type, page, data, from, to, null, isSave);
	}

	public static AnalyseMetaData onPagePause(Context context) {
		if (analyseConfig.isEnableAnalyse()) {
			checkInitialized();
			PageRecord pageInfo = findPageByContext(context);
			// When no stacked page has this context, finishPage returns null, but a flush is still
			// started.
			AnalyseMetaData ret = finishPage(pageInfo);
			ayncFlush();
			return ret;
		}
		return null;
	}

	public static AnalyseMetaData onPagePause(AnalyseMetaData analyseMeta) {
		if (analyseConfig.isEnableAnalyse()) {
			checkInitialized();
			if (null != analyseMeta) {
				analyseMeta.setEndtime(toSeconds(new Date()));
				// If a stacked page has the same name, finishPage handles that page's own record;
				// otherwise the given record is stored directly.
				PageRecord pageInfo = findPageByMetaData(analyseMeta);
				if (pageInfo != null) {
					finishPage(pageInfo);
				} else {
					store.add(analyseMeta);
				}
			}
			ayncFlush();
			return analyseMeta;
		}
		return null;
	}

	public static AnalyseMetaData onPagePause(final String pageName) {
		if (analyseConfig.isEnableAnalyse()) {
			checkInitialized();
			PageRecord pageInfo = findPageByName(pageName);

			AnalyseMetaData ret = finishPage(pageInfo);
			ayncFlush();
			return ret;
		}
		return null;
	}

	public static AnalyseMetaData onPageResume(Context context) {
		if (!analyseConfig.isEnableAnalyse()) {
			return null;
		}
		checkInitialized();
		String page = getAppLabel(context);
		// Type 2 with no end time and not stored, so it is only written when a pause finishes it.
		AnalyseMetaData ret = onEvent(2, page, page, new Date(), null, false);
		pageStack.add(new PageRecord(page, (Activity) context, ret));
		return ret;
	}

	public static AnalyseMetaData onPageResume(final String pageName) {
		if (!analyseConfig.isEnableAnalyse())
			return null;
		checkInitialized();
		AnalyseMetaData ret = onEvent(2, pageName, pageName, new Date(), null, false);
		// With no Activity, finishPage sets this page's end time but does not store it itself; it
		// is stored when an Activity page below it finishes with duration tracking off.
		pageStack.add(new PageRecord(pageName, null, ret));
		return ret;
	}

	public static AnalyseMetaData onViewClick(final Context context, final String page, final String data,
			final String query) {
		if (!analyseConfig.isEnableAnalyse())
			return null;
		checkInitialized();
		// The source is the top stacked page name, or the Activity label when the stack is empty.
		String from = currentPageName();
		if (from == null || "".equals(from.trim())) {
			from = getAppLabel(context);
		}
		AnalyseMetaData ret = onEvent(4, page, from, new Date(), new Date(), query, true);
		ayncFlush();
		return ret;
	}

	/**
	 * Toggles rather than sets, so two calls restore the previous value.
	 */
	public static void setAync() {
		synchronized (lock) {
			isAyncing = !isAyncing;
		}
	}

	/**
	 * @param appKey
	 *            the appKey to set
	 */
	public static void setDigest(String appKey) {
		HouseAnalyse.appKey = appKey;
	}

	/**
	 * These instance methods change the shared static config, so a call through any instance
	 * affects all recording.
	 */
	public boolean isEnableAnalyse() {
		return HouseAnalyse.analyseConfig.isEnableAnalyse();
	}

	public boolean isOpenActivityDurationTrack() {
		return HouseAnalyse.analyseConfig.isOpenActivityDurationTrack();
	}

	public void setEnableAnalyse(boolean enableAnalyse) {
		HouseAnalyse.analyseConfig.setEnableAnalyse(enableAnalyse);
	}

	public void setOpenActivityDurationTrack(boolean openActivityDurationTrack) {
		HouseAnalyse.analyseConfig.setOpenActivityDurationTrack(openActivityDurationTrack);
	}

}
