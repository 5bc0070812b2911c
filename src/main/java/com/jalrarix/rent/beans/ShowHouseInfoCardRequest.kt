/*
 * Immutable request body carrying only accid; data-class equality compares that single field.
 */
package com.jalrarix.rent.beans

data class ShowHouseInfoCardRequest(
    val accid: String
)
