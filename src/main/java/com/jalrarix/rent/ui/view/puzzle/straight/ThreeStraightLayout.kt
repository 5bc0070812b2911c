/*
 * Row shapes for three pieces; theme 1 turns rows[0], a row of three, into a column.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Three pieces; themes 0..5.
 */
class ThreeStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(3), intArrayOf(1, 2), intArrayOf(2, 1))
}
