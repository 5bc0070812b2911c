/*
 * Fills the current page's slice of the width, the view's width divided by the page count, in the
 * paint's color. It can fade out when the pager stops.
 */
package com.jalrarix.core.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A bar under the current page's share of the width; it may fade when the pager is idle.
 */
public class UnderlinePageIndicator extends PageIndicator {
	private boolean fades = true;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		setAlpha(1f);
	}

	public void setSelectedColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
		if (fades) {
			// State 0 is the idle state, so with fades on, the bar fades out when scrolling stops
			// and fades back in when it starts.
			animate().alpha(state == 0 ? 0f : 1f);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		if (count == 0) return;
		// For example, 4 pages on a 400 px view give 100 px slices, so page 2 fills 200 to 300.
		float width = getWidth() / (float) count;
		canvas.drawRect(current * width, 0, (current + 1) * width, getHeight(), paint);
	}
}
