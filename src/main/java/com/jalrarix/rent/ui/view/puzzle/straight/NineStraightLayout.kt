/*
 * Row shapes for nine pieces; theme 6 takes rows[3], four over five.
 */
package com.jalrarix.rent.ui.view.puzzle.straight

/**
 * Nine pieces; themes 0..7.
 */
class NineStraightLayout(theme: Int) : NumberStraightLayout(theme) {
    override val rows = arrayOf(intArrayOf(3, 3, 3), intArrayOf(4, 1, 4), intArrayOf(2, 3, 4), intArrayOf(4, 5))
}
