/*
 * Row shapes for six pieces, each adding to six; theme 13 takes rows[6], 1-2-3, as columns.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Six pieces; themes 0..12.
 */
class SixStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(3, 3), intArrayOf(2, 4), intArrayOf(4, 2), intArrayOf(1, 5), intArrayOf(5, 1), intArrayOf(2, 2, 2), intArrayOf(1, 2, 3))
}
