/*
 * Carries a single show flag as a string rather than a Boolean, so callers compare its text.
 */
package com.jalrarix.rent.beans

data class CollectHouseAuth(
    /**
     * 是否显示收房入口
     */
    val is_show: String
)
