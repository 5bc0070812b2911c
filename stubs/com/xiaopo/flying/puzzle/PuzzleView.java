// Stand-in for PuzzleView (com.xiaopo.flying:puzzle, not served): draws its pieces (bitmaps,
// centre-cropped) into the areas of its PuzzleLayout, in order, with optional dividing and outer
// lines. When touch is enabled a tap selects an area, outlined in the selected-line colour.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> pieces = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.BLACK;
    private float piecePadding;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private int selected = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        selected = -1;
        invalidate();
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(bitmap);
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        invalidate();
    }

    /** Pieces are not resized here, so there are no handle bars to colour. */
    public void setHandleBarColor(int color) {
    }

    /** Pieces are not moved here, so there is nothing to animate. */
    public void setAnimateDuration(int duration) {
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /** Drops the selection, e.g. before the puzzle is drawn into a bitmap. */
    public void clearHandling() {
        selected = -1;
        invalidate();
    }

    private RectF areaRect(int index) {
        RectF f = puzzleLayout.getArea(index);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return new RectF(getPaddingLeft() + f.left * w, getPaddingTop() + f.top * h,
                getPaddingLeft() + f.right * w, getPaddingTop() + f.bottom * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            RectF area = areaRect(i);
            if (i < pieces.size()) {
                RectF dst = new RectF(area);
                dst.inset(piecePadding, piecePadding);
                Bitmap bitmap = pieces.get(i);
                float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(dst.centerX() - bitmap.getWidth() * scale / 2,
                        dst.centerY() - bitmap.getHeight() * scale / 2);
                canvas.save();
                canvas.clipRect(dst);
                canvas.drawBitmap(bitmap, matrix, null);
                canvas.restore();
            }
            if (needDrawLine || i == selected) {
                linePaint.setColor(i == selected ? selectedLineColor : lineColor);
                canvas.drawRect(area, linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), linePaint);
        }
    }

    /**
     * A touch here only picks the area under the finger for the selected outline; unlike
     * PuzzleView, pieces cannot be dragged, zoomed or swapped, and the dividing lines cannot be
     * moved.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selected = -1;
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                if (areaRect(i).contains(event.getX(), event.getY())) {
                    selected = i;
                }
            }
            invalidate();
        }
        return true;
    }
}
