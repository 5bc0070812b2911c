package com.lanberen.nimlibrary.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list with a LinearLayoutManager.
 */
class RecyclerViewUtils(private val recyclerView: RecyclerView) {

    // 将第position项滚动到顶部
    fun moveToPosition(position: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
}
