package com.jalrarix.core.view.common;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A frame whose content slides by a given offset over a given time (the tab bar's marker).
 */
public class ScrollerView extends FrameLayout {
	private final Scroller scroller;

	public ScrollerView(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	/** Slides the content by dx, dy from where it is now, taking duration ms. */
	public void beginScroll(int dx, int dy, int duration) {
		scroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
