/*
 * Immutable record wrapping one Long value, left_time, compared by value.
 */
package com.jalrarix.rent.beans

data class NextBidTime(
    val left_time: Long
)
