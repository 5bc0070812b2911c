package com.jalrarix.rent.ui.activity.house

/**
 * This has no state and does nothing, so one shared object serves every caller.
 */
object ReleaseRentActivityClickHousePrice1 : () -> Unit {
    override fun invoke() {
    }
}
