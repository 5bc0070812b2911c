package com.jalrarix.rent.ui.activity.house

class ReleaseRentActivityClickHouseStyle1(private val activity: ReleaseRentActivity) : (String) -> Unit {
    /**
     * The chosen text goes straight to setHouseType, the same as in
     * ReleaseRentActivityClickHouseStyle2.
     */
    override fun invoke(it: String) {
        activity.setHouseType(it)
    }
}
