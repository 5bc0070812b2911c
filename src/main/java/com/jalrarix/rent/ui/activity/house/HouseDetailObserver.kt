/*
 * Fills the house detail screen of HouseDetailNewActivity from a house detail network response, or
 * shows the empty-data layout when the request fails or returns no data. On success it stores the
 * response on the activity and writes each field into its TextView, mapping coded fields to
 * display names through the tag lists in Params.configResponse. It then builds the picture strip:
 * pic1 as the cover, an optional VR entry, and then the room, outdoor and house-type pictures. A
 * tap on a picture either opens VRWebActivity or opens a preview of the plain pictures. It reads
 * the activity's tab, state and houseModel to decide which rows and toolbars show, so those must
 * be set before the response arrives.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HousePicBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.impl.BaseX5WebAppInterface
import com.jalrarix.rent.ui.activity.other.web.VRWebActivity
import com.jalrarix.rent.ui.adapter.HousePicAdapter
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils

class HouseDetailObserver(private val activity: HouseDetailNewActivity) : BaseObserver<AllInfoResponse<GetHouseDetailResponse>>(activity) {
    /**
     * Hides the content root and shows the empty layout, after dismissing the loading dialog.
     */
    override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        dismissDialog()
        activity.findViewById<RelativeLayout>(R.id.layout_root_housedetail).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        dismissDialog()
        // If the outer data or its inner data is null, the apply block is skipped and control
        // falls through to the empty-state lines at the end of the method.
        if (tResource?.data != null) {
            activity.findViewById<RelativeLayout>(R.id.layout_root_housedetail).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
            tResource.data!!.data?.apply {
                // The response is stored on the activity before any view is filled.
                activity.houseDetailResponse = this
                activity.findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = blockshowname
                activity.findViewById<TextView>(R.id.tv_housedetail_title).text = title
                activity.findViewById<TextView>(R.id.tv_housedetail_sub_title).text = "$blockshowname ${build_unit_format}"
                // Only tab "sell" gets the sale-price label; every other value, rent included,
                // gets the rent label.
                activity.findViewById<TextView>(R.id.tv_housedetail_price_label).text = if (activity.tab == "sell") "售价" else "租金"
                activity.findViewById<TextView>(R.id.tv_housedetail_price).text = price_format
                // Room type is shown only for infotype 1, 2 or 7; any other value shows "-".
                if (infotype == "1" || infotype == "2" || infotype == "7") {
                    activity.findViewById<TextView>(R.id.tv_housedetail_type).text = room_type
                } else {
                    activity.findViewById<TextView>(R.id.tv_housedetail_type).text = "-"
                }
                activity.findViewById<TextView>(R.id.tv_housedetail_area).text = buildarea_format
                activity.findViewById<TextView>(R.id.tv_housedetail_year).text = creattime
                activity.findViewById<TextView>(R.id.tv_housedetail_id).text = id
                // Finds the config tag whose tag_id equals the coded value; if none matches, find
                // gives null and the TextView is set to empty text. The same lookup is used for
                // fitment, forward, mright and have_lift.
                activity.findViewById<TextView>(R.id.tv_housedetail_infotype).text = Params.configResponse.house.infotype.tag_val.find {
                    it.tag_id == infotype
                }?.tag_name
                // For example, floor "5" and totalfloor "18" give "5层/18层".
                activity.findViewById<TextView>(R.id.tv_housedetail_floor).text = "${floor}层/${totalfloor}层"
                activity.findViewById<TextView>(R.id.tv_housedetail_decorate).text = Params.configResponse.house.fitment.tag_val.find {
                    it.tag_id == fitment
                }?.tag_name
                activity.findViewById<TextView>(R.id.tv_housedetail_forward).text = Params.configResponse.house.forward.tag_val.find {
                    it.tag_id == forward
                }?.tag_name
                activity.findViewById<TextView>(R.id.tv_housedetail_buildyear).text = buildyear
                // A null or empty trade_time shows a fixed placeholder instead.
                activity.findViewById<TextView>(R.id.tv_housedetail_tradetime).text = if (TextUtils.isEmpty(trade_time)) "无" else trade_time
                activity.findViewById<TextView>(R.id.tv_housedetail_mright).text = Params.configResponse.house.mright.tag_val.find {
                    it.tag_id == mright
                }?.tag_name
                // Only infotype "6" hides these three rows; other values leave their visibility as
                // it already is.
                if (infotype == "6") {
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_decorate).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_forward).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_floor).visibility = View.GONE
                }
                // Rent hides four rows. Otherwise the lift text is filled only when the config has
                // have_lift, and the lift and trade-time rows are hidden unless the stored city is
                // "nj".
                if (activity.tab == "rent") {
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_lift).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_buildyear).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_tradetime).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.layout_housedetail_mright).visibility = View.GONE
                } else {
                    if (Params.configResponse.house.have_lift != null) {
                        activity.findViewById<TextView>(R.id.tv_housedetail_lift).text = Params.configResponse.house.have_lift.tag_val.find {
                            it.tag_id == have_lift
                        }?.tag_name
                    }
                    if (UserConfig.readCity() != "nj") {
                        activity.findViewById<LinearLayout>(R.id.layout_housedetail_lift).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.layout_housedetail_tradetime).visibility = View.GONE
                    }
                }


                // The section is shown first and is hidden again only in the last branch, where
                // there is no pic1, no vr_pic, and is_vr is "0".
                activity.findViewById<LinearLayout>(R.id.layout_housedetail_pic).visibility = View.VISIBLE
                // Order: an optional separate VR entry, then pic1, then room, outdoor and
                // house-type pictures. Only copies of pic1 are skipped; repeats across the other
                // lists stay.
                val picList = arrayListOf<HousePicBean>()
                if (!TextUtils.isEmpty(pic1)) {
                    // vrPic不为空，并且vrPic和pic1不相等，vrPic单独进行显示
                    if (!TextUtils.isEmpty(vr_pic) && vr_pic != pic1) {
                        picList.add(HousePicBean(vr_pic, false, true))
                    }
                    // The second flag is true only for the pic1 entry. The VR flag is true when
                    // vr_pic is empty and is_vr is not "0", or when vr_pic equals pic1. For
                    // example, if vr_pic == pic1 there is one cover entry flagged VR; if they
                    // differ, the VR entry comes first and pic1 is not flagged.
                    picList.add(HousePicBean(pic1,
                            true,
                            (TextUtils.isEmpty(vr_pic) && is_vr != "0") || vr_pic == pic1))
                    room_pic?.apply {
                        if (isNotEmpty()) {
                            for (room in this) {
                                if (room != pic1) {
                                    picList.add(HousePicBean(room, false, false))
                                }
                            }
                        }
                    }

                    outdoor_pic?.apply {
                        if (isNotEmpty()) {
                            for (room in this) {
                                if (room != pic1) {
                                    picList.add(HousePicBean(room, false, false))
                                }
                            }
                        }
                    }

                    house_type_pic?.apply {
                        if (isNotEmpty()) {
                            for (room in this) {
                                if (room != pic1) {
                                    picList.add(HousePicBean(room, false, false))
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(vr_pic)) {
                    // With no pic1 but a vr_pic, the strip holds only this VR entry.
                    picList.add(HousePicBean(vr_pic, false, true))
                } else {
                    if (is_vr != "0") {
                        // With no pictures but is_vr not "0", an entry with an empty path flagged
                        // VR is added.
                        picList.add(HousePicBean("", false, true))
                    } else {
                        activity.findViewById<LinearLayout>(R.id.layout_housedetail_pic).visibility = View.GONE
                    }
                }
                // The callback receives the tapped HousePicBean.
                val adapter = HousePicAdapter(share_vr_url, picList) { html ->
                    run {
                        // vr看房
                        if (html.isVR && !TextUtils.isEmpty(share_vr_url)) {
                            val intent = Intent(activity, VRWebActivity::class.java)
                            // The page loads vr_url, while share_vr_url is passed separately for
                            // sharing.
                            intent.putExtra("url", vr_url)
                            intent.putExtra("IWebAppName", "house365js")
                            intent.putExtra("IWebApp", BaseX5WebAppInterface())
                            intent.putExtra("type", "vrShare")
                            intent.putExtra("shareTitle", UserConfig.readTrueName() + "邀请您体验vr看房-" + blockshowname + " " + room_type + " " + buildarea_format)
                            intent.putExtra("shareUrl", share_vr_url)
                            // The share picture prefers pic1, then vr_pic, then an empty string.
                            intent.putExtra("sharePic", if (TextUtils.isEmpty(pic1)) {
                                if (TextUtils.isEmpty(vr_pic)) "" else vr_pic
                            } else {
                                pic1
                            })
                            intent.putExtra("shareText", "随时随地，想看就看")
                            activity.startActivity(intent)
                        } else {
                            // Rebuilt in the same order as picList but without the separate VR
                            // entry. It is filled only when pic1 is non-empty, so a strip with
                            // only VR entries yields an empty list and no preview opens.
                            val picAndVRList = arrayListOf<String>()
                            if (!TextUtils.isEmpty(pic1)) {
                                picAndVRList.add(pic1)
                                room_pic?.apply {
                                    if (isNotEmpty()) {
                                        for (room in this) {
                                            if (room != pic1) {
                                                picAndVRList.add(room)
                                            }
                                        }
                                    }
                                }
                                outdoor_pic?.apply {
                                    if (isNotEmpty()) {
                                        for (room in this) {
                                            if (room != pic1) {
                                                picAndVRList.add(room)
                                            }
                                        }
                                    }
                                }
                                house_type_pic?.apply {
                                    if (isNotEmpty()) {
                                        for (room in this) {
                                            if (room != pic1) {
                                                picAndVRList.add(room)
                                            }
                                        }
                                    }
                                }
                            }
                            if (picAndVRList.size > 0) {
                                // The start index is the last position whose string equals the
                                // tapped path. It stays 0 when nothing matches; for example, [a,
                                // b, c] with b tapped gives 1.
                                var currentPos = 0
                                picAndVRList.forEachIndexed { index, s ->
                                    if (html.path == s) {
                                        currentPos = index
                                    }
                                }
                                Utils.showPreview(activity, currentPos, arrayListOf<Uri>().apply {
                                    picAndVRList.forEach {
                                        add(Uri.parse(it))
                                    }
                                })
                            }
                        }
                    }
                }
                // A new adapter replaces any earlier one each time a response succeeds.
                activity.findViewById<RecyclerView>(R.id.pic_recycler).adapter = adapter
                // 设置放心看文字
                if (activity.tab == "sell") {
                    if (is_real_house == "1") {
                        activity.findViewById<TextView>(R.id.tv_housedetail_fxk).text = "取消放心看"
                    } else {
                        activity.findViewById<TextView>(R.id.tv_housedetail_fxk).text = "添加放心看"
                    }
                }
                // 设置工具栏状态
                val menuItemModels = HouseUtils.getMenuItems(activity.tab!!, activity.state!!, activity.houseModel)
                var hasFxk = false
                var hasExtension = false
                menuItemModels.forEach {
                    if (it.choiceId == "real_set") {
                        hasFxk = true
                    }
                    if (it.choiceId == "extension") {
                        hasExtension = true
                    }
                }
                // The toolbar shows only when the menu has both a "real_set" and an "extension"
                // item.
                activity.findViewById<LinearLayout>(R.id.layout_housedetail_tool).visibility = if (hasFxk && hasExtension) View.VISIBLE else View.GONE
                // This return is what keeps a successful response from reaching the empty-state
                // lines below.
                return
            }
        }
        // Reached only when the response or its inner data is null.
        activity.findViewById<RelativeLayout>(R.id.layout_root_housedetail).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
    }
}
