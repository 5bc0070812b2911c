/*
 * On success, starts RobCustomersActivity from HouseActivateFragment. It adds house_title,
 * district and streetid only when have_customer is "1", and onError adds nothing.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.GetCustomerResponse
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 获取客源：打开抢客源页面；有匹配客源（have_customer "1"）时带上房源标题、区域和街道
 */
class GetCustomerObserver(private val fragment: HouseActivateFragment, context: Context) :
    BaseObserver2<AllInfoResponse<GetCustomerResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {
        // The intent uses the fragment's context. The context passed to the constructor goes only
        // to BaseObserver2 and must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        val intent = Intent(fragment.requireContext(), RobCustomersActivity::class.java)
        // Any other value, or a missing body, opens the screen with no extras.
        tResource?.data?.data?.takeIf { it.have_customer == "1" }?.let {
            intent.putExtra("house_title", it.house_title)
            intent.putExtra("district", it.district)
            intent.putExtra("streetid", it.streetid)
        }
        fragment.startActivity(intent)
    }

    override fun onError(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {
    }
}
