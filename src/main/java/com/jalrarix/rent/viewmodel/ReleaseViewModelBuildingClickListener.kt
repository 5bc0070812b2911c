/*
 * Turns a click on a building cell into one call of ReleaseViewModel's static handleBuildingClick,
 * and keeps no state beyond the thirteen values it was built with.
 */
package com.jalrarix.rent.viewmodel

import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity

/**
 * Forwards the click to ReleaseViewModel.handleBuildingClick along with every view captured at
 * construction. This listener holds those views for as long as it stays attached.
 */
class ReleaseViewModelBuildingClickListener(val tvBuilding: TextView,
                              val layoutBuilding: GridLayout,
                              val text: TextView,
                              val buildBean: BuildBean,
                              val tvUnit: TextView,
                              val tvRoom: TextView,
                              val model: ReleaseViewModel,
                              val activity: ReleaseSaleActivity,
                              val viewBuildingGreen: View,
                              val viewUnitGreen: View,
                              val viewRoomGreen: View,
                              val layoutUnit: GridLayout,
                              val layoutRoom: GridLayout): View.OnClickListener {
    /**
     * v is declared non-null in Kotlin, so a null view from the platform would throw on entry,
     * before the handler runs.
     */
    override fun onClick(v: View) {
        // The clicked view goes last, after the constructor values in their declared order;
        // several of them share a type, so swapped arguments would still compile.
        ReleaseViewModel.handleBuildingClick(tvBuilding, layoutBuilding, text, buildBean, tvUnit, tvRoom, model, activity, viewBuildingGreen, viewUnitGreen, viewRoomGreen, layoutUnit, layoutRoom, v)
    }
}
