/*
 * GridView that reports the full height of all its rows instead of scrolling, for use inside a
 * scrolling parent.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView
 */
public class CustomGridView extends GridView {
  
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public CustomGridView(Context context) {
        super(context);
    }
 
    public CustomGridView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }
 
    /**
     * 不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold.
        // AT_MOST with that size lets GridView measure every row and take their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
