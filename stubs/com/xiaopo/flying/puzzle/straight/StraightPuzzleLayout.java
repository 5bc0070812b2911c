// Stand-in for PuzzleView's StraightPuzzleLayout (com.xiaopo.flying:puzzle, not served): the base
// of the app's puzzle layouts. layout() cuts the whole area with addLine and cutAreaEqualPart, once,
// on first use; areas are kept in reading order (top to bottom, then left to right).
package com.xiaopo.flying.puzzle.straight;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class StraightPuzzleLayout implements PuzzleLayout {
    private final List<RectF> areas = new ArrayList<>();

    public abstract void layout();

    private List<RectF> areas() {
        if (areas.isEmpty()) {
            areas.add(new RectF(0, 0, 1, 1));
            layout();
        }
        return areas;
    }

    @Override
    public int getAreaCount() {
        return areas().size();
    }

    @Override
    public RectF getArea(int index) {
        return areas().get(index);
    }

    /** Splits area {@code position} in two at {@code ratio} of its height (HORIZONTAL) or width. */
    protected void addLine(int position, Line.Direction direction, float ratio) {
        cut(position, direction == Line.Direction.HORIZONTAL ? 1 : 2, direction == Line.Direction.HORIZONTAL ? 2 : 1, ratio);
    }

    /** Cuts area {@code position} into (hSize + 1) rows by (vSize + 1) equal columns. */
    protected void cutAreaEqualPart(int position, int hSize, int vSize) {
        cut(position, vSize + 1, hSize + 1, -1);
    }

    private void cut(int position, int columns, int rows, float ratio) {
        RectF area = areas.remove(position);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                areas.add(new RectF(area.left + edge(c, columns, ratio) * area.width(),
                        area.top + edge(r, rows, ratio) * area.height(),
                        area.left + edge(c + 1, columns, ratio) * area.width(),
                        area.top + edge(r + 1, rows, ratio) * area.height()));
            }
        }
        areas.sort((a, b) -> a.top != b.top ? Float.compare(a.top, b.top) : Float.compare(a.left, b.left));
    }

    /** Where cut {@code i} of {@code n} lies: at the ratio of a two-way cut, else at equal parts. */
    private static float edge(int i, int n, float ratio) {
        return i == 0 ? 0 : i == n ? 1 : ratio >= 0 ? ratio : (float) i / n;
    }
}
