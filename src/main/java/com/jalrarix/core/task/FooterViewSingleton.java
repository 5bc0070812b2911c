package com.jalrarix.core.task;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrarix.core.R;

/**
 * The one "no more data" row that list tasks show under a pull-to-refresh list once a page comes
 * back short, made on first use.
 */
public class FooterViewSingleton {
	private static TextView mFooterView;

	public static synchronized void getInstance(Context context) {
		if (mFooterView == null) {
			mFooterView = new TextView(context.getApplicationContext());
			mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			mFooterView.setGravity(Gravity.CENTER);
			mFooterView.setText(R.string.pull_no_more);
		}
	}

	public static TextView getmFooterView() {
		return mFooterView;
	}
}
