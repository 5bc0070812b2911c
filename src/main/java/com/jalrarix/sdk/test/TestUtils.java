/*
 * Test helpers that capture an Activity's launch Intent and rebuild it later. saveActivityIntent,
 * active only when isTestMode is set, writes the Intent's URI plus its Serializable extras as one
 * HashMap to a file named after the Activity class under the app's files directory.
 * getActivityIntent reads that path back, parses the URI and re-adds the extras. printIntent
 * builds the same map but logs it only when DEBUG is true.
 */
package com.jalrarix.sdk.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Set;

/**
 * 测试工具类.
 */
public class TestUtils {

	/** 是否为测试模式 */
	public static boolean isTestMode;

	private static final String TAG = "TestUtils";
	private static final boolean DEBUG = false;
	/**
	 * Reserved map key for the Intent URI; since extras are added after it, an extra with this
	 * exact name would replace the URI in the map.
	 */
	private static final String COM_APPUNITY_TEST_URL = "com.appunity.test.url";

	public static void printIntent(Intent intent) {
		if (intent == null)
			return;
		Bundle bundle = intent.getExtras();

		HashMap<String, Object> map = new HashMap<String, Object>();
		// toUri(0) encodes the Intent as a string that Intent.parseUri can turn back into an
		// Intent.
		map.put(COM_APPUNITY_TEST_URL, intent.toUri(0));
		if (bundle != null && !bundle.isEmpty() && bundle.size() > 0) {
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				// Only Serializable values are kept because the map is later written with Java
				// serialization.
				if (value instanceof Serializable) {
					map.put(key, value);
				}
			}
		}

		for (String key : (Set<String>) map.keySet()) {
			if (DEBUG)
				Log.i(TAG, "key=" + key + "  value=" + map.get(key));
		}
	}

	public static void saveActivityIntent(Activity act) {
		if (!isTestMode)
			return;
		// For an Activity class a.b.MainActivity the file is filesDir/AppUnity/a.b.MainActivity,
		// one file per class, so each save replaces the previous capture.
		String path = act.getFilesDir().getAbsolutePath() + "/AppUnity/"
				+ act.getClass().getName();

		Bundle bundle = act.getIntent().getExtras();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(COM_APPUNITY_TEST_URL, act.getIntent().toUri(0));
		if (bundle != null && !bundle.isEmpty() && bundle.size() > 0) {
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value instanceof Serializable) {
					map.put(key, value);
				}
			}
		}

		ObjectOutputStream os = null;
		try {
			File file = new File(path);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// If a plain file sits where the AppUnity directory should be, it is removed and a
			// directory is created in its place.
			if (file.getParentFile().isFile()) {
				file.getParentFile().delete();
				file.getParentFile().mkdirs();
			}
			// Any earlier capture is deleted first so the stream starts on an empty file.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			os = new ObjectOutputStream(new FileOutputStream(file));
			os.writeObject(map);
			os.flush();
			// The finally block closes again to cover the case where writing threw before reaching
			// this line.
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			if (os != null)
				try {
					os.close();
				} catch (Exception e) {
				}
		}
	}

	@SuppressWarnings("unchecked")
	public static Intent getActivityIntent(Context context, Class<? extends Activity> act) throws IOException {
		String path = context.getFilesDir().getAbsolutePath() + "/AppUnity/" + act.getName();
		ObjectInputStream is = null;
		FileInputStream fileInputStream = null;
		try {

			fileInputStream = new FileInputStream(new File(path));
			is = new ObjectInputStream(fileInputStream);
			Intent intent = null;
			HashMap<String, Object> map = (HashMap<String, Object>) is.readObject();
			// The URI restores the Intent itself; the stored extras are then merged on top,
			// replacing any values under the same keys.
			intent = Intent.parseUri((String) map.get(COM_APPUNITY_TEST_URL), 0);
			Bundle intentBundle = intent.getExtras();

			// getExtras returns null when the parsed Intent carries no extras, so a fresh Bundle
			// collects them.
			if (intentBundle == null) {
				intentBundle = new Bundle();
			}
			for (String key : map.keySet()) {
				// The URI entry is skipped so it does not turn into an extra.
				if (!COM_APPUNITY_TEST_URL.equals(key)) {
					intentBundle.putSerializable(key, (Serializable) map.get(key));
				}
			}
			intent.putExtras(intentBundle);
			return intent;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (Exception e) {
			}
			try {
				fileInputStream.close();
			} catch (Exception e) {
			}
		}
		return null;
	}
}
