package com.jalrarix.rent.ui.view.puzzle.straight

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout

/**
 * A straight puzzle layout in one of its themes. Theme t lays the pieces out in the rows of
 * rows[t / 2] (pieces per row, rows of equal height); an odd theme turns the rows into columns.
 */
abstract class NumberStraightLayout(val theme: Int) : StraightPuzzleLayout() {
    protected abstract val rows: Array<IntArray>

    override fun layout() {
        val r = rows[theme / 2]
        val across = theme % 2 == 1
        if (r.size > 1) cutAreaEqualPart(0, if (across) 0 else r.size - 1, if (across) r.size - 1 else 0)
        // the last row first, so the rows before it keep their places in the reading order
        for (i in r.indices.reversed()) {
            if (r[i] > 1) cutAreaEqualPart(i, if (across) r[i] - 1 else 0, if (across) 0 else r[i] - 1)
        }
    }
}
