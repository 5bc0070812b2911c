/*
 * Binds a nullable list of HouseModel entries into swipeable RecyclerView rows. Each row shows the
 * image, title, summary, price, tags, certificate status, expiry details and a swipe menu.
 * ActivateHolder.setData rebinds every view and listener on each call, so recycled rows carry no
 * state over from a previous item. User actions go to the OnClickListener passed in at
 * construction. In edit mode, checkbox toggles write into HouseModel.isChecked and post an RxBus
 * update, and getChooseHouse later collects the checked models.
 */
package com.jalrarix.rent.ui.adapter

import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseListTagBean
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.lanberen.commonlibrary.commonutils.RxBus

/**
 * A null list yields zero rows. isEdit shows checkboxes instead of the more icon, and tab plus
 * listener are handed to every holder when it is created.
 */
class HouseActivateAdapter(
    var tab: String,
    var list: List<HouseModel>?,
    var isEdit: Boolean,
    var listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns a new list of the models whose isChecked flag is set, in list order. It is empty
     * when list is null or nothing is checked; the flags come from the checkbox listener in
     * setData.
     */
    fun getChooseHouse(): ArrayList<HouseModel> {
        val l = ArrayList<HouseModel>()
        list?.forEach {
            if (it.isChecked) {
                l.add(it)
            }
        }
        return l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivateHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.house_activate_adapter_item,
                parent,
                false
            ), tab, listener
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Every holder comes from onCreateViewHolder as an ActivateHolder, so the cast matches, and
     * position stays below getItemCount, so list is non-null here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivateHolder).setData(list?.get(position), isEdit)
    }

    /**
     * tab and listener are fixed when the holder is created. Per-item data arrives only through
     * setData, which resets every visibility and click handler because views are recycled.
     */
    class ActivateHolder(itemView: View, var tab: String, var listener: OnClickListener) :
        RecyclerView.ViewHolder(itemView) {
        fun setData(houseModel: HouseModel?, isEdit: Boolean) {
            itemView.findViewById<CheckBox>(R.id.cb).visibility =
                if (isEdit) View.VISIBLE else View.GONE
            // The old listener is cleared before restoring isChecked. Otherwise restoring a
            // recycled row's state would write into the item previously bound there and post a
            // spurious update.
            itemView.findViewById<CheckBox>(R.id.cb).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.cb).isChecked = houseModel?.isChecked ?: false
            itemView.findViewById<CheckBox>(R.id.cb)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    houseModel?.isChecked = isChecked
                    // Each real toggle posts UPDATE_EDIT_SHEET_STATE, so whoever subscribes can
                    // re-read the selection via getChooseHouse.
                    RxBus.getDefault().post(UpdateModel().apply {
                        type = UpdateModel.UpdateType.UPDATE_EDIT_SHEET_STATE
                    })
                }
            // Fresco loads imagePath through a fresh controller on every bind, with animated
            // images set to play automatically.
            val requestBuilder =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(houseModel?.imagePath)).build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder)
                .setAutoPlayAnimations(true)
                .build()
            itemView.findViewById<SimpleDraweeView>(R.id.img).controller = controller
            // The VR badge appears only on the "sell" tab, and only for items whose is_vr is "1".
            itemView.findViewById<SimpleDraweeView>(R.id.img_vr).visibility =
                if ("sell" == tab && houseModel?.is_vr == "1") View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv_name).text =
                "${houseModel?.blockshowname} ${houseModel?.build_unit_format}"
            itemView.findViewById<TextView>(R.id.tv_house_active_item_watch).text =
                houseModel?.all_click_house_num
            itemView.findViewById<TextView>(R.id.tv_house_active_item_watch).visibility =
                if (TextUtils.isEmpty(houseModel?.all_click_house_num)) View.GONE else View.VISIBLE
            // Builds the summary line. For example, infoType "住宅", roomType "2室", buildarea "80"
            // gives "住宅 | 2室 | 80 |". roomType is appended only for the three listed info types.
            val builder = StringBuilder()
            if (!TextUtils.isEmpty(houseModel?.infoType)) {
                builder.append("${houseModel?.infoType} |")
            }
            when (houseModel?.infoType) {
                "住宅", "别墅", "公寓" -> if (!TextUtils.isEmpty(houseModel?.roomType)) {
                    builder.append(" ${houseModel?.roomType} |")
                }
            }
            if (!TextUtils.isEmpty(houseModel?.buildarea)) {
                builder.append(" ${houseModel?.buildarea} |")
            }
            var info_desc: String = builder.toString()
            // Only the final bar is dropped, so the example becomes "住宅 | 2室 | 80 " with its
            // trailing space. An empty builder stays "".
            if (info_desc.endsWith("|")) {
                info_desc = info_desc.substring(0, info_desc.length - 1)
            }
            itemView.findViewById<TextView>(R.id.tv_info).text = info_desc
            itemView.findViewById<TextView>(R.id.tv_house_active_item_price).text =
                houseModel?.price
            itemView.findViewById<ImageView>(R.id.iv_more).visibility =
                if (isEdit) View.GONE else View.VISIBLE
            // Click handlers here and below dereference houseModel with !!, so they require that
            // setData was called with a non-null model.
            itemView.findViewById<LinearLayout>(R.id.content_layout).setOnClickListener {
                listener.onItemClick(it, houseModel!!)
            }
            itemView.findViewById<SimpleDraweeView>(R.id.img).setOnClickListener {
                listener.onItemClick(it, houseModel!!)
            }
            //添加标签
            if (houseModel?.lables != null) {
                if (houseModel.lables!!.size > 0) {
                    addLabels(
                        houseModel.lables!!,
                        itemView.findViewById<View>(R.id.house_tags_ll) as ViewGroup
                    )
                    itemView.findViewById<View>(R.id.house_tags_ll).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.house_tags_ll).visibility = View.GONE
                }
            } else {
                itemView.findViewById<View>(R.id.house_tags_ll).visibility = View.GONE
            }
            //真房源凭证
            val ll_real_cert = itemView.findViewById<LinearLayout>(R.id.ll_real_cert)
            // The certificate row is visible only when cert_switch is "1". check_status "1", "2"
            // or "3" selects its own background shape, and any other value, including null, falls
            // back to shape_999_r2.
            ll_real_cert.visibility =
                if (houseModel?.certificateInfo?.cert_switch == "1") View.VISIBLE else View.GONE
            ll_real_cert.findViewById<LinearLayout>(R.id.ll_real_cert_content).findViewById<TextView>(
                R.id.real_cert
            ).text =
                "真房源凭证：" + (houseModel?.certificateInfo?.check_status_name ?: "")
            ll_real_cert.findViewById<LinearLayout>(R.id.ll_real_cert_content)
                .background = ll_real_cert.context.resources.getDrawable(
                when (houseModel?.certificateInfo?.check_status) {
                    "1" -> R.drawable.shape_ff8400_r2
                    "2" -> R.drawable.shape_fd5252_r2
                    "3" -> R.drawable.shape_21b853_r2
                    else -> R.drawable.shape_999_r2
                }
            )

            ll_real_cert.setOnClickListener {
                listener.gotoRealCertDetail(it, houseModel!!)
            }
            //失效房源字段展示
            val disableTimeText = itemView.findViewById<TextView>(R.id.disable_time)
            val disableTime = houseModel?.disable_time
            if (!disableTime.isNullOrEmpty()) {
                disableTimeText.visibility = View.VISIBLE
                disableTimeText.text = "房源自动失效时间：$disableTime"
            } else {
                disableTimeText.visibility = View.GONE
            }
            val disableReason = itemView.findViewById<ImageView>(R.id.wenhao)
            val reason = houseModel?.disable_reason
            // The question icon appears only when disable_reason is non-empty. Each tap builds a
            // new dialog showing the reason, with buttons for onEdit or gotoRealCertDetail with
            // isEdit true. Every button dismisses the dialog after calling out.
            if (!reason.isNullOrEmpty()) {
                disableReason.visibility = View.VISIBLE
                disableReason.setOnClickListener {
                    val dialog = Dialog(disableReason.context,R.style.TransparentBgDialog)
                    dialog.setContentView(R.layout.dialog_invalid_reason)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.findViewById<TextView>(R.id.tv_reason).text = reason
                    dialog.findViewById<TextView>(R.id.house_modify).setOnClickListener {
                        listener.onEdit(it,houseModel!!)
                        dialog.dismiss()
                    }
                    dialog.findViewById<TextView>(R.id.cert_modify).setOnClickListener {
                        listener.gotoRealCertDetail(it,houseModel!!,true)
                        dialog.dismiss()
                    }
                    dialog.findViewById<ImageView>(R.id.iv_c).setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            } else {
                disableReason.visibility = View.GONE
            }
            val tvWarning = itemView.findViewById<TextView>(R.id.tv_warning)
            val warning_house = houseModel?.warning_house
            // The warning requires esta "1", warning_house other than "0" (null passes), and a
            // stored city of "nj".
            tvWarning.visibility = if (houseModel?.esta == "1" && warning_house != "0" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
            //更多
            itemView.findViewById<ImageView>(R.id.iv_more).setOnClickListener {
                listener.onMoreOperation(itemView.findViewById<ImageView>(R.id.iv_more),houseModel!!)
            }

            // esta "1" labels the button "失效" and routes the tap to onInvalid; any other value
            // labels it "激活" and routes to onActivate.
            if (houseModel?.esta == "1") {
                itemView.findViewById<Button>(R.id.btn_invalid).text = "失效"
            } else {
                itemView.findViewById<Button>(R.id.btn_invalid).text = "激活"
            }
            // Wraps the single model in a one-element list with isMultiOption false, then closes
            // the swipe menu whichever callback ran.
            itemView.findViewById<Button>(R.id.btn_invalid).setOnClickListener {
                val list = arrayListOf<HouseModel>()
                list.add(houseModel!!)
                if (houseModel.esta == "1") {
                    listener.onInvalid(it, list, false)
                } else {
                    listener.onActivate(it, list, false)
                }
                itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).smoothClose()
            }
            itemView.findViewById<Button>(R.id.btn_edit).setOnClickListener {
                // Models with is_erp equal to 1 only get a toast instead of onEdit. The swipe menu
                // closes in both cases.
                if (houseModel!!.is_erp == 1) {//是erp房源
                    ToastUtils.showShort("erp同步房源不可编辑")
                } else {
                    listener.onEdit(it, houseModel)
                }
                itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).smoothClose()
            }
            itemView.findViewById<TextView>(R.id.tv_new_click_num).text =
                "+${houseModel?.new_click_num}"
            // INVISIBLE rather than GONE keeps the badge's space when new_click_num is "0" or "".
            itemView.findViewById<TextView>(R.id.tv_new_click_num).visibility =
                if (houseModel?.new_click_num == "0" || houseModel?.new_click_num == "") View.INVISIBLE else View.VISIBLE
        }

        /**
         * The first-label check removes from the passed list itself, which is the model's own
         * lables list, so a later rebind of the same model no longer sees that label. At most four
         * labels are laid out: 6 gives 4, 2 gives 2, 0 gives 0.
         */
        private fun addLabels(labels: ArrayList<HouseListTagBean>, tagsLayout: ViewGroup) {
            tagsLayout.removeAllViews()
            //首个标签为'非多图'时去掉
            val iterator = labels.iterator()
            if (iterator.hasNext()) {
                val labelTemp = iterator.next()
                if (labelTemp.test.contains("非多图")) {
                    labels.remove(labelTemp)
                }
            }
            val num = if (labels.isEmpty()) {
                0
            } else if (labels.size < 4 && labels.isNotEmpty()) {
                labels.size
            } else {
                4
            }
            for (i in 0 until num) {
                addNewTab(labels[i], tagsLayout)
            }
        }

        private fun addNewTab(
            label: HouseListTagBean,
            tagsLayout: ViewGroup
        ) {
            // A label with empty text adds nothing but still uses one of the four slots counted in
            // addLabels.
            if (TextUtils.isEmpty(label.test)) {
                return
            }
            val labelText: String = label.textcolor
            val labelBg: String = label.bgcolor
            //添加TextView
            val tagTv = TextView(tagsLayout.context)
            tagTv.textSize = 10f
            // Color.parseColor throws IllegalArgumentException for text or background colour
            // strings it cannot parse.
            tagTv.setTextColor(Color.parseColor(labelText))
            tagTv.setBackgroundColor(Color.parseColor(labelBg))
            tagTv.gravity = Gravity.CENTER
            tagTv.setPadding(
                SizeUtils.dp2px(
                    5f
                ), 0, SizeUtils.dp2px(5f), 0
            )
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each tag is 14dp high with a 5dp right margin and a 7dp top margin, and it has 5dp
            // horizontal padding from above.
            lp.height = SizeUtils.dp2px(14f)
            lp.rightMargin = SizeUtils.dp2px(5f)
            lp.topMargin = SizeUtils.dp2px(7f)
            tagTv.layoutParams = lp
            tagTv.text = label.test
            tagsLayout.addView(tagTv)
        }

    }

    /**
     * Row-level calls always pass isMultiOption false. gotoRealCertDetail defaults isEdit to false
     * for the row tap, and the invalid-reason dialog passes true.
     */
    interface OnClickListener {
        fun onActivate(
            view: View,
            houseModels: ArrayList<HouseModel>,
            isMultiOption: Boolean
        )
        fun onInvalid(
            view: View,
            houseModels: ArrayList<HouseModel>,
            isMultiOption: Boolean
        )
        fun onItemClick(view: View, houseModel: HouseModel)
        fun onEdit(view: View, houseModel: HouseModel)
        fun gotoRealCertDetail(view: View, houseModel: HouseModel, isEdit: Boolean = false)
        fun onMoreOperation(view: View,houseModel: HouseModel)
    }

}
