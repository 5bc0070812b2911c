/*
 * Passes a chosen house type string straight to the activity's setHouseType.
 */
package com.jalrarix.rent.ui.activity.house

class ReleaseSaleHouseTypeFallbackCallback(val activity: ReleaseSaleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.setHouseType(it)
    }

}
