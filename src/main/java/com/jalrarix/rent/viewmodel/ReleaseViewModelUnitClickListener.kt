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
class ReleaseViewModelUnitClickListener(val textView: TextView,
                              val gridLayout: GridLayout,
                              val textView2: TextView,
                              val bean: UnitBean,
                              val textView4: TextView,
                              val model: ReleaseViewModel,
                              val activity: ReleaseSaleActivity,
                              val textView7: TextView,
                              val view8: View,
                              val view9: View,
                              val view10: View,
                              val gridLayout11: GridLayout,
                              val gridLayout12: GridLayout): View.OnClickListener {
    override fun onClick(v: View) {
        ReleaseViewModel.handleUnitClick(textView, gridLayout, textView2, bean, textView4, model, activity, textView7, view8, view9, view10, gridLayout11, gridLayout12, v)
    }
}
