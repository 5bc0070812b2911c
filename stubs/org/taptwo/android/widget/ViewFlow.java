// Stand-in for ViewFlow (org.taptwo.android.widget, copied source in the original app, not
// served): an AdapterView showing one adapter item at a time, full size. A horizontal swipe moves
// to the next or previous item; each switch is reported to the ViewSwitchListener.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ViewFlow extends AdapterView<Adapter> {
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final int touchSlop;
    private Adapter adapter;
    private int selected;
    private View current;
    private float downX;
    private ViewSwitchListener switchListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(selected);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Only the shown item's view is made here, so there are no side views to buffer. */
    public void setmSideBuffer(int sideBuffer) {
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return current;
    }

    @Override
    public int getSelectedItemPosition() {
        return selected;
    }

    @Override
    public void setSelection(int position) {
        removeAllViewsInLayout();
        current = null;
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            requestLayout();
            return;
        }
        selected = Math.max(0, Math.min(position, count - 1));
        current = adapter.getView(selected, null, this);
        addViewInLayout(current, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        requestLayout();
        invalidate();
        if (switchListener != null) {
            switchListener.onSwitched(current, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (current != null) {
            current.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (current != null) {
            current.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The item switches only when the finger lifts after moving past the touch slop, with
            // no drag-follow, fling or scroll animation, unlike ViewFlow, which moves its views
            // with the finger and snaps to the nearest one.
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setSelection(selected + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
