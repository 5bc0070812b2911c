package com.jalrarix.rent.ui.activity.house

class ReleaseRentHouseTypeFallbackCallback(private val activity: ReleaseRentActivity) : (String) -> Unit {
    /**
     * The chosen text goes straight to setHouseType, the same as in
     * ReleaseRentSavedHouseTypeCallback.
     */
    override fun invoke(it: String) {
        activity.setHouseType(it)
    }
}
