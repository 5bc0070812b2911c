/*
 * Returns a new, empty mutable list of coupon activity beans each time it is invoked.
 */
package com.jalrarix.rent.ui.activity.popularize

import com.jalrarix.rent.beans.CouponActivityListResponse

internal object PopularizeActivityCouponListBeansInitializer : () -> ArrayList<CouponActivityListResponse.CptActivityListBean> {
    override fun invoke(): ArrayList<CouponActivityListResponse.CptActivityListBean> {
        return arrayListOf()
    }
}
