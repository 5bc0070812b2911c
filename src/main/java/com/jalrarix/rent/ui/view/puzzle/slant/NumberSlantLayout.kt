package com.jalrarix.rent.ui.view.puzzle.slant

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout

/**
 * A slant puzzle layout in one of its themes.
 */
abstract class NumberSlantLayout(val theme: Int) : SlantPuzzleLayout()
