package com.jalrarix.rent.ui.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Gaps between the quick price chips of the bidding grid: after each chip but the last of its row,
 * and below each row.
 */
class BiddingGrabHousePayItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as GridLayoutManager).spanCount
        if ((parent.getChildAdapterPosition(view) + 1) % span != 0) outRect.right = SizeUtils.dp2px(10f)
        outRect.bottom = SizeUtils.dp2px(10f)
    }
}
