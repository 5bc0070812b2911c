package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildingUnitRoomBean
import com.jalrarix.rent.beans.RoomBean
import com.jalrarix.rent.beans.UnitBean
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory

import java.util.ArrayList

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class ReleaseViewModel : ViewModel() {

    /**************************************楼栋、单元、门牌部分******************************************/

    /**
     * 单元点击监听方法
     */
    private fun unitItemClick(tv_housepublish_unit: TextView,
                              layout_housepublish_unit: GridLayout,
                              textview: TextView,
                              unitBean: UnitBean,
                              tv_housepublish_room: TextView,
                              viewModel: ReleaseViewModel,
                              activity: ReleaseSaleActivity,
                              tv_housepublish_building: TextView,
                              view_housepublish_building_green: View,
                              view_housepublish_unit_green: View,
                              view_housepublish_room_green: View,
                              layout_housepublish_building: GridLayout,
                              layout_housepublish_room: GridLayout,
                              view: View) {

        // 上一个选中的单元设置
        if (tv_housepublish_unit.tag!=null) {
            // Both lookups find the previously selected unit cell by the id stored in the header
            // tag, so each unit cell's tag must be its unitid as a string. Otherwise the old
            // highlight is not cleared.
            layout_housepublish_unit.findViewWithTag<TextView>(tv_housepublish_unit.tag.toString())?.textColor = Color.parseColor("#666666")
            layout_housepublish_unit.findViewWithTag<TextView>(tv_housepublish_unit.tag.toString())?.backgroundResource = R.drawable.shape_publishhouse_private
        }

        textview.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
        textview.backgroundResource = R.drawable.shape_publishhouse_public

        // The header keeps the visible unit number in text and the unit id in tag. Later clicks
        // use the tag to find this cell again.
        tv_housepublish_unit.text = unitBean.unitnum
        tv_housepublish_unit.tag = unitBean.unitid

        // 门牌号清空选择
        tv_housepublish_room.text = "门牌"
        // The room header is reset along with its stored id, because the room grid is rebuilt for
        // the newly chosen unit.
        tv_housepublish_room.tag = ""

        // Throws if the unit carries no room list. An empty list is allowed and leaves the room
        // grid blank.
        val dataRoomList = unitBean.room!!
        viewModel.roomList(activity, tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green, layout_housepublish_building, layout_housepublish_unit, layout_housepublish_room, dataRoomList)
    }

    /**
     * 加载门牌列表数据
     */
    private fun roomList(activity: ReleaseSaleActivity,
                         tv_housepublish_building: TextView,
                         view_housepublish_building_green: View,
                         tv_housepublish_unit: TextView,
                         view_housepublish_unit_green: View,
                         tv_housepublish_room: TextView,
                         view_housepublish_room_green: View,
                         layout_housepublish_building: GridLayout,
                         layout_housepublish_unit: GridLayout,
                         layout_housepublish_room: GridLayout,
                         dataRoomList: ArrayList<RoomBean>) {
        // Only the room grid stays visible, while the building and unit grids are hidden.
        layout_housepublish_building.visibility = View.GONE
        layout_housepublish_unit.visibility = View.GONE
        layout_housepublish_room.visibility = View.VISIBLE

        // 清空门牌号
        layout_housepublish_room.removeAllViews()

        // When there are no rooms the grid stays empty, but the header styling below still
        // switches to the room tab.
        if (dataRoomList.size>0) {
            for (bean in dataRoomList) {
                val tv = TextView(activity)
                tv.gravity = Gravity.CENTER
                tv.text = bean.roomnum
                tv.tag = bean.roomid
                tv.singleLine = true
                // The preselected cell is matched by displayed room number, not by roomid.
                if (tv_housepublish_room.text.toString() == bean.roomnum) {
                    tv.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    tv.backgroundResource = R.drawable.shape_publishhouse_public
                }else {
                    tv.textColor = Color.parseColor("#666666")
                    tv.backgroundResource = R.drawable.shape_publishhouse_private
                }
                // Each click first un-highlights the cell whose roomid is held in the header tag,
                // then marks this one and stores its number and id.
                tv.setOnClickListener {

                    // 上一个选中的门牌设置
                    if (tv_housepublish_room.tag!=null) {
                        val viewWithTag = layout_housepublish_room.findViewWithTag<TextView>(tv_housepublish_room.tag.toString())
                        if (viewWithTag!=null) {
                            viewWithTag.textColor = Color.parseColor("#666666")
                        }
                        layout_housepublish_room.findViewWithTag<TextView>(tv_housepublish_room.tag.toString())?.backgroundResource = R.drawable.shape_publishhouse_private
                    }

                    tv.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    tv.backgroundResource = R.drawable.shape_publishhouse_public

                    tv_housepublish_room.text = bean.roomnum
                    tv_housepublish_room.tag = bean.roomid
                }

                val params = GridLayout.LayoutParams()
                // This gives four cells per row after five 14dp gaps. Example: 1080px screen at
                // density 3 gives (1080 - 42*5) / 4 = 217px, with integer division.
                params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                params.height = SizeUtils.dp2px(34f)
                params.leftMargin = SizeUtils.dp2px(7f)
                params.rightMargin = SizeUtils.dp2px(7f)
                params.bottomMargin = SizeUtils.dp2px(14f)
                layout_housepublish_room.addView(tv, params)
            }
        }

        // 更新楼栋、单元、门牌选择栏的使用样式
        updateBuildingRoomTitle3(tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green)
    }

    /**
     * 更新楼栋、单元、门牌选择栏的使用样式
     */
    private fun updateBuildingRoomTitle1(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        // Bold, 16sp, dark text plus a visible underline mark the active tab. The other two tabs
        // get normal, 15sp, grey text with the underline invisible.
        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_building.textSize = 16f
        tv_housepublish_building.textColor = Color.parseColor("#333333")
        view_housepublish_building_green.visibility = View.VISIBLE

        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_unit.textSize = 15f
        tv_housepublish_unit.textColor = Color.parseColor("#999999")
        view_housepublish_unit_green.visibility = View.INVISIBLE

        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_room.textSize = 15f
        tv_housepublish_room.textColor = Color.parseColor("#999999")
        view_housepublish_room_green.visibility = View.INVISIBLE
    }
    private fun updateBuildingRoomTitle2(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_unit.textSize = 16f
        tv_housepublish_unit.textColor = Color.parseColor("#333333")
        view_housepublish_unit_green.visibility = View.VISIBLE

        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_building.textSize = 15f
        tv_housepublish_building.textColor = Color.parseColor("#999999")
        view_housepublish_building_green.visibility = View.INVISIBLE

        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_room.textSize = 15f
        tv_housepublish_room.textColor = Color.parseColor("#999999")
        view_housepublish_room_green.visibility = View.INVISIBLE
    }
    private fun updateBuildingRoomTitle3(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_room.textSize = 16f
        tv_housepublish_room.textColor = Color.parseColor("#333333")
        view_housepublish_room_green.visibility = View.VISIBLE

        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_unit.textSize = 15f
        tv_housepublish_unit.textColor = Color.parseColor("#999999")
        view_housepublish_unit_green.visibility = View.INVISIBLE

        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_building.textSize = 15f
        tv_housepublish_building.textColor = Color.parseColor("#999999")
        view_housepublish_building_green.visibility = View.INVISIBLE
    }

    /**
     * 显示自定义楼栋输入框
     */
    fun showAddBuildingNumber(activity: ReleaseSaleActivity, buildingOld : String, unitOld : String, roomOld : String, textView: TextView) {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_buildingnumber_add, null, false)
        val view_tmp_empty = view.findViewById<View>(R.id.view_tmp_empty_housepublish)
        val ed_housepublish_addbuilding = view.findViewById<EditText>(R.id.ed_housepublish_addbuilding)
        ed_housepublish_addbuilding.setText(buildingOld)
        val ed_housepublish_addunit = view.findViewById<EditText>(R.id.ed_housepublish_addunit)
        ed_housepublish_addunit.setText(unitOld)
        val ed_housepublish_addroom = view.findViewById<EditText>(R.id.ed_housepublish_addroom)
        ed_housepublish_addroom.setText(roomOld)
        val tv_housepublish_addbuilding_close = view.findViewById<TextView>(R.id.tv_housepublish_addbuilding_close)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {
        }, {})
        tv_housepublish_addbuilding_close.setOnClickListener {
            // All three fields are required. If one is empty, a toast is shown and the sheet still
            // closes without saving.
            if (!TextUtils.isEmpty(ed_housepublish_addbuilding.text.toString()) && !TextUtils.isEmpty(ed_housepublish_addunit.text.toString()) && !TextUtils.isEmpty(ed_housepublish_addroom.text.toString())) {
                // Manually typed entries have no ids, so each id is passed as "-1".
                val buildingUnitRoomBean = BuildingUnitRoomBean(ed_housepublish_addbuilding.text.toString(), "-1", ed_housepublish_addunit.text.toString(), "-1", ed_housepublish_addroom.text.toString(), "-1")
                var buildingPath = ""
                activity.setBuildingUnitRoom(buildingUnitRoomBean, "", true)
                // Empty parts are skipped and the rest are joined with " - ". For example, "3",
                // "2", "501" gives "3 - 2 - 501".
                if (!TextUtils.isEmpty(ed_housepublish_addbuilding.text)) {
                    buildingPath += ed_housepublish_addbuilding.text
                }
                if (!TextUtils.isEmpty(ed_housepublish_addunit.text)) {
                    if (TextUtils.isEmpty(buildingPath)) buildingPath += ed_housepublish_addunit.text
                    else buildingPath = buildingPath + " - " + ed_housepublish_addunit.text
                }
                if (!TextUtils.isEmpty(ed_housepublish_addroom.text)) {
                    if (TextUtils.isEmpty(buildingPath)) buildingPath += ed_housepublish_addroom.text
                    else buildingPath = buildingPath + " - " + ed_housepublish_addroom.text
                }
                textView.text = buildingPath
                fragment.dismiss()
            } else {
                ToastUtils.showShort("请完整填写楼栋门牌信息")
                fragment.dismiss()
            }
        }

        adjustKeyBoard((activity as AppCompatActivity), view_tmp_empty, fragment)
        // The keyboard request runs 250 ms later on this thread's looper, not during this call.
        Handler().postDelayed({ KeyboardUtils.showSoftInput(ed_housepublish_addbuilding) }, 250)
    }

    /**
     * 添加面积
     */
    fun showAddArea(activity : AppCompatActivity, tag_id : String?, areaOld : String, callback: (area : String) -> Unit) {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_area, null, false)
        val emptyView = view.findViewById<View>(R.id.view_tmp_empty_housepublish_area)
        val closeView = view.findViewById<TextView>(R.id.tv_housepublish_area_close)
        val editText = view.findViewById<EditText>(R.id.ed_housepublish_area)

        // Every branch below replaces the whole filter array, so the decimal filter must be listed
        // again wherever a range filter is added.
        val df = DecimalFilter(2, 1)
        editText.filters = arrayOf<InputFilter>(df)

        // A null tag_id falls to the else branch. "1" keeps only the decimal filter, with no range
        // limit.
        when (tag_id) {
            "5" -> {
                // This differs from the else branch only in the first RegionNumberFilter argument:
                // 99999.0 here versus 9999.0.
                editText.filters = arrayOf<InputFilter>(df, RegionNumberFilter(99999.0, 1.0))
            }
            "1" -> {

            }
            else -> {
                editText.filters = arrayOf<InputFilter>(df, RegionNumberFilter(9999.0, 1.0))
            }
        }

        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The old value is set before the watcher is attached, so loading it does not fire the
        // watcher. The cursor is then placed after it.
        editText.setText(areaOld)
        editText.setSelection(areaOld.length)
        val createTW = createTW(editText)
        editText.addTextChangedListener(createTW)

        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {

        }, {})
        // The watcher is detached on dismiss, so it is not left on the EditText after the sheet
        // closes.
        fragment.setOnDismissListener {
            editText.removeTextChangedListener(createTW)
        }
        closeView.setOnClickListener {
            // Empty input skips the callback, leaving the caller's value unchanged, but the sheet
            // is dismissed either way.
            if (!TextUtils.isEmpty(editText.text.toString())) {
                callback(editText.text.toString())
            }
            fragment.dismiss()
        }

        adjustKeyBoard(activity, emptyView, fragment)
        Handler().postDelayed({ KeyboardUtils.showSoftInput(editText) }, 250)
    }

}
