package com.jalrarix.rent.ui.view.puzzle.straight

import com.xiaopo.flying.puzzle.Line

/**
 * Two pieces, one above the other (even themes) or side by side (odd themes), cut at a half, a
 * third or two thirds; themes 0..5.
 */
class TwoStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(1, 1))

    override fun layout() {
        addLine(0, if (theme % 2 == 0) Line.Direction.HORIZONTAL else Line.Direction.VERTICAL, floatArrayOf(1 / 2f, 1 / 3f, 2 / 3f)[theme / 2])
    }
}
