/*
 * Builds two drop-down filter popups for house listings and turns config entries into TagModel
 * filter groups. showFilterBlockPop lists streets with their blocks and keeps one list of selected
 * block ids. Both adapters and the buttons change that list, and confirm sends it on as a
 * comma-joined string. showFilterPop fills up to ten fixed tag slots through addScrollInner, which
 * also adds a clickable side title per shown group; on confirm each adapter's chooseList is
 * written back into its TagModel before the listener receives all of them. The get*Tag helpers
 * read Params.configResponse.house and wrap each entry through getTagModel with filter_type "4".
 */
package com.jalrarix.rent.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetBlockResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.TagModel
import com.jalrarix.rent.beans.config.Buildarea
import com.jalrarix.rent.beans.config.Extendtype
import com.jalrarix.rent.beans.config.Fitment
import com.jalrarix.rent.beans.config.Forward
import com.jalrarix.rent.beans.config.Have_lift
import com.jalrarix.rent.beans.config.Infotype
import com.jalrarix.rent.beans.config.LabelType
import com.jalrarix.rent.beans.config.Price
import com.jalrarix.rent.beans.config.RentExtendtype
import com.jalrarix.rent.beans.config.RentlabelType
import com.jalrarix.rent.beans.config.Rentprice
import com.jalrarix.rent.beans.config.RoomOrderType
import com.jalrarix.rent.beans.config.Roomtype
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.adapter.HouseFilterBlockAdapter
import com.jalrarix.rent.ui.adapter.HouseFilterCommunityAdapter
import com.jalrarix.rent.ui.view.CustomGridView
import com.jalrarix.rent.ui.view.FlowTagAdapter
import com.jalrarix.rent.ui.view.FlowTagModel

/**
 * Holds no state of its own: each popup keeps its selections in local variables captured by its
 * click handlers, so two popups shown one after the other never share choices.
 */
object FilterManager {

    /**
     * Shows the street/block picker below view and returns the popup already showing, so the
     * caller can dismiss it; blockIds is the earlier selection as a comma-separated id string.
     */
    fun showFilterBlockPop(context: Context,view: View,blockTagModel:List<GetBlockResponse>,blockIds:String,listener: OnFilterLister):PopupWindow{
        // The one selection list for this popup, handed by reference to both adapters and read by
        // the confirm button; what the adapter callbacks add or remove here is exactly what
        // confirm reports.
        val choseList = arrayListOf<String>()
        // Empty segments are dropped, so "12,,15," gives [12, 15] and an empty blockIds gives an
        // empty list.
        blockIds.split(",").forEach {
            if(it.isNotEmpty()){
                choseList.add(it)
            }
        }
        // Inflated with no parent, so the PopupWindow created below decides the final width and
        // height.
        val filterView = LayoutInflater.from(context).inflate(R.layout.houseblock_filter_layout, null, false)

        // Starts empty and is refilled in place when a street is clicked; the block adapter keeps
        // this same instance, which is why clearing and adding here followed by
        // notifyDataSetChanged shows the new rows.
        val blockList = arrayListOf<GetBlockResponse.BlockItem>()
        val rv_housefilter_block = filterView.findViewById<RecyclerView>(R.id.rv_housefilter_block)
        rv_housefilter_block.layoutManager = LinearLayoutManager(context)
        rv_housefilter_block.setHasFixedSize(true)

        // Check callback for a block row: a plain id is added or removed as is, while a row whose
        // id holds several comma-joined ids, such as the aggregate row built below, toggles each
        // of them.
        val houseFilterBlockAdapter = HouseFilterBlockAdapter(blockList,choseList,{
            item,isCheck->
            if(item.blockid.indexOf(",") == -1){
                if(isCheck){
                    choseList.add(item.blockid)
                }else{
                    choseList.remove(item.blockid)
                }
            }else{
                // Example: checking a row with id "7,9" while 9 is already chosen adds only 7;
                // unchecking it removes 7 and 9.
                item.blockid.split(",").forEach {
                    if(isCheck){
                        if(!choseList.contains(it)){
                            choseList.add(it)
                        }
                    }else{
                        choseList.remove(it)
                    }
                }
            }
        })
        rv_housefilter_block.adapter = houseFilterBlockAdapter

        val rv_housefilter_community = filterView.findViewById<RecyclerView>(R.id.rv_housefilter_community)
        rv_housefilter_community.layoutManager = LinearLayoutManager(context)
        rv_housefilter_community.setHasFixedSize(true)

        // Street click callback: it rebuilds the block list for the clicked street and redraws the
        // block adapter.
        val nailModelAdapter = HouseFilterCommunityAdapter(blockTagModel,choseList, {
            // A street item with an empty streetid wipes both the shown blocks and every
            // selection.
            if(it.streetid == ""){
                blockList.clear()
                choseList.clear()
            }else{
                blockList.clear()
                // All entries that share the clicked streetid are taken, and each adds one
                // aggregate row followed by its own blocks.
                val first = blockTagModel.filter{item->
                    item.streetid == it.streetid
                }
                first.forEach { streetitem ->
                    val blockItem = GetBlockResponse.BlockItem()
                    blockItem.count = streetitem.block.block_total_count
                    blockItem.blockshowname = "不限"
                    var blockItemId = ""
                    // Each id is appended with a trailing comma: blocks 7 and 9 give "7,9,".
                    streetitem.block.list.forEach { blockStreetItem->
                        blockItemId += "${blockStreetItem.blockid},"
                    }
                    // Strips the last comma, so "7,9," becomes "7,9"; a street with no blocks
                    // leaves "" unchanged.
                    if(blockItemId.isNotEmpty() && blockItemId.lastIndexOf(",") == blockItemId.length - 1) blockItemId = blockItemId.substring(0, blockItemId.length-1)
                    blockItem.blockid = blockItemId
                    blockList.add(blockItem)
                    blockList.addAll(streetitem.block.list)
                }
            }
            // Runs after every street click, the clearing case included, so the block list is
            // always redrawn from the refilled blockList.
            houseFilterBlockAdapter.resetData()
            houseFilterBlockAdapter.notifyDataSetChanged()
        })
        rv_housefilter_community.adapter = nailModelAdapter

        // Full width and content height, shown straight below the anchor view.
        val popupWindow = PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.showAsDropDown(view)

        // Clears every selection and redraws the block list but keeps the popup open; the listener
        // is told through onResetClick.
        filterView.findViewById<TextView>(R.id.tv_no_limit).setOnClickListener {
            choseList.clear()
            houseFilterBlockAdapter.resetData()
            houseFilterBlockAdapter.notifyDataSetChanged()
            listener.onResetClick(it)
        }

        // Joins choseList in its current order: [12, 15] gives "12,15" and an empty list gives "".
        filterView.findViewById<TextView>(R.id.tv_ensure).setOnClickListener {
            var blockidstr = ""
            choseList.forEach {
                blockidstr += "$it,"
            }

            if (!TextUtils.isEmpty(blockidstr) && blockidstr.lastIndexOf(",") == blockidstr.length - 1) {
                blockidstr = blockidstr.substring(0, blockidstr.length - 1)
            }

            listener.onOkBlockClick(it,blockidstr)
            // The listener is called before dismiss, so it runs while the popup is still on
            // screen.
            popupWindow.dismiss()
        }

        return popupWindow
    }

    /**
     * Each tagModel feeds one fixed slot, 1 to 10, of house_filter_layout; when isRent is true
     * slot 10 is hidden whatever tagModel10 holds.
     */
    fun showFilterPop(
        context: Context,
        view: View,
        isRent: Boolean,
        tagModel1: TagModel,
        tagModel2: TagModel,
        tagModel3: TagModel?,
        tagModel4: TagModel,
        tagModel5: TagModel,
        tagModel6: TagModel,
        tagModel7: TagModel,
        tagModel8: TagModel,
        tagModel9: TagModel,
        tagModel10: TagModel?,
        listener: OnFilterLister
    ): PopupWindow {
        // layout_house_filter collects the generated side titles and dividers, and sv_house_filter
        // is the scroll view those titles scroll.
        val filterView = LayoutInflater.from(context).inflate(R.layout.house_filter_layout, null, false)
        val layout_house_filter = filterView.findViewById<LinearLayout>(R.id.layout_house_filter)
        val sv_house_filter = filterView.findViewById<NestedScrollView>(R.id.sv_house_filter)

        val tv_tag1 = filterView.findViewById<TextView>(R.id.tv_tag1)
        val flow_tag_view1 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view1)
        // Slot 1 is the only one that passes 1 as maxSelectNum; every other slot passes 0, and
        // FlowTagAdapter decides what either value means.
        val forwardFlowTagAdapter =
            addScrollInner(context, tagModel1, tv_tag1, flow_tag_view1, layout_house_filter, sv_house_filter, 1)

        val tv_tag2 = filterView.findViewById<TextView>(R.id.tv_tag2)
        val flow_tag_view2 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view2)
        val priceFlowTagAdapter =
            addScrollInner(context, tagModel2, tv_tag2, flow_tag_view2, layout_house_filter, sv_house_filter, 0)

        val tv_tag3 = filterView.findViewById<TextView>(R.id.tv_tag3)
        val flow_tag_view3 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view3)
        val liftFlowTagAdapter =
            addScrollInner(context, tagModel3, tv_tag3, flow_tag_view3, layout_house_filter, sv_house_filter, 0)

        val tv_tag4 = filterView.findViewById<TextView>(R.id.tv_tag4)
        val flow_tag_view4 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view4)
        val buildAreaFlowTagAdapter =
            addScrollInner(context, tagModel4, tv_tag4, flow_tag_view4, layout_house_filter, sv_house_filter, 0)

        val tv_tag5 = filterView.findViewById<TextView>(R.id.tv_tag5)
        val flow_tag_view5 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view5)
        val fitmentFlowTagAdapter =
            addScrollInner(context, tagModel5, tv_tag5, flow_tag_view5, layout_house_filter, sv_house_filter, 0)

        val tv_tag6 = filterView.findViewById<TextView>(R.id.tv_tag6)
        val flow_tag_view6 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view6)
        val roomTypeFlowTagAdapter =
            addScrollInner(context, tagModel6, tv_tag6, flow_tag_view6, layout_house_filter, sv_house_filter, 0)

        val tv_tag7 = filterView.findViewById<TextView>(R.id.tv_tag7)
        val flow_tag_view7 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view7)
        val houseTypeFlowTagAdapter =
            addScrollInner(context, tagModel7, tv_tag7, flow_tag_view7, layout_house_filter, sv_house_filter, 0)

        val tv_tag8 = filterView.findViewById<TextView>(R.id.tv_tag8)
        val flow_tag_view8 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view8)
        val nailFlowTagAdapter =
            addScrollInner(context, tagModel8, tv_tag8, flow_tag_view8, layout_house_filter, sv_house_filter, 0)

        val tv_tag9 = filterView.findViewById<TextView>(R.id.tv_tag9)
        val flow_tag_view9 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view9)
        val labelFlowTagAdapter =
            addScrollInner(context, tagModel9, tv_tag9, flow_tag_view9, layout_house_filter, sv_house_filter, 0)

        // Stays null for rent, just as addScrollInner returns null for any group it hides; that is
        // why every adapter below is reached through ?.
        val roomOrderFlowTagAdapter: FlowTagAdapter?
        if (isRent) {
            val tv_tag10 = filterView.findViewById<TextView>(R.id.tv_tag10)
            tv_tag10.visibility = View.GONE
            val flow_tag_view10 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view10)
            flow_tag_view10.visibility = View.GONE
            roomOrderFlowTagAdapter = null
        } else {
            val tv_tag10 = filterView.findViewById<TextView>(R.id.tv_tag10)
            val flow_tag_view10 = filterView.findViewById<CustomGridView>(R.id.flow_tag_view10)
            roomOrderFlowTagAdapter =
                addScrollInner(context, tagModel10, tv_tag10, flow_tag_view10, layout_house_filter, sv_house_filter, 0)
        }

        val popupWindow = PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.showAsDropDown(view)

        // Clears and resets only the groups that are shown, since hidden ones are null; the popup
        // stays open and the listener gets onResetClick.
        filterView.findViewById<TextView>(R.id.tv_no_limit).setOnClickListener {
            forwardFlowTagAdapter?.chooseList?.clear()
            priceFlowTagAdapter?.chooseList?.clear()
            liftFlowTagAdapter?.chooseList?.clear()
            buildAreaFlowTagAdapter?.chooseList?.clear()
            fitmentFlowTagAdapter?.chooseList?.clear()
            roomTypeFlowTagAdapter?.chooseList?.clear()
            houseTypeFlowTagAdapter?.chooseList?.clear()
            nailFlowTagAdapter?.chooseList?.clear()
            labelFlowTagAdapter?.chooseList?.clear()
            roomOrderFlowTagAdapter?.chooseList?.clear()
            forwardFlowTagAdapter?.reset()
            priceFlowTagAdapter?.reset()
            liftFlowTagAdapter?.reset()
            buildAreaFlowTagAdapter?.reset()
            fitmentFlowTagAdapter?.reset()
            roomTypeFlowTagAdapter?.reset()
            houseTypeFlowTagAdapter?.reset()
            nailFlowTagAdapter?.reset()
            labelFlowTagAdapter?.reset()
            roomOrderFlowTagAdapter?.reset()
            listener.onResetClick(it)
        }

        // Writes each group's current chooseList into its model; a hidden group's adapter is null,
        // so its filter_tag_val becomes null and any earlier selection there is dropped.
        filterView.findViewById<TextView>(R.id.tv_ensure).setOnClickListener {
            tagModel1.filter_tag_val = forwardFlowTagAdapter?.chooseList
            tagModel2.filter_tag_val = priceFlowTagAdapter?.chooseList
            // If tagModel3 or tagModel10 is null, the safe call skips the assignment entirely.
            tagModel3?.filter_tag_val = liftFlowTagAdapter?.chooseList
            tagModel4.filter_tag_val = buildAreaFlowTagAdapter?.chooseList
            tagModel5.filter_tag_val = fitmentFlowTagAdapter?.chooseList
            tagModel6.filter_tag_val = roomTypeFlowTagAdapter?.chooseList
            tagModel7.filter_tag_val = houseTypeFlowTagAdapter?.chooseList
            tagModel8.filter_tag_val = nailFlowTagAdapter?.chooseList
            tagModel9.filter_tag_val = labelFlowTagAdapter?.chooseList
            tagModel10?.filter_tag_val = roomOrderFlowTagAdapter?.chooseList

            // The listener receives the same model instances the caller passed in, now changed in
            // place.
            listener.onOkClick(
                it,
                tagModel1,
                tagModel2,
                tagModel3,
                tagModel4,
                tagModel5,
                tagModel6,
                tagModel7,
                tagModel8,
                tagModel9,
                tagModel10
            )
            popupWindow.dismiss()
        }
        return popupWindow
    }

    /**
     * @param tv_tag6        tag展示区域
     * @param flow_tag_view6 筛选展示view
     * @param maxSelectNum   设置最大选中数量
     */
    private fun addScrollInner(
        context: Context,
        tagModel: TagModel?,
        tv_tag6: TextView,
        flow_tag_view6: CustomGridView,
        layout_house_filter: LinearLayout,
        sv_house_filter: NestedScrollView,
        maxSelectNum: Int
    ): FlowTagAdapter? {
        //判断是否展示
        return if (isShow(tagModel)) {
            // A shown group first adds a 50dp title row to the side column, so the column holds a
            // title and then a divider for each shown group, in call order.
            val lp =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f))
            lp.gravity = Gravity.CENTER_VERTICAL
            layout_house_filter.addView(
                addScrollTitle(
                    context,
                    tagModel!!.tag_name,
                    sv_house_filter,
                    tv_tag6,
                    layout_house_filter
                ), lp
            )

            // A 0.5dp divider, inset 15dp from the left, comes after each title row.
            val lp2 =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f))
            lp2.leftMargin = SizeUtils.dp2px(15f)
            val view = View(context)
            val lineColor = "#E1E1E1"

            view.setBackgroundColor(Color.parseColor(lineColor))
            layout_house_filter.addView(view, lp2)

            // tagModel was already checked non-null by isShow and asserted with !! above, so it is
            // used directly here.
            tv_tag6.text = tagModel.tag_name
            val flowTagAdapter = FlowTagAdapter(context, maxSelectNum)
            // Items come from tag_val, and getTagModelList marks the ones already chosen in
            // filter_tag_val.
            flowTagAdapter.setItems(getTagModelList(tagModel))
            flow_tag_view6.adapter = flowTagAdapter
            flowTagAdapter
        } else {
            // A hidden group adds nothing to the side column, hides its header and grid, and
            // returns null to the caller.
            tv_tag6.visibility = View.GONE
            flow_tag_view6.visibility = View.GONE
            null
        }

    }

    /**
     * 创建左侧标签
     *
     * @param text 标签内容
     */
    private fun addScrollTitle(
        context: Context,
        text: String?,
        sv_house_filter: NestedScrollView,
        tv_tag: TextView,
        layout_house_filter: LinearLayout
    ): LinearLayout {
        // Each title row is a 4x18dp marker image, hidden at first, followed by the title text
        // 11dp to its right.
        val layout = LinearLayout(context)
        val lp = LinearLayout.LayoutParams(SizeUtils.dp2px(4f), SizeUtils.dp2px(18f))
        lp.gravity = Gravity.CENTER_VERTICAL
        val imageView = ImageView(context)
        // This tag lets the click handler below find the marker of every title row in the side
        // column.
        imageView.tag = "tag"
        imageView.setImageResource(R.mipmap.ic_houselist_filterchoice)
        imageView.visibility = View.INVISIBLE
        layout.addView(imageView, lp)
        val lp2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp2.leftMargin = SizeUtils.dp2px(11f)
        val textView = TextView(context)
        textView.text = text
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val textColor = "#666666"
        textView.setTextColor(Color.parseColor(textColor))
        // Clicking a title scrolls the group area to 15dp above tv_tag.top.
        textView.setOnClickListener {
            sv_house_filter.scrollTo(0, tv_tag.top - SizeUtils.dp2px(15f))
            // Hides the marker in every side-column row and then shows this row's marker, so at
            // most one is visible; the dividers carry no tag, so the lookup returns null for them.
            for (i in 0 until layout_house_filter.childCount) {
                val child = layout_house_filter.getChildAt(i)
                val tag = child.findViewWithTag<ImageView>("tag")
                if (tag != null) {
                    tag.visibility = View.INVISIBLE
                }
            }
            imageView.visibility = View.VISIBLE
        }
        layout.addView(textView, lp2)

        return layout
    }

    /**
     * True only when tagModel is non-null, has a non-empty tag_name and a non-null, non-empty
     * tag_val; a null model gives false through the safe calls.
     */
    private fun isShow(tagModel: TagModel?): Boolean {
        val isEmptyName = TextUtils.isEmpty(tagModel?.tag_name)
        val isEmptyValue = tagModel?.tag_val
        return if (!isEmptyName &&  isEmptyValue != null && isEmptyValue.size > 0) {
            true
        } else {
            false
        }
    }

    /**
     * Makes a fresh FlowTagModel per value, with index set to its position and tagType set to the
     * group's tag_key, and marks it chosen when the earlier selection contains it.
     */
    private fun getTagModelList(tagModel: TagModel): ArrayList<FlowTagModel> {
        val list = arrayListOf<FlowTagModel>()
        tagModel.tag_val?.forEachIndexed { index, tagValue ->
            val flowTagModel = FlowTagModel()
            flowTagModel.index = index
            flowTagModel.tagId = tagValue.tagId
            flowTagModel.tagName = tagValue.tagName
            flowTagModel.tagType = tagModel.tag_key
            checkChoose(tagModel.filter_tag_val,flowTagModel)
            list.add(flowTagModel)
        }
        return list
    }

    /**
     * Matches by tagName, not tagId: the first selected entry with the same name sets isChoose to
     * true; a null or empty list leaves isChoose as it is.
     */
    private fun checkChoose(selectList:ArrayList<FlowTagModel>?,flowTagModel: FlowTagModel){
        selectList?.let {
            if(selectList.size > 0){
                selectList.forEach {item->
                    //tagName相同
                    if(flowTagModel.tagName == item.tagName){
                        flowTagModel.isChoose = true
                        return
                    }
                }
            }
            return
        }
    }

    /**
     * onResetClick is called by the no-limit button of both popups, onOkBlockClick only by the
     * block popup, and onOkClick only by the tag popup.
     */
    interface OnFilterLister {
        fun onResetClick(view: View)
        fun onOkBlockClick(view: View,ids:String)
        fun onOkClick(
            view: View,
            filter1: TagModel,
            filter2: TagModel,
            filter3: TagModel?,
            filter4: TagModel,
            filter5: TagModel,
            filter6: TagModel,
            filter7: TagModel,
            filter8: TagModel,
            filter9: TagModel,
            filter10: TagModel?
        )
    }

    /**
     * Builds the room-order group from config and attaches roomOrderList as its earlier selection.
     */
    fun getRoomOrder(roomOrderList:ArrayList<FlowTagModel>?):TagModel{
        val roomOrderType: RoomOrderType = Params.configResponse.house.roomorder
        var tag_key: String = roomOrderType.tag_key
        var tag_name: String = roomOrderType.tag_name
        var tag_value: List<Tag_val> = roomOrderType.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = roomOrderList;
        tagModel.filter_type = "4"
        return tagModel
    }


    /**
     * Only a tabParam of exactly "sell" picks the sale labels; any other value, empty included,
     * uses the rent labels.
     */
    fun getTags(tabParam:String,labelList:ArrayList<FlowTagModel>?):TagModel{
        val tagModel: TagModel
        if ("sell" == tabParam) {
            val labelType: LabelType =
                Params.configResponse.house.labelType
            val tag_key: String = labelType.tag_key
            val tag_name: String = labelType.tag_name
            val tag_value =labelType.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        } else {
            val rentlabelType: RentlabelType =
                Params.configResponse.house.rentlabelType
            val tag_key: String = rentlabelType.tag_key
            val tag_name: String = rentlabelType.tag_name
            val tag_value = rentlabelType.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        }

        tagModel.filter_tag_val = labelList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Picks the sale or rent extend types the same way as getTags, but returns null instead of a
     * group when the config has no values.
     */
    fun getExtendTag(
        tabParam: String,
        extendList:ArrayList<FlowTagModel>?
    ): TagModel? {
        val tagModel: TagModel
        if ("sell" == tabParam) {
            val extendType: Extendtype =
                Params.configResponse.house.extendtype
            val tag_key: String = extendType.tag_key
            val tag_name: String = extendType.tag_name
            val tag_value =extendType.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        } else {
            val rentExtendType: RentExtendtype =
                Params.configResponse.house.rentextendtype
            val tag_key: String = rentExtendType.tag_key
            val tag_name: String = rentExtendType.tag_name
            val tag_value =rentExtendType.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        }
        // getTagModel always sets a non-null list, so this in effect checks only for an empty
        // list: no config values gives null.
        if (tagModel.tag_val!= null && tagModel.tag_val!!.size != 0) {
            tagModel.filter_tag_val = extendList
            tagModel.filter_type = "4"
            return tagModel
        } else {
            return null
        }
    }

    /**
     * Builds the info-type group from config, with houseTypeList as its earlier selection.
     */
    fun getInfoTypeTag(houseTypeList: ArrayList<FlowTagModel>?): TagModel {
        val infoType: Infotype =
            Params.configResponse.house.infotype
        val tag_key: String = infoType.tag_key
        val tag_name: String = infoType.tag_name
        val tag_value =infoType.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = houseTypeList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Builds the room-type group from config, with roomTypeList as its earlier selection.
     */
    fun getRoomTypeTag(roomTypeList: ArrayList<FlowTagModel>?): TagModel {
        val roomType: Roomtype =
            Params.configResponse.house.roomtype
        val tag_key: String = roomType.tag_key
        val tag_name: String = roomType.tag_name
        val tag_value = roomType.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = roomTypeList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Only "sell" reads the sale price ranges; every other tabParam reads rentprice.
     */
    fun getPriceTag(tabParam: String, priceList: ArrayList<FlowTagModel>?): TagModel {
        val tagModel: TagModel
        if ("sell" == tabParam) {
            val price: Price = Params.configResponse.house.price
            val tag_key: String = price.tag_key
            val tag_name: String = price.tag_name
            val tag_value =price.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        } else {
            val rentPrice: Rentprice =
                Params.configResponse.house.rentprice
            val tag_key: String = rentPrice.tag_key
            val tag_name: String = rentPrice.tag_name
            val tag_value =rentPrice.tag_val
            tagModel = getTagModel(tag_key, tag_name, tag_value)
        }
        tagModel.filter_tag_val = priceList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Builds the build-area group from config, with areaList as its earlier selection.
     */
    fun getBuildAreaTag(areaList: ArrayList<FlowTagModel>?): TagModel {
        val buildArea: Buildarea =
            Params.configResponse.house.buildarea
        val tag_key: String = buildArea.tag_key
        val tag_name: String = buildArea.tag_name
        val tag_value = buildArea.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = areaList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Builds the forward group from config, with forwardList as its earlier selection.
     */
    fun getForwardTag(forwardList: ArrayList<FlowTagModel>?): TagModel {
        val forword: Forward =
            Params.configResponse.house.forward
        val tag_key: String = forword.tag_key
        val tag_name: String = forword.tag_name
        val tag_value =forword.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = forwardList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Builds the fitment group from config, with fitmentList as its earlier selection.
     */
    fun getFitmentTag(fitmentList: ArrayList<FlowTagModel>?): TagModel {
        val fitment: Fitment =
            Params.configResponse.house.fitment
        val tag_key: String = fitment.tag_key
        val tag_name: String = fitment.tag_name
        val tag_value =fitment.tag_val
        val tagModel = getTagModel(tag_key, tag_name, tag_value)
        tagModel.filter_tag_val = fitmentList
        tagModel.filter_type = "4"
        return tagModel
    }

    /**
     * Returns null when the config has no have_lift entry, and otherwise builds the group the same
     * way as the other helpers.
     */
    fun getLiftTag(liftList: ArrayList<FlowTagModel>?): TagModel? {
        val have_lift: Have_lift? =
            Params.configResponse.house.have_lift
        if (have_lift == null) {
            return null
        } else {
            val tag_key: String = have_lift.tag_key
            val tag_name: String = have_lift.tag_name
            val tag_value =have_lift.tag_val
            val tagModel = getTagModel(tag_key, tag_name, tag_value)
            tagModel.filter_tag_val = liftList
            tagModel.filter_type = "4"
            return tagModel
        }
    }

    /**
     * Turns each config value into a FlowTagModel with tag_id as a string and its tag_name; index
     * and isChoose are not set here, and filter_tag_val and filter_type are left to the callers.
     */
    private fun getTagModel(
        tag_key: String,
        tag_name: String,
        tag_value: List<Tag_val>
    ): TagModel {
        val flowTagModels = arrayListOf<FlowTagModel>()
        tag_value.forEach {
            val flowTagModel = FlowTagModel()
            flowTagModel.tagId = it.tag_id.toString()
            flowTagModel.tagName = it.tag_name
            flowTagModels.add(flowTagModel)
        }
        val tagModel = TagModel()
        tagModel.tag_key = tag_key
        tagModel.tag_name = tag_name
        tagModel.tag_val = flowTagModels
        return tagModel
    }
}
