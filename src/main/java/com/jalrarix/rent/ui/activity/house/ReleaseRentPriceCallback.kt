package com.jalrarix.rent.ui.activity.house

/**
 * Invoking this singleton action has no effect.
 */
object ReleaseRentPriceCallback : () -> Unit {
    override fun invoke() {
    }
}
