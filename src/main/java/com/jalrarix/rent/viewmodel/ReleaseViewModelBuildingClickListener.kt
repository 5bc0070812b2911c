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
class ReleaseViewModelBuildingClickListener(val textView: TextView,
                              val gridLayout: GridLayout,
                              val textView2: TextView,
                              val bean: BuildBean,
                              val textView4: TextView,
                              val textView5: TextView,
                              val model: ReleaseViewModel,
                              val activity: ReleaseSaleActivity,
                              val view8: View,
                              val view9: View,
                              val view10: View,
                              val gridLayout11: GridLayout,
                              val gridLayout12: GridLayout): View.OnClickListener {
    override fun onClick(v: View) {
        ReleaseViewModel.handleBuildingClick(textView, gridLayout, textView2, bean, textView4, textView5, model, activity, view8, view9, view10, gridLayout11, gridLayout12, v)
    }
}
