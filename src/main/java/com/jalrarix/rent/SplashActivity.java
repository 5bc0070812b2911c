/*
 * Acts as a launch screen that hands off to the login screen at once and closes itself, logging
 * verbose timestamps on the way in and out. onCreate builds an AppProfile from the application
 * context and then runs startSplash. onResume and onPause report the activity's visible span to
 * Umeng analytics.
 */
package com.jalrarix.rent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {

	private static final String TAG = "SplashActivity";
	private static final boolean DEBUG = false;
	private AppProfile mAppProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "SplashActivity start time :" + System.currentTimeMillis());
		super.onCreate(savedInstanceState);
		mAppProfile = new AppProfile(getApplicationContext());
		startSplash();
	}



	private void startSplash() {
		if (UserProfile.getProfile(getApplicationContext()).getCurrentUser() != null) {
		}
		Intent intent;
		intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		long mStarttimeMillis = System.currentTimeMillis();
			Log.v(TAG, "SplashActivity finish time :" + mStarttimeMillis);
		// Calling finish() after startActivity removes the splash from the back stack, so pressing
		// back on the login screen does not return here.
		finish();
	}

	private void startPushService() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
