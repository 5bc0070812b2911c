/*
 * Keeps the text on one line and, at each measure, shrinks the text size one pixel at a time from
 * the size set at construction until the text fits the width inside the padding.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text until it fits on one line in its width.
 */
public class AutoScaleTextView extends TextView {
	private final float maxSize;

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The size from XML is kept as the upper bound, so each measure starts from it again and
		// the text grows back once it fits.
		maxSize = getTextSize();
		setSingleLine();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int avail = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		float size = maxSize;
		getPaint().setTextSize(size);
		// Stops at 1px, or at once when the width is 0 as under UNSPECIFIED. For example, 40px
		// text that measures 300px wide in 250px of room steps down until it measures at most 250.
		while (avail > 0 && size > 1 && getPaint().measureText(getText().toString()) > avail) {
			getPaint().setTextSize(--size);
		}
		// Applied in pixels, the unit getTextSize returns, before the normal measure uses it.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
