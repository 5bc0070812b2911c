package com.jalrarix.core.constant;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;

/**
 * The library's settings and log helpers. The core config names the app (its package, used as
 * folder name and broadcast prefix) and the channel it was built for.
 */
public class CorePreferences {
	private static final String TAG = "Core";
	private static CorePreferences instance;
	private static String appTag = "core";

	private final CoreConfig coreConfig;

	private CorePreferences(Context context) {
		ChannelInfo channel = WalleChannelReader.getChannelInfo(context);
		coreConfig = new CoreConfig(context.getPackageName(), channel == null ? "" : channel.getChannel());
		appTag = coreConfig.getAppTag();
	}

	public static synchronized CorePreferences getInstance(Context context) {
		if (instance == null) {
			instance = new CorePreferences(context.getApplicationContext());
		}
		return instance;
	}

	public CoreConfig getCoreConfig() {
		return coreConfig;
	}

	/** The app's folder on external storage. */
	private static String getAppSDPath() {
		return new File(Environment.getExternalStorageDirectory(), appTag).getPath();
	}

	/** Where a downloaded update is stored before it is installed. */
	public static String getAppTmpSDPath() {
		return getAppSDPath() + "/tmp";
	}

	/** Where downloaded apps are kept. */
	public static String getAppDownloadSDPath() {
		return getAppSDPath() + "/download";
	}

	public static void DEBUG(String msg) {
		Log.d(TAG, msg);
	}

	public static void ERROR(String msg) {
		Log.e(TAG, msg);
	}

	public static void ERROR(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void ERROR(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}

	public static class CoreConfig {
		private final String appTag;
		private final String analyseChannel;

		public CoreConfig(String appTag, String analyseChannel) {
			this.appTag = appTag;
			this.analyseChannel = analyseChannel;
		}

		public String getAppTag() {
			return appTag;
		}

		public String getAnalyseChannel() {
			return analyseChannel;
		}
	}
}
