package com.jalrarix.core.application;

import com.jalrarix.core.http.BaseHttpAPI;

/**
 * Application base of the apps that use the map SDK (BaseApplication starts it): adds the screen
 * size and hooks run when the app is created and ends.
 */
public abstract class BaseApplicationWithMapService<T extends BaseHttpAPI> extends BaseApplication<T> {

	@Override
	public void onCreate() {
		super.onCreate();
		onAppCreate();
	}

	@Override
	public void onTerminate() {
		onAppDestory();
		super.onTerminate();
	}

	/** Runs at the end of onCreate. */
	protected void onAppCreate() {
	}

	/** Runs when the process ends. */
	protected void onAppDestory() {
	}

	/** For the app to run when the user leaves it. */
	public void onAppCancel() {
	}


	public int getScreenWidth() {
		return getMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getMetrics().heightPixels;
	}
}
