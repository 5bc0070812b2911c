package com.jalrarix.rent.ui.activity.house

class ReleaseRentSavedHouseTypeCallback(private val activity: ReleaseRentActivity) : (String) -> Unit {
    /**
     * The chosen text goes straight to setHouseType, the same as in
     * ReleaseRentHouseTypeFallbackCallback.
     */
    override fun invoke(it: String) {
        activity.setHouseType(it)
    }
}
