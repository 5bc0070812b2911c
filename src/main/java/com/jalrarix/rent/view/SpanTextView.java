package com.jalrarix.rent.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView with clickable keywords, of the older layer; serves through
 * com.jalrarix.rent.ui.view.SpanTextView.
 */
public class SpanTextView extends com.jalrarix.rent.ui.view.SpanTextView {

	public SpanTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
