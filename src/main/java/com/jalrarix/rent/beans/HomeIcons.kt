/*
 * Immutable home section that pairs a title with its list of Icon entries.
 */
package com.jalrarix.rent.beans

data class HomeIcons(
    val title: String,
    val icons: List<Icon>
)
