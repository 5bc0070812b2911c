package com.jalrarix.rent.ui.activity.house

class ReleaseRentFloorFallbackCallback(private val activity: ReleaseRentActivity) : (String, String) -> Unit {
    /**
     * Same as ReleaseRentSavedFloorCallback: both values go straight to setFloor.
     */
    override fun invoke(current: String, all: String) {
        activity.setFloor(current, all)
    }
}
