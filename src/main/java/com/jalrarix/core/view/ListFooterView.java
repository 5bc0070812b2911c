package com.jalrarix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrarix.core.R;

/**
 * The row under a plain list that shows while its next page is loading.
 */
public class ListFooterView extends TextView {

	public ListFooterView(Context context) {
		this(context, null);
	}

	public ListFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setText(R.string.pull_loading);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(0, pad, 0, pad);
	}
}
