package com.jalrarix.rent.ui.activity.house

class ReleaseRentActivityClickHouseStyle2(private val activity: ReleaseRentActivity) : (String) -> Unit {
    /**
     * The chosen text goes straight to setHouseType, the same as in
     * ReleaseRentActivityClickHouseStyle1.
     */
    override fun invoke(it: String) {
        activity.setHouseType(it)
    }
}
