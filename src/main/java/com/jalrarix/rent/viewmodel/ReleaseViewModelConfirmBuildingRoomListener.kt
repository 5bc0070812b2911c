package com.jalrarix.rent.viewmodel

import android.view.View
import android.widget.TextView
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment

/**
 * Delegates to ReleaseViewModel.handleConfirmBuildingRoomClick. The action sheet fragment and list
 * are captured at construction and retained with the listener.
 */
class ReleaseViewModelConfirmBuildingRoomListener(val textView: TextView,
                              val fragment: CustomActionSheetFragment,
                              val textView2: TextView,
                              val textView3: TextView,
                              val list: List<*>,
                              val activity: ReleaseSaleActivity,
                              val textView6: TextView): View.OnClickListener {
    override fun onClick(v: View) {
        ReleaseViewModel.handleConfirmBuildingRoomClick(textView, fragment, textView2, textView3, list, activity, textView6, v)
    }
}
