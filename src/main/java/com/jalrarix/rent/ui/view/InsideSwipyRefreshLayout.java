/*
 * Refresh layout that stops intercepting a touch gesture once it becomes mainly horizontal,
 * leaving it to a horizontally scrolling child such as a ViewPager. The decision is kept in
 * mIsVpDragger for the rest of the gesture and cleared on the next down, up or cancel.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class InsideSwipyRefreshLayout extends SwipyRefreshLayout {

    private float startY;

    private float startX;
    // 记录viewPager是否拖动
    private boolean mIsVpDragger;
    private final int mTouchSlop;

    public InsideSwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the smallest move, in pixels, that the platform treats as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 如果down事件,记录x,y坐标
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example with slop 8: a move of 30 across and 10 down is horizontal, so this
                // gesture is no longer intercepted. A move of 5 across stays with the refresh
                // logic.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
