/*
 * Shows a list of house listings in a RecyclerView, each row with a picture, a summary line, tags,
 * certificate status and view count, and optionally a checkbox for picking up to maxNum listings.
 * The adapter owns two parallel selections, the chosen ids in choiceList and the chosen models in
 * choiceHouseModel, and every checkbox click updates both before sending the model list to
 * OnClickListener.onItemCbClick. initChoiceFilter can seed both selections. Row clicks go to
 * onItemClick with the bound model and the tab.
 */
package com.jalrarix.rent.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseListTagBean
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.utils.ToastUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * tab is passed to every holder and compared with "sell" for the VR badge; isNeedChoice turns on
 * the checkboxes, and maxNum caps how many ids choiceList may hold.
 */
class HouseExtendAdapter(var list: List<HouseModel>?, var tab: String, var listener: OnClickListener, var isNeedChoice: Boolean, var maxNum: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ids of the checked listings; the checkboxes read this list when their state is restored on
     * bind.
     */
    val choiceList: ArrayList<String> by lazy {
        ArrayList<String>()
    }
    /**
     * Models of the checked listings, kept alongside choiceList and handed whole to onItemCbClick.
     */
    val choiceHouseModel: ArrayList<HouseModel> by lazy {
        ArrayList<HouseModel>()
    }

    /**
     * There is only one view type, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.house_activate_adapter_item, parent, false)
        return ActivateHolder(view, tab, listener)
    }


    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ActivateHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivateHolder).setData(list?.get(position))
    }

    inner class ActivateHolder(itemView: View, var tab: String, var listener: OnClickListener) :
        RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun setData(houseModel: HouseModel?) {
            // Without choice mode the checkbox keeps whatever visibility the layout gives it.
            if (isNeedChoice) {
                itemView.apply {
                    findViewById<CheckBox>(R.id.cb).visibility = View.VISIBLE
                    // At click time isChecked already holds the new state, so the two branches
                    // below add or remove.
                    findViewById<CheckBox>(R.id.cb).setOnClickListener { v ->
                        if (findViewById<CheckBox>(R.id.cb).isChecked) {
                            if (!choiceList.contains(houseModel?.id)) {
                                // When the cap is reached the box is unchecked again and the
                                // method returns before the listener is called.
                                if (choiceList.size >= maxNum) {
                                    ToastUtils.showShort("最多添加${maxNum}个主推房源")
                                    findViewById<CheckBox>(R.id.cb).isChecked = false
                                    return@setOnClickListener
                                }
                                // The model and its id are force-unwrapped, so a checked row needs
                                // a non-null model with a non-null id.
                                houseModel!!.run {
                                    choiceList.add(id!!)
                                    choiceHouseModel.add(this)
                                }
                            }
                        }
                        if (!findViewById<CheckBox>(R.id.cb).isChecked) {
                            if (choiceList.contains(houseModel?.id)) {
                                houseModel!!.run {
                                    choiceList.remove(id!!)
                                    // filter builds a new list, so removing its items from
                                    // choiceHouseModel does not change the list being iterated;
                                    // every model with the same id is removed.
                                    choiceHouseModel.filter {
                                        it.id == houseModel.id
                                    }.forEach {
                                        choiceHouseModel.remove(it)
                                    }
                                }
                            }
                        }
                        listener.onItemCbClick(v, choiceHouseModel)
                    }
                    // A recycled row can show another listing, so its checked state is set from
                    // choiceList on each bind. Setting isChecked in code does not fire the click
                    // listener.
                    findViewById<CheckBox>(R.id.cb).isChecked = choiceList.contains(houseModel?.id)
                }
            }
            val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(houseModel?.imagePath))
                    .build()
            val draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .build()
            itemView.findViewById<SimpleDraweeView>(R.id.img).controller = draweeController
            // The VR badge shows only on the "sell" tab, and then also when is_vr is null.
            itemView.findViewById<SimpleDraweeView>(R.id.img_vr).visibility = if (tab == "sell" && houseModel?.is_vr != "0") View.VISIBLE else View.GONE

            itemView.findViewById<TextView>(R.id.tv_name).text = houseModel?.blockshowname
            // The summary joins present fields with " |". Example: infoType "公寓", roomType "1室",
            // buildarea "50", price empty gives "公寓 | 1室 | 50 |", then the trailing bar is cut to
            // leave "公寓 | 1室 | 50 ".
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(houseModel?.infoType)) {
                sb.append("${houseModel?.infoType} |")
            }
            // Room type is added only for these three info types.
            when (houseModel?.infoType) {
                "住宅", "别墅", "公寓" -> {
                    if (!TextUtils.isEmpty(houseModel!!.roomType))
                        sb.append(" ${houseModel.roomType} |")
                }
            }
            if (!TextUtils.isEmpty(houseModel?.buildarea))
                sb.append(" ${houseModel?.buildarea} |")
            if (!TextUtils.isEmpty(houseModel?.price))
                sb.append(" ${houseModel?.price}")
            var descStr = sb.toString()
            // Only a last field without a price leaves a trailing bar to remove.
            if (descStr.endsWith("|")) {
                descStr = descStr.substring(0, descStr.length - 1)
            }
            itemView.findViewById<TextView>(R.id.tv_info).text = descStr

            itemView.findViewById<ImageView>(R.id.iv_more).visibility = View.GONE

            itemView.findViewById<RelativeLayout>(R.id.item_layout).setOnClickListener {
                listener.onItemClick(it, houseModel!!, tab)
            }
            // Swiping is turned off, so the swipe menu never opens in this list.
            itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).apply {
                isSwipeEnable = false
            }
            // addLabels runs only when the list is non-empty, and it fills the container before
            // the container is shown.
            itemView.findViewById<LinearLayout>(R.id.house_tags_ll).visibility = if ((houseModel?.lables) != null) {
                if (houseModel?.lables!!.size > 0) {
                    addLabels(houseModel?.lables!!, itemView.findViewById<LinearLayout>(R.id.house_tags_ll))
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            // The certificate block shows only when cert_switch is "1". Its text and background
            // are set in every case.
            itemView.findViewById<LinearLayout>(R.id.ll_real_cert).visibility = when (houseModel?.certificateInfo?.cert_switch) {
                "1" -> View.VISIBLE
                else -> View.GONE
            }
            itemView.findViewById<LinearLayout>(R.id.ll_real_cert).also { ll->
                ll.findViewById<LinearLayout>(R.id.ll_real_cert_content).findViewById<TextView>(R.id.real_cert).text = "真房源凭证：" + (houseModel?.certificateInfo?.check_status_name ?: "")
                // check_status "1", "2" and "3" each get their own shape; any other value, null
                // included, gets the grey shape.
                ll.findViewById<LinearLayout>(R.id.ll_real_cert_content).background = ll.context.resources.getDrawable(when (houseModel?.certificateInfo?.check_status) {
                    "1" -> R.drawable.shape_ff8400_r2
                    "2" -> R.drawable.shape_fd5252_r2
                    "3" -> R.drawable.shape_21b853_r2
                    else -> R.drawable.shape_999_r2
                })
            }

            itemView.findViewById<TextView>(R.id.disable_time).also {
                if (houseModel?.disable_time.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    it.text = "房源自动失效时间：" + (houseModel?.disable_time)
                }
            }
            // The icon's visibility depends only on whether disable_reason has a value; the reason
            // text is not set here.
            itemView.findViewById<ImageView>(R.id.wenhao).also {
                it.visibility = if (houseModel?.disable_reason.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_house_active_item_watch).also {
                it.text = houseModel?.all_click_house_num ?: "0"
            }

        }

        /**
         * 添加标签
         *
         * @param labels
         */
        private fun addLabels(labels: ArrayList<HouseListTagBean>, tagsLayout: ViewGroup) {
            // Recycled rows still hold the last listing's tags, so the container is cleared first.
            tagsLayout.removeAllViews()
            // The break means only the first label is looked at. Removing it changes the model's
            // own labels list, so later binds of that model no longer see it.
            for (tagsBean in labels) {
                if (tagsBean.test.contains("非多图")) {
                    labels.remove(tagsBean)
                }
                // only the first label is checked
                break
            }
            // At most 4 tags are shown. With 6 labels maxIndex stays 4, and with 2 it becomes 2.
            var maxIndex = if (labels.isNullOrEmpty()) 0 else 4
            if (labels.isNotEmpty() && labels.size < maxIndex) {
                maxIndex = labels.size
            }
            for (index in 0 until maxIndex) {
                val tagsBean = labels[index]
                addNewTab(tagsBean, tagsLayout)
            }
        }

        /**
         * A label with empty text adds no view, so a row can show fewer tags than maxIndex.
         */
        private fun addNewTab(bean: HouseListTagBean, tagsLayout: ViewGroup) {
            if (TextUtils.isEmpty(bean.test)) {
                return
            }
            val textColor: String = bean.textcolor
            val bgColor: String = bean.bgcolor
            val textView = TextView(tagsLayout.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as an empty color.
                setTextColor(Color.parseColor(textColor))
                setBackgroundColor(Color.parseColor(bgColor))
                gravity = Gravity.CENTER
                setPadding(SizeUtils.dp2px(5F), 0, SizeUtils.dp2px(5F), 0)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The height is fixed at 14dp and the width wraps the text. The margins space
                    // the tags within the row.
                    height = SizeUtils.dp2px(14F)
                    rightMargin = SizeUtils.dp2px(5F)
                    topMargin = SizeUtils.dp2px(7F)
                }
                text = bean.test
                tagsLayout.addView(this)
            }
        }

    }

    /**
     * onItemCbClick gets the adapter's own choiceHouseModel list, not a copy.
     */
    interface OnClickListener {
        fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>)
        fun onItemClick(view: View, houseModel: HouseModel, tab: String)
    }

    //初始化已选房源信息
    fun initChoiceFilter(list: ArrayList<HouseModel>) {
        // Seeds both selections with ids and models. Nothing here checks for duplicates or maxNum,
        // and rows bound before the call keep the checkbox state they already show.
        choiceHouseModel.addAll(list)
        for (item in list) {
            choiceList.add(item.id)
        }
    }
}
