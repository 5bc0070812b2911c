// Stand-in for PuzzleView's Line (com.xiaopo.flying:puzzle, not served): only the direction of a
// dividing line.
package com.xiaopo.flying.puzzle;

public interface Line {
    enum Direction {
        HORIZONTAL, VERTICAL
    }
}
