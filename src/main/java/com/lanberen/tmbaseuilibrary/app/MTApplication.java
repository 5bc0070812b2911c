package com.lanberen.tmbaseuilibrary.app;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.prirator.message.model.BroadcastBean;

/**
 * Application base of the old IM UI library: the screen's display metrics, and the screen a chat
 * notification opens.
 */
public class MTApplication extends Application {

	/** The IM service's connection; the service here keeps its data on the device, so it is up. */
	public BroadcastBean.MTCommand connState = BroadcastBean.MTCommand.Conn;

	public DisplayMetrics getMetrics() {
		return getResources().getDisplayMetrics();
	}

	/** What a notification of a message from userId opens: by default the app's start screen. */
	public Intent getNotificationIntent(String userId) {
		return getPackageManager().getLaunchIntentForPackage(getPackageName());
	}
}
