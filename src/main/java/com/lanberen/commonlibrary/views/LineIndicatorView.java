/*
 * Draws a row of equal bars, one per page, with the bar at currentPosition in a different colour
 * from the rest. Setting the count requests a new layout because the wanted width depends on it.
 * Setting the position only redraws.
 */
package com.lanberen.commonlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator: one short bar a page in a row, the current page's bar coloured.
 */
public class LineIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int indicatorNums;
    private int currentPosition;

    public LineIndicatorView(Context context) {
        this(context, null);
    }

    public LineIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorNums(int indicatorNums) {
        this.indicatorNums = indicatorNums;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16dp per page and 2dp of height, within the parent's limits: 5 pages at density
        // 2 want 160 by 4 px.
        int width = (int) (indicatorNums * 16 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (2 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorNums <= 0) {
            return;
        }
        // Each page gets an equal slot with 4dp taken off, half on each side: 160 px for 5 pages
        // gives slots of 32, and at density 2 bar 0 spans 4 to 28.
        float slot = (float) getWidth() / indicatorNums;
        float gap = 4 * density;
        for (int i = 0; i < indicatorNums; i++) {
            // A position outside 0 to indicatorNums-1 leaves every bar in the plain colour.
            paint.setColor(i == currentPosition ? Color.parseColor("#FF5C35") : Color.parseColor("#DDDDDD"));
            canvas.drawRect(i * slot + gap / 2, 0, (i + 1) * slot - gap / 2, getHeight(), paint);
        }
    }
}
