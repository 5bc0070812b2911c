package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.BuildingUnitRoomBean
import com.jalrarix.rent.beans.UnitBean
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

// This file shows part of the class ReleaseViewModel. This part holds the handlers that 
// pick a building, unit and room, and the builder that fills the unit list.
// Members used here, declared in other parts of the class:
//   private fun updateBuildingRoomTitle1(tvBuilding: TextView, viewBuildingGreen: View, tvUnit: TextView, viewUnitGreen: View, tvRoom: TextView, viewRoomGreen: View)
//   private fun updateBuildingRoomTitle2(tvBuilding: TextView, viewBuildingGreen: View, tvUnit: TextView, viewUnitGreen: View, tvRoom: TextView, viewRoomGreen: View)
//   private fun updateBuildingRoomTitle3(tvBuilding: TextView, viewBuildingGreen: View, tvUnit: TextView, viewUnitGreen: View, tvRoom: TextView, viewRoomGreen: View)
//   fun showAddBuildingNumber(activity: ReleaseSaleActivity, buildingOld: String, unitOld: String, roomOld: String, textView: TextView)
//   roomList
class ReleaseViewModel : ViewModel(){

    /**
     * 确认所选楼栋、单元、门牌号
     * */
    private fun confirmBuildingRoom(
        tvBuilding: TextView,
        actionSheetAdapter: CustomActionSheetFragment,
        tvUnit: TextView,
        tvRoom: TextView,
        dataBuildingList: List<BuildBean>,
        activity: ReleaseSaleActivity,
        textView: TextView
    ) {
        // With no building tag nothing has been chosen yet, so the sheet closes and the activity
        // and textView keep their old values.
        if (tvBuilding.tag == null) {
            actionSheetAdapter.dismiss()
            return
        }
        var result = ""
        // The placeholder texts "单元" and "门牌" mean no unit or room was picked. Both their text and
        // tag then go out as empty strings.
        val bean = BuildingUnitRoomBean(
            tvBuilding.text.toString(),
            tvBuilding.tag.toString(),
            if (tvUnit.text.toString() == "单元") "" else tvUnit.text.toString(),
            if (tvUnit.text.toString() == "单元") "" else tvUnit.tag.toString(),
            if (tvRoom.text.toString() == "门牌") "" else tvRoom.text.toString(),
            if (tvRoom.text.toString() == "门牌") "" else tvRoom.tag.toString()
        )
        // 未找到对应门牌时面积为空
        var area = ""
        // Takes the first matching building, then unit, then room. Any missing match throws
        // IndexOutOfBoundsException, and a null unit or room list throws through !!. Both are
        // caught, so the area stays "" instead of aborting the confirm.
        try {
            area = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }[0]!!
                .filter { it.unitnum == tvUnit.text.toString() }
                .map { it.room }[0]!!
                .filter { it.roomnum == tvRoom.text.toString() }
                .map { it.area }[0]
        } catch (e: Exception) {
        }
        activity.setBuildingUnitRoom(bean, area, false)
        // Joins the picked parts with " - " and skips placeholders. For example, building "3",
        // unit "2" and room "501" give "3 - 2 - 501", while building "3" alone gives "3".
        if (!TextUtils.isEmpty(tvBuilding.text)) {
            result = "" + tvBuilding.text
        }
        if (tvUnit.text != "单元") {
            if (TextUtils.isEmpty(result)) {
                result += tvUnit.text
            } else {
                result = result + " - " + tvUnit.text
            }
        }
        if (tvRoom.text != "门牌") {
            if (TextUtils.isEmpty(result)) {
                result += tvRoom.text
            } else {
                result = result + " - " + tvRoom.text
            }
        }
        textView.text = result
        actionSheetAdapter.dismiss()
    }

    /**
     * 切换到楼栋列表
     * */
    private fun showBuildingTab(
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View
    ) {
        // The building tab has no precondition and can always be shown.
        layoutBuilding.visibility = View.VISIBLE
        layoutUnit.visibility = View.GONE
        layoutRoom.visibility = View.GONE
        updateBuildingRoomTitle1(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
    }

    /**
     * 切换到单元列表
     * */
    private fun showUnitTab(
        tvUnit: TextView,
        dataBuildingList: List<BuildBean>,
        layoutUnit: GridLayout,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutRoom: GridLayout
    ) {
        // selectBuilding resets the unit tag to "". So this tab only opens once a unit has been
        // picked for the current building.
        if (tvUnit.tag != null && !TextUtils.isEmpty(tvUnit.tag.toString())) {
            val units = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }
            // The grid is built only when it is empty, so an existing grid and its highlighted
            // tile are kept. The units come from the first building whose number matches.
            if (layoutUnit.childCount == 0 && units.isNotEmpty()) {
                unitList(
                    activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                    viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                    units[0]!!
                )
            }
            layoutBuilding.visibility = View.GONE
            layoutUnit.visibility = View.VISIBLE
            layoutRoom.visibility = View.GONE
            updateBuildingRoomTitle2(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
        }
    }

    /**
     * 切换到门牌列表
     * */
    private fun showRoomTab(
        tvRoom: TextView,
        dataBuildingList: List<BuildBean>,
        layoutRoom: GridLayout,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout
    ) {
        if (tvRoom.tag != null && !TextUtils.isEmpty(tvRoom.tag.toString())) {
            // Only the first building matching the number is searched for the unit's rooms.
            val rooms = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }[0]!!
                .filter { it.unitnum == tvUnit.text.toString() }
                .map { it.room }
            // The grid is built only when empty, so the existing room grid and its highlight are
            // kept.
            if (layoutRoom.childCount == 0 && rooms.isNotEmpty()) {
                roomList(
                    activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                    viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                    rooms[0]!!
                )
            }
            layoutBuilding.visibility = View.GONE
            layoutUnit.visibility = View.GONE
            layoutRoom.visibility = View.VISIBLE
            updateBuildingRoomTitle3(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
        }
    }

    /**
     * 打开添加楼栋号，带入已选的楼栋、单元、门牌
     * */
    private fun openAddBuildingNumber(
        actionSheetAdapter: CustomActionSheetFragment,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        tvUnit: TextView,
        tvRoom: TextView,
        textView: TextView
    ) {
        // The sheet closes before the add dialog opens.
        actionSheetAdapter.dismiss()
        // Placeholder texts are passed as "", so the dialog opens with only the real picks filled
        // in.
        showAddBuildingNumber(
            activity,
            if (tvBuilding.text.toString() != "楼栋") tvBuilding.text.toString() else "",
            if (tvUnit.text.toString() != "单元") tvUnit.text.toString() else "",
            if (tvRoom.text.toString() != "门牌") tvRoom.text.toString() else "",
            textView
        )
    }

    /**
     * 选择楼栋
     * */
    private fun selectBuilding(
        tvBuilding: TextView,
        layoutBuilding: GridLayout,
        text: TextView,
        buildBean: BuildBean,
        tvUnit: TextView,
        tvRoom: TextView,
        activity: ReleaseSaleActivity,
        viewBuildingGreen: View,
        viewUnitGreen: View,
        viewRoomGreen: View,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout
    ) {
        // Resets the previously chosen building tile, found through its tag, which holds the old
        // building id.
        if (tvBuilding.tag != null) {
            layoutBuilding.findViewWithTag<TextView>(tvBuilding.tag.toString())?.textColor =
                Color.parseColor("#666666")
            layoutBuilding.findViewWithTag<TextView>(tvBuilding.tag.toString())
                ?.setBackgroundResource(R.drawable.shape_publishhouse_private)
        }
        text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
        text.setBackgroundResource(R.drawable.shape_publishhouse_public)
        tvBuilding.text = buildBean.buildingnum
        tvBuilding.tag = buildBean.buildingid
        // The unit and room go back to placeholders with empty tags, so a choice made under the
        // previous building does not carry over. This also closes the unit and room tabs until a
        // new pick.
        tvUnit.text = "单元"
        tvUnit.tag = ""
        tvRoom.text = "门牌"
        tvRoom.tag = ""
        // buildBean.unit!! throws if the building has no unit list.
        unitList(
            activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
            viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
            buildBean.unit!!
        )
    }

    /**
     * 选择单元
     * */
    private fun unitList(
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout,
        dataUnitList: ArrayList<UnitBean>
    ) {
        layoutBuilding.visibility = View.GONE
        layoutUnit.visibility = View.VISIBLE
        layoutRoom.visibility = View.GONE
        // Clears tiles left from an earlier building so the grid shows only this list.
        layoutUnit.removeAllViews()
        if (dataUnitList!!.isNotEmpty()) {
            for (i in dataUnitList!!.indices) {
                val unitBean: UnitBean = dataUnitList!![i]
                val text = TextView(activity)
                text.gravity = Gravity.CENTER
                text.text = unitBean.unitnum
                text.tag = unitBean.unitid
                text.singleLine = true
                // Highlights the tile whose number equals the unit currently shown in tvUnit.
                if (tvUnit.getText().toString().equals(unitBean.unitnum)) {
                    text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    text.setBackgroundResource(R.drawable.shape_publishhouse_public)
                } else {
                    text.textColor = Color.parseColor("#666666")
                    text.setBackgroundResource(R.drawable.shape_publishhouse_private)
                }
                text.setOnClickListener {
                    layoutUnit.visibility = View.GONE
                    if (tvUnit.tag != null) {
                        // Unit tiles are tagged with their unit id, so the old tag finds the
                        // previously highlighted tile.
                        layoutUnit.findViewWithTag<TextView>("" + tvUnit.tag)?.textColor =
                            Color.parseColor("#666666")
                    }
                    layoutUnit.findViewWithTag<TextView>("" + tvUnit.tag)
                        ?.setBackgroundResource(R.drawable.shape_publishhouse_private)
                    text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    text.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    tvUnit.text = unitBean.unitnum
                    tvUnit.tag = unitBean.unitid
                    // Picking a unit clears any earlier room, since rooms belong to a unit.
                    tvRoom.text = "门牌"
                    tvRoom.tag = ""

                    // Only a unit that has a room list goes on to build the room grid.
                    unitBean.room?.let { it ->
                        roomList(
                            activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                            viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                            it
                        )
                    }

                }
                val lp = GridLayout.LayoutParams()
                // Four columns share the screen width minus five 14dp gaps. For example, at 1080px
                // wide and density 3, 14dp is 42px, so (1080 − 210) / 4 = 217px per tile.
                lp.width =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                lp.height = SizeUtils.dp2px(34f)
                lp.leftMargin = SizeUtils.dp2px(7f)
                lp.rightMargin = SizeUtils.dp2px(7f)
                lp.bottomMargin = SizeUtils.dp2px(14f)
                layoutUnit.addView(text, lp)
            }
        }

        /**
         * 更新title样式
         * */
        updateBuildingRoomTitle2(
            tvBuilding,
            viewBuildingGreen,
            tvUnit,
            viewUnitGreen,
            tvRoom,
            viewRoomGreen
        )
    }
}
