/*
 * Shows the star, tag and stock figures of one OverViewBean as ring and text progress views.
 * newInstance stores the bean as a serializable "num" argument, onCreate reads it back into mNum,
 * and onCreateView then passes each progress view a pair of values taken or derived from that
 * bean. onResume and onPause mark the start and end of the page for Umeng analytics.
 */
package com.jalrarix.rent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.OverViewBean;
import com.jalrarix.rent.view.ProgressTextView;
import com.jalrarix.rent.view.RingProgressView;
import com.umeng.analytics.MobclickAgent;

public class MultiImgFragment extends Fragment {
	OverViewBean mNum;

	/**
	 * Create a new instance of MultiImgFragment, providing the overview as the
	 * "num" argument.
	 */
	public static MultiImgFragment newInstance(OverViewBean mOverViewBean) {
		MultiImgFragment f = new MultiImgFragment();

		Bundle args = new Bundle();
		// The key "num" must match the one read back in onCreate.
		args.putSerializable("num", mOverViewBean);
		f.setArguments(args);

		return f;
	}

	/**
	 * When creating, retrieve this instance's overview from its arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mNum is null when no arguments were set, and onCreateView reads it without a check, so
		// instances must come from newInstance.
		mNum = (getArguments() != null ? (OverViewBean) getArguments().getSerializable("num") : null);
		Log.i(TAG, "MultiImgFragment.onCreate()" + mNum);
	}

	/**
	 * The Fragment's UI shows the star, tag and stock usage of the overview.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "MultiImgFragment.onCreateView()" + mNum);
		View v = inflater
				.inflate(R.layout.fragment_multiimg, container, false);
		RingProgressView ringView1 = (RingProgressView) v
				.findViewById(R.id.myView1);
		// Both rings take the valid package count as their first value; the first ring's second
		// value is the sell star count and the second ring's is the rent star count.
		ringView1.setProgress(mNum.getPackageValidNum(),
				mNum.getSellStarNum());
		RingProgressView ringView2 = (RingProgressView) v
				.findViewById(R.id.myView2);
		ringView2.setProgress(mNum.getPackageValidNum(),
				mNum.getRentStarNum());
		ProgressTextView tagTextView1 = (ProgressTextView) v
				.findViewById(R.id.tagTextView1);
		tagTextView1
				.setProgress(mNum.getTagLimit(), mNum.getTagUsedNum());
		ProgressTextView tagTextView2 = (ProgressTextView) v
				.findViewById(R.id.tagTextView2);
		// The remaining tag count is the limit minus the used count, clamped at zero below; for
		// example, limit 10 and used 12 give -2, which is shown as 0.
		int tagVailNum = mNum.getTagLimit()
				- mNum.getTagUsedNum();
		tagTextView2.setProgress(mNum.getTagLimit(), tagVailNum < 0 ? 0
				: tagVailNum);

		ProgressTextView stockTextView1 = (ProgressTextView) v
				.findViewById(R.id.stockTextView1);
		stockTextView1.setProgress(mNum.getStockLimit(),
				mNum.getStockUsedNum());
		ProgressTextView stockTextView2 = (ProgressTextView) v
				.findViewById(R.id.stockTextView2);
		// The remaining stock count is clamped the same way; for example, limit 5 and used 3 give
		// 2, and used 7 gives 0.
		int stockVaiNum = mNum.getStockLimit()
				- mNum.getStockUsedNum();
		stockTextView2.setProgress(mNum.getStockLimit(),
				stockVaiNum < 0 ? 0 : stockVaiNum);
		return v;
	}

	private static final String TAG = "MultiImgFragment";

	private static final boolean DEBUG = false;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		// The page-enter event carries the shared public parameters held by the RentApp singleton.
		MobclickAgent.onEvent(getContext(),
				"page_enter_multiple_image_house", RentApp.getInstance().getPublicParams());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

}
