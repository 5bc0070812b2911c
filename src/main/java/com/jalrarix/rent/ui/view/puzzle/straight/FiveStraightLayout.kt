/*
 * Row shapes for five pieces; theme 16 takes rows[8], 1-3-1, as three rows.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Five pieces; themes 0..16.
 */
class FiveStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(5), intArrayOf(2, 3), intArrayOf(3, 2), intArrayOf(1, 4), intArrayOf(4, 1), intArrayOf(1, 2, 2), intArrayOf(2, 1, 2), intArrayOf(2, 2, 1), intArrayOf(1, 3, 1))
}
