package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.ReleaseViewModel

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {
    private var houseDetailResponse: GetHouseDetailResponse? = null
    private lateinit var viewModel: ReleaseViewModel

    // Registers this activity as the observer of each response the view model exposes
    private fun observeData() {
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and drops them at destroy; a null response is skipped.
        viewModel.houseDetailResponse?.observe(this) { }
        viewModel.publishRentResponse?.observe(this) { }
        viewModel.checkPriceResponse?.observe(this) { }
        viewModel.getUnionBrandResponse?.observe(this) { }
        viewModel.getUnionBrandToShowResponse?.observe(this) { }
    }

    companion object {
        /**
         * The activity is passed in because the companion object has no instance of its own.
         */
        private fun getHouseDetailLambda(activity: ReleaseRentActivity) {
            activity.setHouseDetail()
        }
    }
}
