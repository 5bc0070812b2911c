/*
 * Hosts one web fragment in the webcontent container and routes URLs to it: setUrl reuses a
 * fragment restored with the activity, adds a new one carrying the URL as its "url" argument, or
 * has a shown fragment load it directly.
 */
package com.jalrarix.sdk.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalrarix.sdk.R;

public abstract class WebActivity extends FragmentActivity implements
		BrowserController {

	private static final boolean DEBUG = false;
	private static final String TAG = "WebActivity";

	public static final int FLAG_HARDWARE_ACCELERATED = 0x01000000;
	private Bundle savedInstanceState;
	private WebViewFragment fragment;

	protected Fragment getWebFragment() {
		fragment = new WebViewFragment();
		// The flag value is passed as both the flags and the mask, so only that bit changes.
		getWindow().setFlags(FLAG_HARDWARE_ACCELERATED,
				FLAG_HARDWARE_ACCELERATED);
		return fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
	}

	protected void setUrl(String url) {
		// After re-creation the field is null, but the manager may still hold the old fragment;
		// reusing it avoids adding a second one.
		if (fragment == null) {
			Fragment existing = getSupportFragmentManager().findFragmentById(R.id.webcontent);
			if (existing instanceof WebViewFragment) {
				fragment = (WebViewFragment) existing;
				// Restored with the activity and not yet shown: it loads its "url" argument when its
				// view is made.
				if (fragment.getView() == null) {
					fragment.getArguments().putString("url", url);
					return;
				}
			}
		}
		if (fragment == null) {
			// getWebFragment also stores the new fragment in the field, so later calls take the
			// loadUrl branch.
			Fragment fragment = getWebFragment();
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.webcontent, fragment).commit();
		} else {
			fragment.loadUrl(url);
		}
	}
}
