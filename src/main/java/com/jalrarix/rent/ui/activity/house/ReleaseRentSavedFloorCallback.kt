/*
 * Like the blank-floor callback, hands current and all floor strings straight to setFloor.
 */
package com.jalrarix.rent.ui.activity.house

class ReleaseRentSavedFloorCallback(private val activity: ReleaseRentActivity) : (String, String) -> Unit {
    override fun invoke(current: String, all: String) {
        activity.setFloor(current, all)
    }
}
