package com.jalrarix.rent.ui.view.puzzle.slant

import com.xiaopo.flying.puzzle.Line

/**
 * Three pieces: one slanted line across the whole, then the piece before it (even themes) or after
 * it (odd themes) cut again the other way; themes 4 and 5 cut the first line nearer the start.
 */
class ThreeSlantLayout(theme: Int) : NumberSlantLayout(theme) {
    override fun layout() {
        val across = theme / 2 % 2 == 0
        val at = if (theme < 4) 0.5f else 0.35f
        addLine(0, if (across) Line.Direction.HORIZONTAL else Line.Direction.VERTICAL, at + 0.1f, at - 0.1f)
        addLine(theme % 2, if (across) Line.Direction.VERTICAL else Line.Direction.HORIZONTAL, 0.4f, 0.6f)
    }
}
