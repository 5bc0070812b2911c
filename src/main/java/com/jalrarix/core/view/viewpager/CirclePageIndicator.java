/*
 * Draws one dot per page of the attached pager, white for the current page and gray for the
 * others.
 */
package com.jalrarix.core.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A row of dots, one per page, the current page's filled.
 */
public class CirclePageIndicator extends PageIndicator {

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getCount();
		float radius = 3 * getResources().getDisplayMetrics().density;
		float step = radius * 4;
		// Centres the row of dots. At density 1 the step is 12 px, so 3 dots on a 300 px view
		// start at (300 - 24) / 2 = 138.
		float x = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}
}
