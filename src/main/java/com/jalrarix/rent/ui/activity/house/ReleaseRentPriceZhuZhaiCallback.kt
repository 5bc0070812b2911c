package com.jalrarix.rent.ui.activity.house

/**
 * A stateless singleton action whose invoke does nothing.
 */
object ReleaseRentPriceZhuZhaiCallback : () -> Unit {
    override fun invoke() {
    }
}
