/*
 * Turns a confirm click into one call of ReleaseViewModel.handleConfirmBuildingRoomClick, and
 * keeps no state beyond the seven values it was built with.
 */
package com.jalrarix.rent.viewmodel

import android.view.View
import android.widget.TextView
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment

/**
 * Delegates to ReleaseViewModel.handleConfirmBuildingRoomClick. The action sheet fragment and list
 * are captured at construction and retained with the listener.
 */
class ReleaseViewModelConfirmBuildingRoomListener(val tvBuilding: TextView,
                              val fragment: CustomActionSheetFragment,
                              val tvUnit: TextView,
                              val tvRoom: TextView,
                              val list: List<*>,
                              val activity: ReleaseSaleActivity,
                              val textView: TextView): View.OnClickListener {
    /**
     * A null v throws on entry, because the parameter is declared non-null.
     */
    override fun onClick(v: View) {
        // list is star-projected, so the handler gets its items untyped; the clicked view is
        // passed last.
        ReleaseViewModel.handleConfirmBuildingRoomClick(tvBuilding, fragment, tvUnit, tvRoom, list, activity, textView, v)
    }
}
