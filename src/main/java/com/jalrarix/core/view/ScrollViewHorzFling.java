/*
 * ScrollView that lets mostly horizontal drags pass to its children. The first scroll step of each
 * gesture decides the direction, and that choice holds until the next down or up event. The view
 * intercepts only while the choice is vertical and ScrollView itself would intercept.
 */
package com.jalrarix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jalrarix.core.constant.CorePreferences;

public class ScrollViewHorzFling extends ScrollView {

	View.OnTouchListener mGestureListener;

	private GestureDetector mGestureDetector = new GestureDetector(
			new YScrollDetector());

	/**
	 * Latched per gesture: it is reset to true on down or up and can only turn false inside
	 * onScroll.
	 */
	private boolean canScroll = true;

	public ScrollViewHorzFling(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_DOWN) {           
			canScroll = true;
		}
		boolean f = mGestureDetector.onTouchEvent(ev);
		CorePreferences.DEBUG(f + "");
		// Both conditions must hold, so a gesture that has turned horizontal is never taken from
		// the children, even when ScrollView would take it.
		return super.onInterceptTouchEvent(ev) && f;
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// only intercept gestures that are mainly vertical
			if (canScroll) {
				// Decided on the first scroll step only. For example, distanceX 12 and distanceY 4
				// give false, and later steps keep it false.
				canScroll = Math.abs(distanceY) > Math.abs(distanceX);
				CorePreferences.ERROR(Math.abs(distanceY) + ","
						+ Math.abs(distanceX));
			}
			CorePreferences.ERROR(canScroll + ":canScroll");
			return canScroll;
		}
	}

}
