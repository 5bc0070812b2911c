/*
 * Forwards a picked current floor and total floor count to the activity's setFloor.
 */
package com.jalrarix.rent.ui.activity.house

class ReleaseSaleFloorFallbackCallback(val activity: ReleaseSaleActivity) : (String, String) -> Unit {
    override fun invoke(current: String, all: String) {
        activity.setFloor(current, all)
    }

}
