/*
 * Turns a successful block-list response into the block filter popup on the fragment. The response
 * replaces the fragment's blockTagModel. A summary entry is placed in front of it, and
 * FilterManager builds the popup from that list and the fragment's blockIds. State is shared with
 * the fragment through popupWindow2, mCurrentFilter and the mask view: opening sets the filter to
 * "2" and shows the mask, and the dismiss listener clears all three.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.FilterManager
import com.lanberen.commonlibrary.network.other.Resource

class BlockListObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<MutableList<GetBlockResponse>>(context as HouseManageActivity) {

    override fun onSucess(tResource: Resource<MutableList<GetBlockResponse>>?) {
        tResource?.data?.let {
            // Clearing before addAll makes each response replace the earlier list rather than add
            // to it.
            fragment.blockTagModel.clear()
            fragment.blockTagModel.addAll(it)
            // The size is checked before the summary entry is added, so an empty response leaves
            // the list empty and opens no popup.
            if (fragment.blockTagModel.size > 0) {
                fragment.requireView().findViewById<View>(R.id.mask).visibility = View.VISIBLE
                // 处理展示
                val regionTagData = GetBlockResponse().apply {
                    streetid = ""
                    plate_name = "不限"
                    // The row's count is the sum over all blocks, so blocks with counts 3 and 5
                    // give 8.
                    plate_total_count = fragment.blockTagModel.map { m ->
                        m.plate_total_count
                    }.sum()
                    block = null
                }
                // Inserting at index 0 puts the summary row first in the popup.
                fragment.blockTagModel.add(0, regionTagData)
                val tv = fragment.requireView().findViewById<TextView>(R.id.tv_choose2)
                val iv = fragment.requireView().findViewById<ImageView>(R.id.iv_choose2)
                fragment.setPopOpenState(tv, iv)
                fragment.popupWindow2 = FilterManager.showFilterBlockPop(fragment.context!!, fragment.requireView().findViewById<LinearLayout>(R.id.layout_choose2) as View, fragment.blockTagModel, fragment.blockIds, fragment)
                // Dismissing undoes the open state: it resets the header, drops the popup
                // reference, resets mCurrentFilter to "0" and hides the mask.
                fragment.popupWindow2?.setOnDismissListener {
                    fragment.setPopCloseState("2")
                    fragment.popupWindow2 = null
                    fragment.mCurrentFilter = "0"
                    fragment.requireView().findViewById<View>(R.id.mask).visibility = View.GONE
                }
                fragment.mCurrentFilter = "2"
            }
        }
    }

    override fun onError(tResource: Resource<MutableList<GetBlockResponse>>?) {
    }

}
