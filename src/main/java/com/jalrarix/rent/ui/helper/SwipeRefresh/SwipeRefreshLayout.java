/*
 * Wraps the swipy refresh layout so callers set and receive refresh directions in the app's
 * SwipeRefreshLayoutDirection rather than the library's enum. Both conversions map constants by
 * name with valueOf, so the two enums must declare the same names; a name missing on the other
 * side throws IllegalArgumentException.
 */
package com.jalrarix.rent.ui.helper.SwipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Pull-to-refresh from the top, the bottom or both (the swipy layout), told in the app's own
 * direction type.
 */
public class SwipeRefreshLayout extends SwipyRefreshLayout {

	public interface OnRefreshListener {
		void onRefresh(SwipeRefreshLayoutDirection direction);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDirection(SwipeRefreshLayoutDirection direction) {
		setDirection(SwipyRefreshLayoutDirection.valueOf(direction.name()));
	}

	public void setOnRefreshListener(final OnRefreshListener listener) {
		// The library keeps one listener, so only the last listener set through either overload is
		// called.
		setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				listener.onRefresh(SwipeRefreshLayoutDirection.valueOf(direction.name()));
			}
		});
	}
}
