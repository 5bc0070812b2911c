package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Empty-state view: a centred line telling why a list shows nothing.
 */
public class NoDataView extends TextView {

	public NoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}
}
