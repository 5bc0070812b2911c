package com.jalrarix.rent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows "progress/max" over a bar filled to progress/max.
 */
public class ProgressTextView extends TextView {
	private final Paint paint = new Paint();
	private float ratio;

	public ProgressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0x330797fc);
	}

	public void setProgress(int max, int progress) {
		ratio = max <= 0 ? 0 : Math.min(1f, Math.max(0f, progress / (float) max));
		setText(progress + "/" + max);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth() * ratio, getHeight(), paint);
		super.onDraw(canvas);
	}
}
