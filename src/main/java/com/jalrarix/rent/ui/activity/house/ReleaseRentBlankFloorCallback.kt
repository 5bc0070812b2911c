/*
 * Passes the current and all floor strings, unchanged and in that order, to setFloor.
 */
package com.jalrarix.rent.ui.activity.house

class ReleaseRentBlankFloorCallback(private val activity: ReleaseRentActivity) : (String, String) -> Unit {
    override fun invoke(current: String, all: String) {
        activity.setFloor(current, all)
    }
}
