/*
 * Holds the analytics settings read from the application's manifest meta-data, together with the
 * default display's metrics. loadConfig gets the meta-data bundle through readMetaData, copies
 * each key into a fresh instance through its setters, and then fills in the display metrics from
 * the window manager whether or not a bundle was found. When the bundle is missing, every other
 * field keeps its declared default: analytics off, duration tracking on, debug off, buffer size
 * zero and null strings.
 */
package com.jalrarix.app.analyse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * <table border="1" cellspacing="0">
 * <tr>
 * <td>Key</td>
 * <td>Desc</td>
 * </tr>
 * <tr>
 * <td>app_analyse_url</td>
 * <td>统计接口服务地址</td>
 * </tr>
 * <tr>
 * <td>app_analyse_buffersize</td>
 * <td>传输的最小缓冲数量，缓冲多个统计信息后进行传送</td>
 * </tr>
 * <tr>
 * <td>app_analyse_channel</td>
 * <td>应用程序渠道标识</td>
 * </tr>
 * </table>
 * 
 */
public class AnalyseConfig {
	/**
	 * 统计接口服务地址.
	 */
	private String          url;
	/**
	 * 设备显示信息.
	 */
	private DisplayMetrics  displayMetrics;
	/**
	 * 应用/系统程序的名称.
	 */
	private String          app;
	/**
	 * 传输的最小缓冲数量，缓冲多个统计信息后进行传送.
	 */
	private int             bufferSize;
	/**
	 * 应用程序渠道标识.
	 */
	private String          channel;
	/**
	 * Whether page durations are tracked per page; loadConfig also defaults the matching meta-data
	 * key to true.
	 */
	private boolean         openActivityDurationTrack = true;
	/**
	 * 是否启用，默认关闭.
	 */
	private boolean         enableAnalyse             = false;
	/**
	 * 调试模式.
	 */
	private boolean         debugMode                 = false;

	/**
	 * Used by loadConfig, which fills the fields through the setters; until then the declared
	 * defaults hold.
	 */
	AnalyseConfig() {
	}

	/**
	 * Create a <code>AnalyseConfig</code> object with the given url.
	 * 
	 * @param url
	 *            The url.
	 */
	public AnalyseConfig(String url, DisplayMetrics displayMetrics, String app, int bufferSize, String channel,
			boolean openActivityDurationTrack) {
		// enableAnalyse and debugMode are not parameters here, so objects built this way keep both
		// false.
		this.url = url;
		this.displayMetrics = displayMetrics;
		this.app = app;
		this.bufferSize = bufferSize;
		this.channel = channel;
		this.openActivityDurationTrack = openActivityDurationTrack;
	}

	static AnalyseConfig loadConfig(Context context) {

		Bundle mateData = readMetaData(context);
		AnalyseConfig config = new AnalyseConfig();
		if (mateData != null) {
			// Each key has its own default when absent; for example, a missing buffer size gives
			// 10.
			config.setEnableAnalyse((boolean) mateData.getBoolean("app_isanalyse", false));
			config.setUrl(mateData.getString("app_analyse_url"));
			config.setBufferSize((int) mateData.getInt("app_analyse_buffersize", 10));
			// Bundle.get returns null for a missing key and String.valueOf turns that into the
			// text "null", not a null channel; a numeric value becomes its decimal text.
			config.setChannel(String.valueOf(mateData.get("app_analyse_channel")));
			config.setApp(mateData.getString("app_name"));
			config.setOpenActivityDurationTrack(mateData.getBoolean("app_analyse_openActivityDurationTrack", true));
			config.setDebugMode(mateData.getBoolean("app_analyse_debug", false));
		}
		// Runs even when no meta-data was read, so the display metrics are set on every config
		// that loadConfig returns.
		WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		config.setDisplayMetrics(displayMetrics);

		return config;
	}

	/**
	 * Returns null when the package lookup fails or when the manifest declares no meta-data, since
	 * ApplicationInfo.metaData is null then.
	 */
	protected static Bundle readMetaData(Context context) {
		Bundle metaData = null;
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			metaData = ai.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return metaData;
	}

	void setDisplayMetrics(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	void setUrl(String url) {
		this.url = url;
	}

	void setOpenActivityDurationTrack(boolean openActivityDurationTrack) {
		this.openActivityDurationTrack = openActivityDurationTrack;
	}

	void setApp(String app) {
		this.app = app;
	}

	void setChannel(String channel) {
		this.channel = channel;
	}

	public String getApp() {
		return app;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public String getChannel() {
		return channel;
	}

	public DisplayMetrics getDispalyMetrics() {
		return displayMetrics;
	}

	public String getUrl() {
		return url;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public boolean isEnableAnalyse() {
		return enableAnalyse;
	}

	public boolean isOpenActivityDurationTrack() {
		return openActivityDurationTrack;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setEnableAnalyse(boolean enableAnalyse) {
		this.enableAnalyse = enableAnalyse;
	}
}
