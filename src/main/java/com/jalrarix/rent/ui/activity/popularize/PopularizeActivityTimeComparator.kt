/*
 * Orders Long values ascending. A null argument makes compare throw.
 */
package com.jalrarix.rent.ui.activity.popularize

import java.util.Comparator

internal class PopularizeActivityTimeComparator : Comparator<Long> {
    override fun compare(o1: Long?, o2: Long?): Int {
        return when {
            o1!! < o2!! -> -1
            o1 == o2 -> 0
            else -> 1
        }
    }
}
