/*
 * Row shapes for eight pieces; theme 3 takes rows[1], 3-2-3, as columns.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Eight pieces; themes 0..10.
 */
class EightStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(4, 4), intArrayOf(3, 2, 3), intArrayOf(2, 3, 3), intArrayOf(3, 3, 2), intArrayOf(2, 2, 2, 2), intArrayOf(1, 3, 4))
}
