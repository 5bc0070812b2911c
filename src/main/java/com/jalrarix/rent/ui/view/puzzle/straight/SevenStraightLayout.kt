/*
 * Row shapes for seven pieces; theme 4 takes rows[2], 2-3-2, as rows.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Seven pieces; themes 0..8.
 */
class SevenStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(3, 4), intArrayOf(4, 3), intArrayOf(2, 3, 2), intArrayOf(3, 1, 3), intArrayOf(1, 3, 3))
}
