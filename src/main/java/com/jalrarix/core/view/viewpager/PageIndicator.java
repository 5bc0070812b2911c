/*
 * Tracks the current page of a ViewPager for subclasses that draw it. setViewPager makes this view
 * the pager's page-change listener, reads the current item and redraws; onPageSelected then keeps
 * current up to date. Every page event is passed on to the optional listener, because the pager's
 * setter holds only this one listener.
 */
package com.jalrarix.core.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the views that show which page of a ViewPager is current; page changes are also passed
 * to the listener set with setOnPageChangeListener.
 */
abstract class PageIndicator extends View implements ViewPager.OnPageChangeListener {
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected ViewPager pager;
	protected int current;
	private ViewPager.OnPageChangeListener listener;

	PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		current = pager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	protected int getCount() {
		// Gives zero pages when no pager or adapter is set, so subclasses draw nothing before
		// setViewPager.
		return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		if (listener != null) listener.onPageSelected(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}

	@Override
	protected abstract void onDraw(Canvas canvas);
}
