/*
 * Row shapes for four pieces; theme 5 takes rows[2], 1-3, as columns.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Four pieces; themes 0..7.
 */
class FourStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(4), intArrayOf(2, 2), intArrayOf(1, 3), intArrayOf(3, 1))
}
