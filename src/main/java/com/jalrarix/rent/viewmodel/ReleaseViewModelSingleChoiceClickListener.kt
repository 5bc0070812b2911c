package com.jalrarix.rent.viewmodel

import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import kotlin.jvm.internal.Ref

/**
 * The IntRef is shared, so changes made by handleSingleChoiceClick are seen by every listener
 * holding it.
 */
class ReleaseViewModelSingleChoiceClickListener(val current: Ref.IntRef,
                              val list: List<String>,
                              val layout: GridLayout,
                              val textView: TextView,
                              val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        ReleaseViewModel.handleSingleChoiceClick(current, list, layout, textView, index, v)
    }
}
