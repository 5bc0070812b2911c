/*
 * Pops up CouponDialogFragment, tagged "coupon", when the coupon response has a positive num.
 * Errors are silently ignored.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.Resource

class CouponAdvObserver(val activity: HouseDetailNewActivity): BaseObserver2<CouponAdvResponse>() {
    override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
        // num is parsed as an int, so a non-numeric value throws here. For example, "0" or "-1"
        // shows nothing, and "2" shows the dialog.
        if(tResource?.data!=null && Integer.parseInt(tResource.data!!.num)>0){
            CouponDialogFragment.getInstance(tResource.data).show(activity, "coupon")
        }
    }

    override fun onError(tResource: Resource<CouponAdvResponse>?) {
    }
}
