/*
 * Immutable data holder with a show flag plus target_url and appid strings.
 */
package com.jalrarix.rent.beans

data class ShowHouseInfoCard(
    val show: Boolean,
    val target_url: String,
    val appid: String
)
