// Stand-in for PuzzleView's SquarePuzzleView (com.xiaopo.flying:puzzle, not served): a PuzzleView
// that is as tall as it is wide.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // an unbounded side (e.g. in a horizontal list) follows the bounded one
        int size = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? h
                : MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, h);
        setMeasuredDimension(size, size);
    }
}
