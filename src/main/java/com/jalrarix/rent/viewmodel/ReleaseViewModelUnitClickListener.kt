/*
 * Turns a click on a unit cell into one call of ReleaseViewModel's static handleUnitClick, and
 * keeps no state beyond the thirteen values it was built with.
 */
package com.jalrarix.rent.viewmodel

import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.jalrarix.rent.beans.UnitBean
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity

/**
 * Forwards the click to ReleaseViewModel.handleUnitClick with the views captured at construction.
 * All logic lives there, and the views stay referenced while this listener is attached.
 */
class ReleaseViewModelUnitClickListener(val tvUnit: TextView,
                              val layoutUnit: GridLayout,
                              val text: TextView,
                              val unitBean: UnitBean,
                              val tvRoom: TextView,
                              val model: ReleaseViewModel,
                              val activity: ReleaseSaleActivity,
                              val tvBuilding: TextView,
                              val viewBuildingGreen: View,
                              val viewUnitGreen: View,
                              val viewRoomGreen: View,
                              val layoutBuilding: GridLayout,
                              val layoutRoom: GridLayout): View.OnClickListener {
    /**
     * v is declared non-null in Kotlin, so a null view would throw on entry, before the handler
     * runs.
     */
    override fun onClick(v: View) {
        // The argument order differs from the building listener's: the unit views come first and
        // tvBuilding follows activity; the clicked view is appended last.
        ReleaseViewModel.handleUnitClick(tvUnit, layoutUnit, text, unitBean, tvRoom, model, activity, tvBuilding, viewBuildingGreen, viewUnitGreen, viewRoomGreen, layoutBuilding, layoutRoom, v)
    }
}
