/*
 * Builds share and action menus for house listings, using fixed lists and the server config in
 * Params.configResponse. It also converts between comma-separated tag id strings and FlowTagModel
 * or Tag_val lists, opens a photo-source sheet and the image preview screen, and stores drafts,
 * search history and per-contact info as JSON in the default MMKV store. getMenuItems asks
 * getMenuButton for the config buttons matching a tab and state, then adds icons and relabels
 * toggles from the HouseModel flags. Drafts and search history share one cycle: read the JSON
 * under a key, put the new entry first, drop stored entries with the same id, and write the whole
 * list back. The config-based methods read Params.configResponse, so it must be loaded before they
 * run.
 */
package com.jalrarix.rent.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.ChoiceModel
import com.jalrarix.rent.beans.CoverBean
import com.jalrarix.rent.beans.DraftModel
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.SearchHistoryData
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.activity.house.ImagePreviewActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.nimlibrary.manager.UserManager
import com.tencent.mmkv.MMKV
import java.util.UUID

object HouseUtils {
    /**
     * Callback used by choosePic: takePhoto receives requestCode1, and choosePhoto receives maxNum
     * with requestCode2, each passed the clicked view.
     */
    interface OnAddImageListener {
        fun takePhoto(view: View, requestCode: Int)
        fun choosePhoto(view: View, maxNum: Int, requestCode: Int)
    }

    /**
     * Extends OnAddImageListener with houseChoose, so an implementation can be handed to choosePic
     * as an OnAddImageListener.
     */
    interface onPosAddImageListener : OnAddImageListener {
        fun houseChoose(view: View, requestCode: Int)
    }

    /**
     * 我的店铺详情中二级界面的分享
     */
    fun getMyShopHouseDetailShareMenu(): ArrayList<ChoiceModel> {
        // Names and icons are parallel lists: entry i of one pairs with entry i of the other, so
        // both must keep the same length and order. choiceId is the position as a string, so
        // callers see ids "0", "1" and "2".
        val menu1 = listOf("朋友圈", "微信好友", "保存图片")
        val menu2 = listOf(R.mipmap.ic_share1, R.mipmap.ic_share2, R.mipmap.ic_share4)

        val result = ArrayList<ChoiceModel>()
        for (index in menu1.indices) {
            val choiceModel = ChoiceModel()
            choiceModel.choiceId = index.toString()
            choiceModel.choiceName = menu1[index]
            choiceModel.choiceIcon = menu2[index]
            result.add(choiceModel)
        }
        return result
    }

    fun getMyShopHouseVideoShareMenu(): ArrayList<ChoiceModel> {
        // Same parallel-list pattern with two entries, giving ids "0" and "1".
        val menu1 = listOf("朋友圈", "微信好友")
        val menu2 = listOf(R.mipmap.ic_share1, R.mipmap.ic_share2)

        val result = ArrayList<ChoiceModel>()
        for (index in menu1.indices) {
            val choiceModel = ChoiceModel()
            choiceModel.choiceId = index.toString()
            choiceModel.choiceName = menu1[index]
            choiceModel.choiceIcon = menu2[index]
            result.add(choiceModel)
        }
        return result
    }

    fun getMyShopMiddleShareMenu(): ArrayList<ChoiceModel> {
        val choiceModels = ArrayList<ChoiceModel>()
        // Entries follow the server order of weshop_button. A tag id not handled by the when keeps
        // ChoiceModel's default icon but is still added.
        for (tag in Params.configResponse.weshop_button) {
            val choiceModel = ChoiceModel()
            when (tag.tag_id) {
                "img_poster" -> {
                    //图片海报
                    choiceModel.choiceIcon = R.mipmap.ic_share6
                }
                "long_poster" -> {
                    //长图海报
                    choiceModel.choiceIcon = R.mipmap.ic_share7
                }
                "img_video" -> {
                    //图文视频
                    choiceModel.choiceIcon = R.mipmap.ic_share8
                }
                "vr_video" -> {
                    //vr视频
                    choiceModel.choiceIcon = R.mipmap.ic_share9
                }
                "house_poster" -> {
                    //房源海报
                    choiceModel.choiceIcon = R.mipmap.ic_share4
                }
            }
            // Unlike the fixed menus, choiceId here is the server tag id rather than a position.
            choiceModel.choiceId = tag.tag_id
            choiceModel.choiceName = tag.tag_name
            //过滤掉VR视频
            if (tag.tag_id != "vr_video") {
                choiceModels.add(choiceModel)
            }
        }
        return choiceModels
    }

    fun getMyShopTopShareMenu(): ArrayList<ChoiceModel> {
        val menu1 = listOf("微信好友")
        val menu2 = listOf(R.mipmap.ic_share2)

        val result = ArrayList<ChoiceModel>()
        for (index in menu1.indices) {
            val choiceModel = ChoiceModel()
            // choiceId is the fixed string "wx_share" rather than the index.
            choiceModel.choiceId = "wx_share"
            choiceModel.choiceName = menu1[index]
            choiceModel.choiceIcon = menu2[index]
            result.add(choiceModel)
        }
        return result
    }

    /**
     * Index 3 is the house poster. For "sell" it is dropped unless weshop_switch is 1, for "rent"
     * it is always dropped, and any other tab keeps all five entries.
     */
    fun getShareMenu(tab: String): ArrayList<ChoiceModel> {
        val menu1 = mutableListOf("朋友圈", "微信好友", "QQ", "房源海报", "复制链接")
        val menu2 = mutableListOf(
            R.mipmap.ic_share1,
            R.mipmap.ic_share2,
            R.mipmap.ic_share3,
            R.mipmap.ic_share4,
            R.mipmap.ic_share5
        )


        when (tab) {
            "sell" -> {
                if (Params.configResponse.weshop_switch != 1) {
                    // Removing from both lists keeps names and icons aligned.
                    menu1.removeAt(3)
                    menu2.removeAt(3)
                }
            }
            "rent" -> {
                menu1.removeAt(3)
                menu2.removeAt(3)
            }
        }

        val result = ArrayList<ChoiceModel>()
        // Ids are assigned after removal, so they shift: for "rent", "复制链接" gets id "3" instead of
        // "4".
        for (index in menu1.indices) {
            val choiceModel = ChoiceModel()
            choiceModel.choiceId = index.toString()
            choiceModel.choiceName = menu1[index]
            choiceModel.choiceIcon = menu2[index]
            result.add(choiceModel)
        }
        return result
    }

    /**
     * Maps each config button to a ChoiceModel, using the server tag id as choiceId and the server
     * name unless a flag on houseModel swaps in a cancel label.
     */
    fun getMenuItems(tab: String, state: String, houseModel: HouseModel?): ArrayList<ChoiceModel> {
        val buttons = getMenuButton(tab, state, houseModel)

        val choiceModels = ArrayList<ChoiceModel>()
        for (button in buttons) {
            val choiceModel = ChoiceModel()
            choiceModel.choiceId = button.tag_id
            choiceModel.choiceName = button.tag_name
            // Unknown tag ids get icon 0. Toggle buttons keep their icon but change label:
            // real_set with is_real "1", cpt_set with is_auto_cpt "1" and apply_vr with is_vr "2".
            choiceModel.choiceIcon = when (button.tag_id) {
                "real_set" -> {
                    if (houseModel?.is_real == "1") {
                        choiceModel.choiceName = "取消设置"
                    }
                    R.mipmap.ic_menu_real_set
                }
                "real_cert" -> R.drawable.ic_real_cert
                "cpt_set" -> {
                    if (houseModel?.is_auto_cpt == "1") {
                        choiceModel.choiceName = "取消智能"
                    }
                    R.mipmap.ic_intellijpopularize
                }
                "refresh" -> R.mipmap.ic_menu_refresh
                "delete" -> R.mipmap.ic_menu_delete
                "apply_vr" -> {
                    if (houseModel?.is_vr == "2") {
                        choiceModel.choiceName = "取消申请"
                    }
                    R.mipmap.ic_menu_vr
                }
                "push_tag" -> R.mipmap.ic_menu_push
                "edit" -> R.mipmap.ic_menu_edit
                "active" -> R.mipmap.ic_menu_activate
                "invalid" -> R.mipmap.ic_menu_invalid
                "price_set" -> R.mipmap.ic_menu_price_adjustment
                "get_customer" -> R.mipmap.ic_menu_customer
                "extension" -> R.mipmap.ic_menu_extension
                else -> 0
            }
            //is_vr 为 1 或 3 时不显示申请VR的item
            if (choiceModel.choiceId == "apply_vr") {
                // When houseModel is null, is_vr reads as null, which is neither "1" nor "3", so
                // the apply_vr item is kept.
                if (houseModel?.is_vr != "1" && houseModel?.is_vr != "3") {
                    choiceModels.add(choiceModel)
                }
            } else {
                choiceModels.add(choiceModel)
            }
        }
        return choiceModels
    }

    /**
     * 获取房源选中的按钮
     */
    private fun getMenuButton(tab: String, state: String, houseModel: HouseModel?): List<Tag_val> {
        // tab "sell" reads sell_house_button, and every other tab reads rent_house_button. Within
        // a tab, state "-1", "2" and "1" pick the draft, novalid and valid sets, and any other
        // state yields an empty list.
        var buttons: List<Tag_val> = ArrayList()
        when (tab) {
            "sell" -> {
                val button = Params.configResponse.sell_house_button
                buttons = when (state) {
                    //草稿箱
                    "-1" -> {
                        button.draft.tag_val
                    }
                    //已下架
                    "2" -> {
                        //添加真房源凭证按钮
                        val buttonMutable: MutableList<Tag_val> = button.novalid.tag_val.toMutableList()
                        val buttonRealCert = Tag_val("real_cert", "真房源凭证")
                        //认证开关
                        val certSwitch = houseModel?.certificateInfo?.cert_switch
                        // The certificate button is added only when cert_switch is "1", and the
                        // contains check keeps it from appearing twice. Inserting at position 1
                        // makes it the second button and needs the list to hold at least one
                        // button.
                        if (certSwitch == "1" && !buttonMutable.contains(buttonRealCert)) {
                            buttonMutable.add(1,buttonRealCert)
                        }
                        buttonMutable
                    }
                    //已上架
                    "1" -> {
                        //添加真房源凭证按钮
                        val buttonMutable: MutableList<Tag_val> = button.valid.tag_val.toMutableList()
                        // Same certificate-button insertion as the off-shelf case, applied to the
                        // on-shelf set.
                        val buttonRealCert = Tag_val("real_cert", "真房源凭证")
                        //认证开关
                        val certSwitch = houseModel?.certificateInfo?.cert_switch
                        if (certSwitch == "1" && !buttonMutable.contains(buttonRealCert)) {
                            buttonMutable.add(1,buttonRealCert)
                        }
                        buttonMutable
                    }
                    else -> {
                        arrayListOf()
                    }
                }
            }
            else -> {
                // Rent buttons come straight from the config, with no certificate button added.
                val button = Params.configResponse.rent_house_button
                buttons = when (state) {
                    //草稿箱
                    "-1" -> {
                        button.draft.tag_val
                    }
                    //已下架
                    "2" -> {
                        button.novalid.tag_val
                    }
                    //已上架
                    "1" -> {
                        button.valid.tag_val
                    }
                    else -> {
                        arrayListOf()
                    }
                }
            }
        }
        return buttons
    }

    /******************通用方法****************/

    /**
     * 拼接选中标签的id，以逗号分隔
     */
    fun getTagId(labelList: ArrayList<FlowTagModel>?): String {
        // A null or empty list gives "". Otherwise tagIds are joined with a comma after each one;
        // for ids 3 and 7 this builds "3,7,".
        labelList?.run {
            if (this.size > 0) {
                val sb = StringBuilder()
                for (model in this) {
                    sb.append(model.tagId)
                    sb.append(",")
                }
                val json = sb.toString()
                // Cuts at the last comma, turning "3,7," into "3,7".
                return json.substring(0, sb.lastIndexOf(","))
            } else {
                return ""
            }
        }
        return ""
    }

    /**
     * 获取初始化时被选中项下标
     */
    fun getInitPosition(tag_val: List<Tag_val>, tag_id: String): Int {
        // The loop does not stop early, so the index of the last match wins. No match, or an empty
        // list, returns 0, the same as a match at the first position.
        var position = 0
        for ((i,value) in tag_val.withIndex()) {
            if (value.tag_id == tag_id) {
                position = i
            }
        }
        return position
    }

    fun getTagValById(tagId: String, tag_val: List<Tag_val>): Tag_val? {
        // An empty id returns null at once. Otherwise the first tag with an equal tag_id is
        // returned.
        if (TextUtils.isEmpty(tagId)) return null
        for (tag in tag_val) {
            if (tag.tag_id == tagId) {
                return tag
            }
        }
        return null
    }

    /**
     * 获取单个tag_name
     */
    fun getTagName(tagId: String, tag_val: List<Tag_val>): String {
        val tagValById = getTagValById(tagId, tag_val)
        tagValById?.run {
            // Falls back to "" when the matched tag has no name.
            return this.tag_name ?: ""
        }
        return ""
    }

    /**
     * 组装成List<Tag_name>
     */
    fun getTagNames(tagBeans: List<Tag_val>?): ArrayList<String> {
        // A null list gives an empty list; otherwise the names come back in input order.
        val sources = ArrayList<String>()
        tagBeans?.run {
            for (tagVal in this) {
                sources.add(tagVal.tag_name)
            }
        }
        return sources
    }

    /**
     * 获取选择特色中的数据
     */
    fun getHouseFeature(infoTypeId: String): List<Tag_val> {
        // Scans every sell_feature group and keeps the last one whose tag_key equals infoTypeId.
        // With no match it returns an empty list.
        var tagValList: List<Tag_val> = arrayListOf()
        val specialMap = Params.configResponse.house.sell_feature
        for (zzFeature in specialMap) {
            if (zzFeature.tag_key == infoTypeId) {
                tagValList = zzFeature.tag_val
            }
        }
        return tagValList
    }

    fun getFeatureNames(chooseFeature: ArrayList<FlowTagModel>): String {
        var featureName = ""
        for (index in 0 until chooseFeature.size) {
            // Joins names with "、" and no trailing separator: A, B, C gives "A、B、C". An empty list
            // gives "".
            featureName += if (index != chooseFeature.size - 1) {
                chooseFeature[index].tagName + "、"
            } else {
                chooseFeature[index].tagName
            }
        }
        return featureName
    }

    fun choosePic(activity: FragmentActivity, requestCode1: Int, requestCode2: Int, maxNum: Int, listener: OnAddImageListener) {
        // Inflates the sheet layout with no parent and builds a custom action sheet around it.
        // Each option calls the listener first and then dismisses the sheet.
        val customView = LayoutInflater.from(activity).inflate(R.layout.custom_choose_pic_layout, null, false)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1,
            "", -1, "", -1, true, customView, {}, {})

        customView.findViewById<TextView>(R.id.pop_choice1).let { tvNew ->
            tvNew.text = "拍照"
            tvNew.setOnClickListener {
                listener.takePhoto(it, requestCode1)
                fragment.dismiss()
            }
        }

        customView.findViewById<TextView>(R.id.pop_choice2).let { tv360 ->
            tv360.text = "从手机相册选择"
            tv360.setOnClickListener {
                listener.choosePhoto(it, maxNum, requestCode2)
                fragment.dismiss()
            }
        }

        customView.findViewById<TextView>(R.id.pop_cancel).let { tvCancel ->
            tvCancel.text = "取消"
            tvCancel.setOnClickListener {
                fragment.dismiss()
            }
        }
    }

    /******************出租****************/
    /**
     * 获取配套设施中的数据
     */
    fun getHouseEquipment(infoTypeId: String): List<Tag_val> {
        // Same last-match lookup as getHouseFeature, over rent_house_equipment_map.
        var tagValList: List<Tag_val> = arrayListOf()
        val specialMap = Params.configResponse.house.rent_house_equipment_map
        for (zzSpecial in specialMap) {
            if (zzSpecial.tag_key == infoTypeId) {
                tagValList = zzSpecial.tag_val
            }
        }
        return tagValList
    }

    /**
     * 获取特殊说明中的数据
     */
    fun getHouseSpecial(): Array<String> {
        // Returns the config array itself, so any change a caller makes to it also changes
        // Params.configResponse.
        val specialMap = Params.configResponse.house_special_map
        return specialMap
    }

    /**************************************出售 & 租赁******************************************/
    /**
     * 设置房源基础服务
     */
    fun getChooseBaseService(baseService: String): ArrayList<FlowTagModel> {
        // Splits the stored string on commas and keeps only ids found in basic_services. index is
        // the position in the input, so unknown ids leave gaps: "a,x,b" with x unknown gives
        // indexes 0 and 2.
        val temp = baseService.split(",")
        //所有基础服务
        val equipmentList = Params.configResponse.house.basic_services.tag_val
        val list = ArrayList<FlowTagModel>()
        for ((i,value) in temp.withIndex()) {
            // Output follows the input order, and an id repeated in the input yields a repeated
            // entry.
            for (tagVal in equipmentList) {
                if (value == tagVal.tag_id) {
                    //支持不连续的下标
                    val chooseEquipment = FlowTagModel()
                    chooseEquipment.index = i
                    chooseEquipment.tagName = tagVal.tag_name
                    chooseEquipment.tagId = tagVal.tag_id
                    list.add(chooseEquipment)
                }
            }
        }
        return list
    }

    fun getBaseServiceNames(chooseEquipment: ArrayList<FlowTagModel>?): String {
        // A null or empty list gives "" before the join.
        if (chooseEquipment == null || chooseEquipment.size == 0) return ""
        return getFeatureNames(chooseEquipment)
    }


    /**
     * 设置房源企业服务
     */
    fun getChooseEnterpriseService(enterprise_service: String): ArrayList<FlowTagModel> {
        // Same decoding as getChooseBaseService, matched against business_services instead.
        val temp = enterprise_service.split(",")
        //所有企业服务
        val equipmentList = Params.configResponse.house.business_services.tag_val
        val list = ArrayList<FlowTagModel>()
        for ((i,value) in temp.withIndex()) {
            for (tagVal in equipmentList) {
                if (value == tagVal.tag_id) {
                    //支持不连续的下标
                    val chooseEquipment = FlowTagModel()
                    chooseEquipment.index = i
                    chooseEquipment.tagName = tagVal.tag_name
                    chooseEquipment.tagId = tagVal.tag_id
                    list.add(chooseEquipment)
                }
            }
        }
        return list
    }

    fun getEnterpriseServiceNames(chooseEquipment: ArrayList<FlowTagModel>?): String {
        // A null or empty list gives "" before the join.
        if (chooseEquipment == null || chooseEquipment.size == 0) return ""
        return getFeatureNames(chooseEquipment)
    }

    /******************跳转预览****************/
    fun goToImagePreview(activity: Activity, picPath: ArrayList<String>, path: String, requestCode: Int,
                         isSetCover: Boolean, isCover: Boolean, shouldShowDelete: Boolean = true) {
        // indexOf is -1 when path is not in picPath, and that value is passed on as the start
        // position.
        val indexOf = picPath.indexOf(path)
        val tempList = ArrayList<CoverBean>()
        for (index in picPath.indices) {
            val bean = CoverBean()
            //封面是否是第一张
            bean.isCover = isCover && index == 0
            bean.url = picPath[index]
            tempList.add(bean)
        }
        val intent = Intent(activity, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("position", indexOf)
        bundle.putParcelableArrayList("data", tempList)
        bundle.putBoolean("isSetCover", isSetCover)
        bundle.putBoolean("shouldShowDelete", shouldShowDelete)
        intent.putExtras(bundle)
        // The preview opens for a result, so its outcome comes back to this activity under
        // requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Preview without cover setting or a cover mark; the delete option stays on through the
     * default.
     */
    fun goToImagePreview(activity: Activity, picPath: ArrayList<String>, path: String, requestCode: Int) {
        goToImagePreview(activity, picPath, path, requestCode, false, false)
    }

    /******************草稿相关****************/

    /**
     * 保存草稿，每次都把新输入的草稿信息存在集合首位
     */
    fun saveDraft(context: Context, data: GetHouseDetailResponse, key: String) {
        // Builds the new stored list with the incoming draft first, followed by the stored drafts
        // with a different draftId. Saving an existing draft therefore moves it to the front
        // instead of duplicating it.
        val drafts = ArrayList<GetHouseDetailResponse>()

        val json = MMKV.defaultMMKV().getString(key, "")
        // Gson returns null for empty input, so with nothing stored draftModel is null and the
        // safe call leaves localDrafts null.
        val draftModel = Gson().fromJson<DraftModel>(json, DraftModel::class.java)
        val localDrafts: ArrayList<GetHouseDetailResponse>? = draftModel?.draftModel

        // A draft without an id gets a random UUID. It is written onto the caller's object, so
        // later saves of that same object replace this entry.
        if (TextUtils.isEmpty(data.draftId)) {
            data.draftId = UUID.randomUUID().toString()
        }
        drafts.add(data)

        localDrafts?.run {
            for (localDraft in this) {
                if (localDraft.draftId != data.draftId) {
                    drafts.add(localDraft)
                }
            }
        }
        // Hands the merged list to the private overload, which overwrites the key.
        saveDraft(context, drafts, key)
    }

    fun clearAllDraft(context: Context, key: String) {
        MMKV.defaultMMKV().remove(key)
    }

    /**
     * Removes the first stored draft whose draftId matches. The break stops the loop right after
     * removeAt, before indexes past the removal are read.
     */
    fun removeDraftItem(context: Context, data: GetHouseDetailResponse, key: String) {
        val allDraft = getAllDraft(context, key)
        allDraft?.run {
            for (index in 0 until this.size) {
                if (data.draftId == this[index].draftId) {
                    this.removeAt(index)
                    break
                }
            }
        }
        // Rewrites the shortened list under the key. When nothing was stored, allDraft is null and
        // nothing is written.
        allDraft?.run {
            clearAllDraft(context, key)
            saveDraft(context, allDraft, key)
        }
    }

    /**
     * 保存草稿箱数据
     *
     * @param context 上下文
     * @param datas   数据实体
     */
    private fun saveDraft(context: Context, datas: ArrayList<GetHouseDetailResponse>, key: String) {
        // 保存最新内容
        val drafts = DraftModel()
        // Wraps the list in DraftModel so reads can parse it back through the same type; the
        // previous value under key is replaced.
        drafts.draftModel = datas
        val json = Gson().toJson(drafts)
        MMKV.defaultMMKV().putString(key, json)
    }

    /**
     * 返回所有草稿箱数据
     *
     * @param context 上下文
     */
    fun getAllDraft(context: Context, key: String): ArrayList<GetHouseDetailResponse>? {
        // Returns null when nothing is stored under key, and otherwise the list parsed from
        // DraftModel.
        val json = MMKV.defaultMMKV().getString(key, "")
        val data: ArrayList<GetHouseDetailResponse>?
        if (TextUtils.isEmpty(json)) {
            data = null
        } else {
            val draftModel = Gson().fromJson<DraftModel>(json, DraftModel::class.java)
            data = draftModel.draftModel
        }
        return data
    }

    /******************搜索相关****************/
    /**
     * 添加搜索结果
     */
    fun addSearchResult(data: SearchResultModel, tab: String, infoType: String) {
        // The key combines user id, tab and infoType, so each user and search type keeps its own
        // history.
        val key = "house_search_history_key_" + UserConfig.readUID() + "_" + tab + "_" + infoType

        val localSearchTempHistory = ArrayList<SearchResultModel>()
        val json = MMKV.defaultMMKV().getString(key, "")
        val searchHistoryData: SearchHistoryData? = Gson().fromJson(json, SearchHistoryData::class.java)
        val localHistory: ArrayList<SearchResultModel>? = searchHistoryData?.history

        //添加新的位于集合首位
        localSearchTempHistory.add(data)

        //本地历史不为空，添加到集合中
        localHistory?.run {
            for (localItem in this) {
                //判重
                if (localItem.id != data.id) {
                    localSearchTempHistory.add(localItem)
                }
            }
        }
        val saveSearchData = SearchHistoryData()
        // Caps the history at 10. Stored lists are already capped, and only one item is added, so
        // removing the last (oldest) entry is enough: 10 stored plus 1 new gives 11, and the
        // oldest is dropped.
        if (localSearchTempHistory.size > 10) {
            localSearchTempHistory.removeAt(localSearchTempHistory.size - 1)
        }
        saveSearchData.history = localSearchTempHistory
        val searchJson = Gson().toJson(saveSearchData)
        MMKV.defaultMMKV().putString(key, searchJson)
    }

    /**
     * 得到搜索历史
     */
    fun getSearchHistory(tab: String, infoType: String): ArrayList<SearchResultModel>? {
        // Must build the same key as addSearchResult to read what it wrote. Returns null when
        // nothing is stored.
        val key = "house_search_history_key_" + UserConfig.readUID() + "_" + tab + "_" + infoType
        val json = MMKV.defaultMMKV().getString(key, "")
        var data: ArrayList<SearchResultModel>? = null
        if (!TextUtils.isEmpty(json)) {
            val searchData = Gson().fromJson<SearchHistoryData>(json, SearchHistoryData::class.java)
            data = searchData.history
        }
        return data
    }

    /**
     * 移除搜索历史
     */
    fun removeSearchHistory(tab: String, infoType: String) {
        val key = "house_search_history_key_" + UserConfig.readUID() + "_" + tab + "_" + infoType
        // Deletes the whole history for this user, tab and infoType.
        MMKV.defaultMMKV().remove(key)
    }

    /**
     * 获取本地筛选条件key
     */
    fun getFilterKey(tab: String): String {
        // Tabs "0", "1" and "2" map to user-scoped bidding, wait and had keys; any other tab gives
        // "".
        return when(tab) {
            "0" -> {
                UserConfig.readUID() + "_bidding"
            }
            "1" -> {
                UserConfig.readUID() + "_wait"
            }
            "2" -> {
                UserConfig.readUID() + "_had"
            }
            else -> {
                ""
            }
        }
    }


    /**
     * 更改本地存的 from 字段，有改动时返回 true
     */
    fun changeLocalFrom(accid: String, from: String): Boolean {
        // Records are stored under the current account id plus "_" plus accid. With no record, one
        // is written with an empty phone and the given from, and the method returns true.
        val mmkv = MMKV.defaultMMKV()
        val oldPhone = mmkv?.getString(UserManager.getUserAccount().first + "_" + accid, "")
        if (TextUtils.isEmpty(oldPhone)) {
            val saveInfo = AccidPhoneResponse()
            saveInfo.accid = accid
            saveInfo.phone = ""
            saveInfo.from = from
            mmkv!!.putString(UserManager.getUserAccount().first + "_" + accid, GsonUtils.toJson(saveInfo))
            return true
        } else {
            val oldInfo = GsonUtils.fromJson(oldPhone, AccidPhoneResponse::class.java)
            // An existing record is changed only when its from is empty. A set from is never
            // overwritten, and that case returns false.
            if (TextUtils.isEmpty(oldInfo.from)) {
                oldInfo.from = from
                mmkv!!.putString(UserManager.getUserAccount().first + "_" + accid, GsonUtils.toJson(oldInfo))
                return true
            }
        }
        return false
    }
}
