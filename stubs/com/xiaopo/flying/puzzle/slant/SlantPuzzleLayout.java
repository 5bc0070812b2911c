// Stand-in for PuzzleView's SlantPuzzleLayout (com.xiaopo.flying:puzzle, not served): areas cut by
// slanted lines. The stand-in's areas are rectangles, so a line running from startRatio to endRatio
// of the area is cut straight at their mean.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

public abstract class SlantPuzzleLayout extends StraightPuzzleLayout {
    protected void addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        addLine(position, direction, (startRatio + endRatio) / 2);
    }
}
