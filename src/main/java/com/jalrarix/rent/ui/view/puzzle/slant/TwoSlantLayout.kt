package com.jalrarix.rent.ui.view.puzzle.slant

import com.xiaopo.flying.puzzle.Line

/**
 * Two pieces divided by one slanted line, across (theme 0) or down (theme 1).
 */
class TwoSlantLayout(theme: Int) : NumberSlantLayout(theme) {
    override fun layout() {
        addLine(0, if (theme == 0) Line.Direction.HORIZONTAL else Line.Direction.VERTICAL, 0.56f, 0.44f)
    }
}
