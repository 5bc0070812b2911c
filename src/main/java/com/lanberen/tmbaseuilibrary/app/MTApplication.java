package com.lanberen.tmbaseuilibrary.app;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

/**
 * Application base of the old IM UI library: the screen's display metrics, and the screen a chat
 * notification opens.
 */
public class MTApplication extends Application {

	public DisplayMetrics getMetrics() {
		return getResources().getDisplayMetrics();
	}

	/** What a notification of a message from userId opens: by default the app's start screen. */
	public Intent getNotificationIntent(String userId) {
		return getPackageManager().getLaunchIntentForPackage(getPackageName());
	}
}
