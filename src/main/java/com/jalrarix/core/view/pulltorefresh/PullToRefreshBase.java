package com.jalrarix.core.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.R;

/**
 * A scrolling view with a header that refreshes it when pulled down from the top, and a footer
 * that loads more when tapped; the listener is told of either, and the owner calls
 * onRefreshComplete when the data is in.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onHeaderRefresh();

		void onFooterRefresh();
	}

	private final TextView header;
	private final TextView footer;
	protected final T refreshableView;
	private OnRefreshListener listener;
	private boolean refreshing;
	private String lastUpdated;
	private float downY = -1;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, pad, 0, pad);
		header.setVisibility(GONE);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, pad, 0, pad);
		footer.setText(R.string.pull_footer_more);
		footer.setVisibility(GONE);
		footer.setOnClickListener(v -> {
			if (!refreshing && listener != null) {
				refreshing = true;
				footer.setText(R.string.pull_loading);
				listener.onFooterRefresh();
			}
		});
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its first row at the top, so a pull may start. */
	protected abstract boolean isAtTop();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Shows the header refreshing, as after a pull, without telling the listener. */
	public void showRefreshView() {
		refreshing = true;
		header.setText(R.string.pull_refreshing);
		header.setVisibility(VISIBLE);
	}

	/** Shows the header refreshing and tells the listener, as a pull does. */
	public void setRefreshing() {
		showRefreshView();
		if (listener != null) {
			listener.onHeaderRefresh();
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setText(R.string.pull_footer_more);
	}

	/** Ends the refresh and remembers when it happened, shown on the next pull. */
	public void onRefreshComplete(String lastUpdated) {
		this.lastUpdated = lastUpdated;
		onRefreshComplete();
	}

	public void setFooterViewVisible(int visibility) {
		footer.setVisibility(visibility);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = isAtTop() && !refreshing ? ev.getY() : -1;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && ev.getY() - downY > header.getPaddingTop()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (downY < 0) {
			return super.onTouchEvent(ev);
		}
		boolean released = ev.getY() - downY > 6 * header.getPaddingTop();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				header.setVisibility(VISIBLE);
				String text = getResources().getString(released ? R.string.pull_release : R.string.pull_down);
				header.setText(lastUpdated == null ? text : text + "\n" + getResources().getString(R.string.pull_last_updated, lastUpdated));
				return true;
			case MotionEvent.ACTION_UP:
				downY = -1;
				if (released) {
					setRefreshing();
				} else {
					header.setVisibility(GONE);
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				header.setVisibility(GONE);
				return true;
		}
		return true;
	}
}
