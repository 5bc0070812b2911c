/*
 * Handles the customer lookup from the house detail page. Whatever the response holds, it opens
 * RobCustomersActivity. Failures are ignored.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import com.jalrarix.rent.beans.GetCustomerResponse
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * The detail activity serves both as the observer's base context and as the context for starting
 * the next screen.
 */
class GetCustomerObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoResponse<GetCustomerResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {
        // This is null when the resource, its wrapper or the inner data is missing, which leads to
        // the else branch.
        val customerModel = tResource?.data?.data
        // Title, district and street id are passed on only when have_customer is "1". A missing
        // response or any other value opens RobCustomersActivity with no extras.
        if (customerModel?.have_customer == "1") {
            val intent = Intent(activity, RobCustomersActivity::class.java)
            val houseTitle = customerModel.house_title
            val district = customerModel.district
            val streetid = customerModel.streetid
            intent.putExtra("house_title", houseTitle)
            intent.putExtra("district", district)
            intent.putExtra("streetid", streetid)
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent(activity, RobCustomersActivity::class.java))
        }
    }

    /**
     * A failed lookup opens nothing.
     */
    override fun onError(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {
    }
}
