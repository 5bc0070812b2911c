package com.lanberen.commonlibrary.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: drag or fling it, and it settles with one item in the middle, the
 * selected one. It wraps round from the last item to the first unless setNotLoop() was called.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private float textSize = 16;
    private int centerTextColor = Color.parseColor("#333333");
    private int outerTextColor = Color.parseColor("#AFAFAF");
    private int dividerColor = Color.parseColor("#E5E5E5");
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int initPosition;
    /** The scroll, in items: the item at the middle is round(position). */
    private float position;
    private int lastSelected = -1;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        paddingTop = paddingBottom = padding;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                position = clamp(position + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int height = itemHeight();
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : (items.size() - 1) * height;
                scroller.fling(0, (int) (position * height), 0, (int) -velocityY, 0, 0, min, max);
                invalidate();
                return true;
            }
        });
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    /** The wheel stops at its first and last item instead of wrapping round. */
    public void setNotLoop() {
        loop = false;
        position = clamp(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Space around each item's text, in pixels. */
    public void setViewPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        requestLayout();
    }

    /** In sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public int getCenterTextColor() {
        return centerTextColor;
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        invalidate();
    }

    public int getOuterTextColor() {
        return outerTextColor;
    }

    public void setOuterTextColor(int outerTextColor) {
        this.outerTextColor = outerTextColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public int getInitPosition() {
        return initPosition;
    }

    /** Puts this item in the middle. */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        scroller.forceFinished(true);
        position = clamp(initPosition);
        lastSelected = getSelectedItem();
        invalidate();
    }

    /** The index of the item in the middle, -1 when there are no items. */
    public int getSelectedItem() {
        return items.isEmpty() ? -1 : index(Math.round(position));
    }

    private int index(int i) {
        int size = items.size();
        return ((i % size) + size) % size;
    }

    private float clamp(float p) {
        return loop || items.isEmpty() ? p : Math.max(0, Math.min(items.size() - 1, p));
    }

    private int itemHeight() {
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent) + paddingTop + paddingBottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight();
        float width = 0;
        for (String item : items) {
            width = Math.max(width, paint.measureText(item == null ? "" : item));
        }
        setMeasuredDimension(resolveSize((int) width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(height * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = clamp((float) scroller.getCurrY() / itemHeight());
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /** Moves the nearest item to the middle, then tells the listener if the selection changed. */
    private void settle() {
        int height = itemHeight();
        int from = (int) (position * height);
        int to = Math.round(position) * height;
        if (from != to) {
            scroller.startScroll(0, from, 0, to - from, 200);
            invalidate();
            return;
        }
        position = Math.round(position);
        int selected = getSelectedItem();
        if (selected != lastSelected) {
            lastSelected = selected;
            if (listener != null && selected >= 0) {
                listener.onItemSelected(selected);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        int height = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, paint);
        canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!loop && (i < 0 || i >= items.size())) {
                continue;
            }
            float y = centerY + (i - position) * height;
            paint.setColor(Math.abs(i - position) < 0.5f ? centerTextColor : outerTextColor);
            String text = items.get(index(i));
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }
}
