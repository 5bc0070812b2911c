package com.jalrarix.rent.view;

/**
 * Clickable span of the older layer; serves through com.jalrarix.rent.ui.view.MyClickSpan.
 */
public class MyClickSpan extends com.jalrarix.rent.ui.view.MyClickSpan {

	public MyClickSpan(OnTextViewClickListener listener) {
		super(listener);
	}
}
