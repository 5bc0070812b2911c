/*
 * Downloads a url to a file on a background thread after a short toast, copying into a sibling
 * ".part" file and renaming it to the target only after the whole body is copied. With
 * openWhenDone the finished file goes to IntentHelper on the main thread; a failure is logged
 * through CorePreferences.ERROR and nothing is opened.
 */
package com.jalrarix.core.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.util.intent.IntentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a file in the background, telling the user it is downloading; with openWhenDone the
 * file (an app update) is opened once it is complete.
 */
public class Downloadhelper {
	private final Context context;
	private final boolean openWhenDone;

	public Downloadhelper(Context context) {
		this(context, false);
	}

	public Downloadhelper(Context context, boolean openWhenDone) {
		// Keeps the application context, so the helper does not hold the calling screen while the
		// thread runs.
		this.context = context.getApplicationContext();
		this.openWhenDone = openWhenDone;
	}

	public void downLoadFile(String downloadingText, final String url, final String path) {
		Toast.makeText(context, downloadingText, Toast.LENGTH_SHORT).show();
		new Thread() {
			@Override
			public void run() {
				final File file = new File(path);
				try {
					file.getParentFile().mkdirs();
					// If the copy fails, only the ".part" file is left half-written and nothing
					// new appears at path.
					File part = new File(path + ".part");
					try (InputStream in = new URL(url).openStream();
							OutputStream out = new FileOutputStream(part)) {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) != -1; ) {
							out.write(buf, 0, n);
						}
					}
					part.renameTo(file);
				} catch (Exception e) {
					CorePreferences.ERROR("download " + url, e);
					return;
				}
				if (openWhenDone) {
					new Handler(Looper.getMainLooper()).post(() -> IntentHelper.openFileByType(context, file));
				}
			}
		}.start();
	}
}
