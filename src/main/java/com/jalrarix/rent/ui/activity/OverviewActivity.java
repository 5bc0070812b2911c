/*
 * Shows a two-page swipeable overview for an OverViewBean that the caller passes as a Serializable
 * extra. onCreate reads the bean and hands it to a FragmentPagerAdapter. That adapter builds an
 * ActivateFragment for the first page and a MultiImgFragment for the second. A circle indicator
 * follows the pager, and the back control closes the screen.
 */
package com.jalrarix.rent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrarix.core.view.viewpager.CirclePageIndicator;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.ui.fragment.ActivateFragment;
import com.jalrarix.rent.ui.fragment.MultiImgFragment;

public class OverviewActivity extends FragmentActivity {
	private static final String TAG = "OverviewActivity";
	private static final boolean DEBUG = false;
	MyAdapter mAdapter;
	ViewPager mPager;
	private CirclePageIndicator mIndicator;
	/**
	 * Callers must put the bean under this key. If it is absent, null is passed on to both page
	 * fragments.
	 */
	public static final String Intent_Extra_Serializable_OverBeen = "com.jalrarix.rent.ui.activity.OverviewActivity.Intent_Extra_Serializable_OverBeen";
	private OverViewBean mOverViewBean;
	private String mCityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_overview);
		mCityName = RentApp.getInstance().getCityName();
		mOverViewBean = (OverViewBean) this.getIntent().getSerializableExtra(
				Intent_Extra_Serializable_OverBeen);

		mAdapter = new MyAdapter(getSupportFragmentManager(), mOverViewBean);
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		// The indicator is attached after the pager has its adapter, so the pager already reports
		// its two pages.
		mIndicator.setViewPager(mPager);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * FragmentPagerAdapter calls getItem only when the fragment for a position is not already in
	 * the FragmentManager, so each page is built from the bean once and then reused.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {
		private OverViewBean mOverViewBean;

		public MyAdapter(FragmentManager fm, OverViewBean overViewBean) {
			super(fm);
			mOverViewBean = overViewBean;

		}

		@Override
		public int getCount() {
			// The count is fixed at two to match getItem. Position 0 is ActivateFragment, and
			// every other position falls through to MultiImgFragment.
			return 2;
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return ActivateFragment.newInstance(mOverViewBean);
			} else {
				return MultiImgFragment.newInstance(mOverViewBean);
			}
		}

	}
}
