/*
 * Delivers one page of the house list to a HouseActivateFragment, using the fragment's mPage as
 * the shared page counter. Both outcomes first stop the swipe-refresh spinner. Success refreshes
 * the banner from the response and passes the page's items to setData. Failure clears the data
 * when mPage is 1 and otherwise steps mPage back by one.
 */
package com.jalrarix.rent.ui.fragment

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.HouseModelResponse
import com.jalrarix.rent.beans.RentRefreshAllBean
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.UserConfig
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 首页数据
 */
class HouseListObserver(val fragment: HouseActivateFragment) :
    BaseObserver2<HouseModelResponse>() {


    override fun onError(tResource: Resource<HouseModelResponse>?) {
        fragment.view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false

        if (fragment.mPage == 1) {

            fragment.setData(null)
        } else {
            fragment.mPage--
        }
    }


    override fun onSucess(tResource: Resource<HouseModelResponse>?) {

        fragment.view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
        var list1 = tResource?.data?.data

        var banner: ConvenientBanner<Uri> =
            fragment.view!!.findViewById<View>(R.id.banner) as ConvenientBanner<Uri>

        var list: List<HomeResponse.BannerBean>? = tResource?.data?.banner
        fragment.refreshBanner(banner, list)

        fragment.setData(list1)

        //出租，已生效
        if(fragment.tabParam == "rent" && fragment.stateParam == "1" && "nj" == UserConfig.readCity()){
            // Only for the rent tab, state "1" and city "nj": posts whether the adapter now holds
            // any items. This is read after setData, so it reflects the page just delivered.
            RxBus.getDefault().post(RentRefreshAllBean(fragment.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount != 0))
        }
    }
}
