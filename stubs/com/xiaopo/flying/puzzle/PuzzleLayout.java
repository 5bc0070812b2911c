// Stand-in for PuzzleView's PuzzleLayout (com.xiaopo.flying:puzzle, not served): how a puzzle is
// cut into areas. Areas are given as fractions (0..1) of the puzzle's bounds.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public interface PuzzleLayout {
    int getAreaCount();

    RectF getArea(int index);
}
