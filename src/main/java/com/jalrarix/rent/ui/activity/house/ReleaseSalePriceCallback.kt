package com.jalrarix.rent.ui.activity.house

/**
 * No-op callback with no state, so one shared object instance serves every caller.
 */
object ReleaseSalePriceCallback : () -> Unit {
    override fun invoke() {
        // No action required.
    }
}
