// Stand-in for android-wheel's WheelView (kankan.wheel, copied and extended source in the original
// app, not served): shows the visible items around the current one, which is drawn strongest;
// dragging up or down moves the current item one row at a time and tells the listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private float lastY;
    private boolean scrolling;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // An index outside 0..count-1 is clamped to the nearest end here, so the current item
        // still changes and listeners hear of it; android-wheel's WheelView, when not cyclic,
        // ignores such an index and leaves the current item as it is.
        index = Math.max(0, Math.min(index, count() - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, currentItem);
        }
    }

    /** The adapter's item at the current position, or null when the wheel is empty. */
    public Object getSelectedItem() {
        return count() == 0 ? null : adapter.getItemByIndex(currentItem);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void showItems() {
        removeAllViews();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = i >= 0 && i < count() ? adapter.getItem(i, null, this) : new View(getContext());
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = (float) getHeight() / Math.max(1, getChildCount());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only whole rows are taken from the drag, and the wheel jumps a row at a time
                // with no fling or smooth scroll, unlike android-wheel, which scrolls smoothly,
                // flings and then settles on an item.
                int rows = (int) ((lastY - event.getY()) / rowHeight);
                if (rows != 0) {
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                            l.onScrollingStarted(this);
                        }
                    }
                    lastY -= rows * rowHeight;
                    setCurrentItem(currentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
