package com.jalrarix.rent.ui.activity.house

class ReleaseRentActivityClickHouseFloor2(private val activity: ReleaseRentActivity) : (String, String) -> Unit {
    /**
     * Same as ReleaseRentActivityClickHouseFloor1: both values go straight to setFloor.
     */
    override fun invoke(current: String, all: String) {
        activity.setFloor(current, all)
    }
}
