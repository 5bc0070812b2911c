/*
 * Adds no behavior of its own: each of the three constructors passes straight through to
 * ScrollOverListView.
 */
package com.jalrarix.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class MessageListView extends ScrollOverListView {

	public MessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MessageListView(Context context) {
		super(context);
	}

}
