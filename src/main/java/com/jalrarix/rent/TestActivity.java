/*
 * Shows the fragment_simple layout inside a support-library FragmentActivity and declares public
 * tag strings for three tabs.
 */
package com.jalrarix.rent;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

public class TestActivity extends FragmentActivity {
	private static final String TAG = "MainActivity";
	private static final boolean DEBUG = false;

	/**
	 * These strings are the tab tags tab1 to tab3. TAB_TAG is a separate key, currentTab, for
	 * recording which tab is selected.
	 */
	public static final String TAB_TAG_MSG = "tab1";
	public static final String TAB_TAG_RENT = "tab2";
	public static final String TAB_TAG_USER = "tab3";
	public static final String TAB_TAG = "currentTab";
	private FragmentTabHost mTabHost;
	private View mMsgTabSpec;
	private View mRentTabSpec;
	private View mUserTabSpec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_simple);

	}
}
