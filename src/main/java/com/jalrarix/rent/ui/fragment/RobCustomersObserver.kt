/*
 * Opens RobCustomersActivity after a customer lookup succeeds. It passes house_title, district and
 * streetid only when the response reports have_customer equal to "1", and otherwise opens the
 * screen without extras. Errors are ignored, so no screen opens.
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
 * 抢客源
 */
class RobCustomersObserver(val fragment: HouseActivateFragment, context: Context):
    BaseObserver2<AllInfoResponse<GetCustomerResponse>>(context as AppCompatActivity){
    override fun onSucess(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {
        val customerResponse = tResource?.data?.data
        // A null response, or any value other than "1" such as "0", takes the plain branch. Inside
        // this branch the check smart-casts customerResponse to non-null.
        if (customerResponse?.have_customer == "1") {

            // 有客源
            val intent = Intent(fragment.context, RobCustomersActivity::class.java)
            intent.putExtra("house_title", customerResponse.house_title)
            intent.putExtra("district", customerResponse.district)
            intent.putExtra("streetid", customerResponse.streetid)
            // The fragment must still be attached here, since context is read with !!.
            fragment.context!!.startActivity(intent)

        } else {
            // 没有客源
            fragment.context!!.startActivity(
                Intent(
                    fragment.context,
                    RobCustomersActivity::class.java
                )
            )

        }


    }

    override fun onError(tResource: Resource<AllInfoResponse<GetCustomerResponse>>?) {

    }


}
