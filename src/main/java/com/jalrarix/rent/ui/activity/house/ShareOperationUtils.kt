/*
 * Handles the per-listing actions on a house list screen. showMoreDialog inflates a bottom action
 * sheet with two horizontal menus, one for management actions and one for share targets, and sends
 * each tap to doMoreChoice or doShareChoice. A management action does one of three things: it
 * confirms through a ChoiceDialog and then calls a HouseViewModel method, it starts another
 * activity, or it launches a WeChat mini-program. Several public fields record which listing or
 * operation is in progress, so code outside this class can read them while handling view-model
 * results. A WeChat share first resolves a cover image into shareFile, then posts a Message to the
 * handler, which closes the loading dialog and sends the share.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceModel
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.qqapi.SendQQUtils
import com.jalrarix.rent.ui.adapter.MoreChoiceAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.SingleOperationUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.OKHttpHelper
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.more_choice_sheet_layout.view.*
import kotlinx.android.synthetic.main.price_range_layout.view.*
import java.io.File
import java.net.URLEncoder

/**
 * 单个房源操作方法
 */
class ShareOperationUtils(val context: AppCompatActivity, val tabParam: String,
                          val viewModel: HouseViewModel) {
    /**
     * Set to the listing when its "real_set" action is chosen.
     */
    var fxkHouseOption: HouseModel? = null
    /**
     * Set to the listing when "cpt_set" is chosen, before either branch of that action runs.
     */
    var intellijpopularizeHouseModel: HouseModel? = null
    /**
     * Shown only while a share image is downloading; the handler callback closes it before each
     * WeChat share.
     */
    private var progressDialog: NetworkLoadingDialog? = null
    /**
     * Set on every "extension" choice, even on tabs where no request follows.
     */
    var extendHouseOption: HouseModel? = null
    var vrHouseOption: HouseModel? = null
    /**
     * Local image attached to the next WeChat share; getShareImage sets it to null when no image
     * is available.
     */
    private var shareFile: File? = null
    /**
     * Listing state supplied by the caller: it shapes the menu, and the share row appears only
     * when it equals "1".
     */
    var stateParam: String = ""
    /**
     * Last operation type passed to doHouseOption; it is recorded even when no request is sent.
     */
    var optionType: String? = null
    /**
     * Set to true only in the "real_set" branch that calls checkReal; nothing in this class sets
     * it back to false.
     */
    var showTip: Boolean = false
    /**
     * Comma-joined ids for an "active" operation, or the single id of a listing whose price is
     * being adjusted.
     */
    var usingId: String = ""

    /**
     * what is 0 for the "朋友圈" target and 1 for "微信好友". For 0 the title puts blockshowname and the
     * summary on two lines and the last-but-one flag is true; for 1 the title is blockshowname
     * alone. A null shareFile is sent as an empty path.
     */
    private val handler = Handler(Handler.Callback { message ->
        progressDialog?.close()
        val model = message.obj as HouseModel
        val title = if (message.what == 0) "${model.blockshowname}\n${getShareContent(model)}" else model.blockshowname
        SendWeixinUtils.sendWeixin(context, getShareContent(model), model.shareUrl, title, if (shareFile == null) "" else shareFile?.path, message.what == 0, true)
    })

    /**
     * Called once per listing tap; each call builds a new sheet, and the listener closures capture
     * houseModel.
     */
    fun showMoreDialog(houseModel: HouseModel) {
        val view = LayoutInflater.from(context).inflate(R.layout.more_choice_sheet_layout, null, false)
        val customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(context, "", "", -1, "", -1, "", -1, true, view, {

        }, {

        })
        view.run {
            recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The share row is hidden unless stateParam is "1", although its adapter is still set
            // below.
            share_layout.visibility = if (stateParam == "1") View.VISIBLE else View.GONE
            // HouseUtils decides which actions appear for this tab, state and listing; the sheet
            // closes before the action runs, so any follow-up dialog opens over the list.
            recycler_view.adapter = MoreChoiceAdapter(HouseUtils.getMenuItems(tabParam, stateParam, houseModel), object : MoreChoiceAdapter.OnChoiceListener{
                override fun choice(choice: ChoiceModel, position: Int) {
                    customActionSheetFragment.dismiss()
                    doMoreChoice(choice, houseModel)
                }
            })

            recycler_view_share.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler_view_share.adapter = MoreChoiceAdapter(HouseUtils.getShareMenu(tabParam), object : MoreChoiceAdapter.OnChoiceListener{
                override fun choice(choice: ChoiceModel, position: Int) {
                    customActionSheetFragment.dismiss()
                    doShareChoice(choice, houseModel)
                }
            })
        }
    }

    /**
     * Matches on the display name, not an id, so renaming an entry in HouseUtils.getShareMenu
     * sends it to the empty else branch.
     */
    private fun doShareChoice(choice: ChoiceModel, houseModel: HouseModel) {
        when {
            choice.choiceName == "朋友圈" -> {
                getShareImage(houseModel, 0)
            }
            choice.choiceName == "微信好友" -> {
                // On the sell tab with weshop_switch equal to 1, a WeChat friend share becomes the
                // same shop share used for "房源海报", and no link is sent.
                if (tabParam == "sell" && Params.configResponse.weshop_switch == 1) {
                    SingleOperationUtils(context).shareShop(houseModel)
                } else getShareImage(houseModel, 1)
            }
            choice.choiceName == "QQ" -> {
                SendQQUtils.shareQQ(context, houseModel.imagePath, houseModel.blockshowname, getShareContent(houseModel), houseModel.shareUrl, false)
            }
            choice.choiceName == "房源海报" -> {
                SingleOperationUtils(context).shareShop(houseModel)
            }
            choice.choiceName == "复制链接" -> {
                copyUrl(houseModel.shareUrl)
                ToastUtils.showLong(R.string.house_url_is_already_copy)
            }
            else -> {
            }
        }
    }

    /**
     * Dispatches on choiceId; an unknown id does nothing.
     */
    private fun doMoreChoice(choice: ChoiceModel, houseModel: HouseModel) {
        when (choice.choiceId) {
            "edit" -> {
                onEdit(houseModel)
            }
            "cpt_set" -> {
                intellijpopularizeHouseModel = houseModel
                // When is_auto_cpt is "1" the mini-program opens directly; otherwise the view
                // model checks first. URLEncoder escapes the inner path so its own "?", "&" and
                // "=" (encoded as %3F, %26, %3D) stay inside the single targetPath parameter of
                // the outer login path.
                if (houseModel.is_auto_cpt == "1") {
                    val urlPath = "/subPackages/ytAi/ytAi?city=${UserConfig.readCity()}&house_id=${houseModel.id}&is_auto=${houseModel.is_auto_cpt}"
                    val path = "subPackages/login/login?passport_uid=${UserConfig.readPassportUid()}&role_id=${UserConfig.readRoleId()}&city=${UserConfig.readCity()}&targetPath=${URLEncoder.encode(urlPath)}"
                    val wxApi = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                    if (!wxApi.isWXAppInstalled) {
                        ToastUtils.showShort("没有安装微信，无法跳转小程序")
                    } else {
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "MINI_PROGRAM_ID"//原始ID
                        req.path = path//拉起小程序页面的路径，小程序路径
                        req.miniprogramType = 0//正式版:0，测试版:1，体验版:2
                        wxApi.sendReq(req)
                    }
                } else {
                    viewModel.checkAutoHouse(houseModel.id)
                }
            }
            "extension" -> {
                extendHouseOption = houseModel
                // Only the sell tab sends the real-listing check.
                if (tabParam == "sell") viewModel.isReal(houseModel.id, tabParam)
            }
            "invalid" -> {
                onInvalid(arrayListOf(houseModel), false)
            }
            "refresh" -> {
                onRefresh(arrayListOf(houseModel))
            }
            "active" -> {
                onActivate(arrayListOf(houseModel), false)
            }
            "delete" -> {
                onDelete(arrayListOf(houseModel), false)
            }
            "real_set" -> {
                fxkHouseOption = houseModel
                // Cancelling needs one confirmation, or two when is_cpt is "1" and the listing is
                // being promoted; cancelReal runs only after the last "确定".
                if (houseModel.is_real == "1") {//已开启
                    val choiceDialog = ChoiceDialog.getInstanceByChoice("是否取消放心看标签", "确定", "取消")
                    choiceDialog.setOnDialogPosListener {
                        if (houseModel.is_cpt == "1") {//交易宝开启
                            val choiceDialog = ChoiceDialog.getInstanceByChoice("房源正处于推广中，" +
                                    "取消后将无法推广，是否确认取消？", "确定", "取消")
                            choiceDialog.setOnDialogPosListener {
                                viewModel.cancelReal(houseModel.id, tabParam)
                            }
                            choiceDialog.show(context)
                        } else {
                            viewModel.cancelReal(houseModel.id, tabParam)
                        }
                    }
                    choiceDialog.show(context)
                } else {//未开启
                    showTip = true
                    viewModel.checkReal(houseModel.id, tabParam)
                }
            }
            "apply_vr" -> {
                // The listing is kept in vrHouseOption while the VR state request runs.
                vrHouseOption = houseModel
                val request = VRStateRequest()
                request.hid = houseModel.id
                viewModel.checkVRState(request)
            }
            "push_tag" -> {
                // istag decides whether the confirmation offers to cancel or to add the tag; the
                // request is sent only on confirmation.
                if (houseModel.istag == "1") {//已设置
                    val choiceDialog = ChoiceDialog.getInstanceByChoice("是否取消急推标签", "确定", "取消")
                    choiceDialog.setOnDialogPosListener {
                        viewModel.cancelTag(houseModel.id, tabParam)
                    }
                    choiceDialog.show(context)
                } else {//未设置
                    val choiceDialog = ChoiceDialog.getInstanceByChoice("是否设置急推标签", "确定", "取消")
                    choiceDialog.setOnDialogPosListener {
                        viewModel.addTag(houseModel.id, tabParam)
                    }
                    choiceDialog.show(context)
                }
            }
            "real_cert" -> {
                gotoRealCertDetail(houseModel)
            }
            "get_customer" -> {
                viewModel.getCustomer(houseModel)
            }
            "price_set" -> {
                // Listings with is_erp equal to 1 get a toast instead of the price sheet.
                if (houseModel.is_erp == 1) ToastUtils.showShort("erp同步房源不可快速调价")
                else priceAdjustment(houseModel)
            }
            else -> {
            }
        }
    }

    private fun getShareImage(houseModel: HouseModel, position: Int) {
        val url = houseModel.imagePath
        // With no image URL the share still goes out, just without a picture.
        if (TextUtils.isEmpty(url)) {
            shareFile = null
            sendShareMsg(houseModel, position)
        } else {
            var file: File
            if (url.contains("?")) {
                val endPath = url.substring(0, url.indexOf("?"))
                val fileName = endPath.substring(endPath.lastIndexOf("/") + 1)
                file = File(InitParams.IMAGE_PATH + File.separator + fileName)
            } else {
                val fileName = url.substring(url.lastIndexOf("/") + 1)
                file = File(InitParams.IMAGE_PATH + File.separator + fileName)
            }
            if (file.exists()) {
                shareFile = file
                sendShareMsg(houseModel, position)
            } else {
                progressDialog = NetworkLoadingDialog.getInstance()
                progressDialog?.show(context)
                // The download callbacks switch to the main thread before writing shareFile. A
                // failed download shares without an image instead of cancelling.
                OKHttpHelper.getInstance().okHttpUtils.asyncDownload(url, InitParams.IMAGE_PATH, object : OKHttpUtils.RequestListener {
                    override fun onError() {
                        mainThread {
                            shareFile = null
                            sendShareMsg(houseModel, position)
                        }
                    }

                    override fun onSuccess(fileName: String?) {
                        mainThread {
                            // The helper reports where the downloaded file was saved, and that
                            // path is used as given.
                            shareFile = File(fileName)
                            sendShareMsg(houseModel, position)
                        }
                    }

                    override fun onStart() {

                    }
                }, null)
            }
        }
    }

    /**
     * Opens the ytChoose mini-program page for the given listing, passing its id and infotype
     * inside the login path; a null argument does nothing. The parameter hides the field of the
     * same name.
     */
    fun goToExtendHouse(extendHouseOption: HouseModel?) {
        //跳转至微信续期小程序页面
        extendHouseOption?.let {
            val urlPath = "/subPackages/ytChoose/ytChoose?city=${UserConfig.readCity()}&house_id=${it.id}&infotype=${it.infotype}"
            val path = "subPackages/login/login?passport_uid=${UserConfig.readPassportUid()}&role_id=${UserConfig.readRoleId()}&city=${UserConfig.readCity()}&targetPath=${URLEncoder.encode(urlPath)}"
            val wxApi = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
            } else {
                val req = WXLaunchMiniProgram.Req()
                req.userName = "MINI_PROGRAM_ID"//原始ID
                req.path = path//拉起小程序页面的路径，小程序路径
                req.miniprogramType = 0//正式版:0，测试版:1，体验版:2
                wxApi.sendReq(req)
            }
        }
    }

    /**
     * Every share path ends here. Queuing a Message instead of calling sendWeixin directly means
     * closing the dialog and sending both run on the handler's looper after the current call
     * returns.
     */
    private fun sendShareMsg(houseModel: HouseModel, position: Int) {
        val msg = Message()
        msg.what = position
        msg.obj = houseModel
        handler.sendMessage(msg)
    }

    /**
     * Builds the "|"-separated share summary. Room type is included only for 住宅, 别墅 and 公寓, and
     * floor is left out for 车库车位; empty fields are skipped. For example, "3室2厅", "89㎡", "中层",
     * "300万" gives "3室2厅|89㎡|中层|300万", and all-empty fields give "".
     */
    private fun getShareContent(houseModel: HouseModel): String {
        val sb = StringBuilder()
        when (houseModel.infoType) {
            "住宅", "别墅", "公寓" -> {
                if (!TextUtils.isEmpty(houseModel.roomType)) sb.append(houseModel.roomType + "|")
            }
            else -> {
            }
        }
        if (!TextUtils.isEmpty(houseModel.buildarea)) {
            sb.append(houseModel.buildarea + "|")
        }
        if (houseModel.infoType != "车库车位" && !TextUtils.isEmpty(houseModel.buildingfloor)) {
            sb.append(houseModel.buildingfloor + "|")
        }
        if (!TextUtils.isEmpty(houseModel.price)) sb.append(houseModel.price)
        var data = sb.toString()
        // Each append adds at most one separator, so trimming a single trailing "|" is enough when
        // price is empty.
        if (data.endsWith("|")) {
            data = data.substring(0, data.length - 1)
        }
        return data
    }

    /**
     * Puts the share URL on the system clipboard as plain text with a null label.
     */
    private fun copyUrl(url: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, url)
        cm.setPrimaryClip(mClipData)
    }

    /**
     * 租售编辑
     */
    fun onEdit(houseModel: HouseModel) {
        // Any tab other than "sell" opens the rent edit page.
        if (tabParam == "sell") {
            // REQUEST_CODE_FOR_EDIT is the request code for both the sale and rent edit pages.
            ReleaseSaleActivity.startForResult(context, houseModel, Params.REQUEST_CODE_FOR_EDIT)
        } else {
            ReleaseRentActivity.startForResult(context, houseModel, Params.REQUEST_CODE_FOR_EDIT)
        }
    }

    /**
     * isEdit is added to the intent only when true, so the receiving activity finds no extra at
     * all in the default case.
     */
    fun gotoRealCertDetail(houseModel: HouseModel, isEdit: Boolean = false) {
        val intent = Intent(context, RealCertActivity::class.java)
        intent.putExtra("houseId", houseModel.id)
        intent.putExtra("houseState", houseModel.esta)
        if (isEdit) {
            intent.putExtra("isEdit", true)
        }
        context.startActivity(intent)
    }

    /**
     * An empty list returns before any dialog is shown. The message changes with isMultiOption,
     * and the request is sent only on "确定".
     */
    fun onActivate(houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
        if (houseModels.size <= 0) return
        val choiceDialog = ChoiceDialog.getInstanceByChoice(
                if (isMultiOption) "是否批量激活房源" else "是否确认激活该房源", "确定", "取消")
        choiceDialog.setOnDialogPosListener {
            doHouseOption("active", houseModels)
        }
        choiceDialog.show(context)
    }

    /**
     * refresh_mode is always "0". With an empty list, ids is empty and no request is sent, but
     * optionType has already been overwritten.
     */
    fun doHouseOption(type: String, houseModels: ArrayList<HouseModel>) {
        optionType = type
        val ids = getOptionIds(houseModels)
        if (!TextUtils.isEmpty(ids)) {
            val request = HouseOptionRequest()
            request.tab = tabParam
            request.type = type
            request.ids = ids
            request.refresh_mode = "0"
            // usingId changes only for activation, so other operations leave its earlier value in
            // place.
            if (type == "active") {
                usingId = ids
            }
            viewModel.houseOption(request)
        }
    }

    /**
     * Joins ids with commas and drops the final comma, so ids 12 and 34 give "12,34". An empty
     * list returns "" before the substring call, which needs at least one comma.
     */
    private fun getOptionIds(houseModels: ArrayList<HouseModel>): String {
        if (houseModels.isEmpty()) return ""
        val ids = StringBuilder()
        // map is used only to run the appends; its result list is discarded.
        houseModels.map { houseModel ->
            ids.append(houseModel.id)
            ids.append(",")
        }
        return ids.substring(0, ids.lastIndexOf(","))
    }

    /**
     * The scan stops at the first listing with is_cpt "1". That flag and isMultiOption together
     * pick one of four confirmation texts, and deletion runs only on confirmation.
     */
    fun onDelete(houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
        if (houseModels.size <= 0) return
        var havCptStatus = false
        for (index in 0 until houseModels.size) {
            if (houseModels[index].is_cpt == "1") {//交易宝开启
                havCptStatus = true
                break
            }
        }
        val choiceDialog = ChoiceDialog.getInstanceByChoice(if (isMultiOption) {
            if (havCptStatus) "已选房源中有正在推广中房源，是否确定批量删除"
            else "是否批量删除房源"
        } else {
            if (havCptStatus) "该房源正在推广中，是否确定删除"
            else "是否确认删除该房源"
        }, "确定", "取消")
        choiceDialog.setOnDialogPosListener {
            doHouseOption("delete", houseModels)
        }
        choiceDialog.show(context)
    }

    /**
     * Uses the same promotion scan and four-way message choice as onDelete, but sends "invalid".
     */
    fun onInvalid(houseModels: ArrayList<HouseModel>, isMultiOption: Boolean) {
        if (houseModels.size <= 0) return
        var havCptStatus = false
        for (index in 0 until houseModels.size) {
            if (houseModels[index].is_cpt == "1") {//交易宝开启
                havCptStatus = true
                break
            }
        }
        val choiceDialog = ChoiceDialog.getInstanceByChoice(if (isMultiOption) {
            if (havCptStatus) "已选房源中有正在推广中房源，是否确定批量失效"
            else "是否批量失效房源"
        } else {
            if (havCptStatus) "该房源正在推广中，是否确定失效"
            else "是否确认失效该房源"
        }, "确定", "取消")
        choiceDialog.setOnDialogPosListener {
            doHouseOption("invalid", houseModels)
        }
        choiceDialog.show(context)
    }

    /**
     * Has no empty-list guard of its own; an empty list still shows the dialog, and doHouseOption
     * then skips the request because ids is empty.
     */
    private fun onRefresh(houseModels: ArrayList<HouseModel>) {
        val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认刷新该房源", "确认", "取消")
        choiceDialog.setOnDialogPosListener {
            doHouseOption("refresh", houseModels)
        }
        choiceDialog.show(context)
    }

    /**
     * usingId is set before the sheet opens, so it keeps this id even if the user closes the sheet
     * without confirming.
     */
    private fun priceAdjustment(houseModel: HouseModel) {
        usingId = houseModel.id
        val view = LayoutInflater.from(context).inflate(R.layout.price_range_layout, null, false)
        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(context, "", "",
                -1, "", -1, "", -1, true, view, {

        }, {

        })
        view.run {
            tv_price.text = houseModel.price_num
            // The label shows price_num plus the seek-bar offset, so "300" with progress 5 shows
            // "305.0"; when price_num is empty the label shows the offset alone.
            range_price.setOnSeekBarChangeListener { _, p ->
                tv_price.text = if (!TextUtils.isEmpty(houseModel.price_num))
                    (java.lang.Float.parseFloat(houseModel.price_num) + p).toString()
                else p.toString()
            }
            iv_close.setOnClickListener {
                actionSheetFragment.dismiss()
            }
            tv_ensure.setOnClickListener {
                actionSheetFragment.dismiss()
                // The seek-bar progress is sent as the price value, not the sum shown in the
                // label; for example, progress 5 sends "5".
                val price = range_price.progress
                // An offset of 0 shows the success toast without sending any request.
                if (price == 0) {
                    ToastUtils.showShort("调价成功")
                } else viewModel.changePrice(houseModel.id, price.toString())
            }
        }
    }

    /**
     * 打开小程序
     */
    fun intellijPopularize(houseModel: HouseModel) {
        val urlPath = "/subPackages/ytAi/ytAi?city=${UserConfig.readCity()}&house_id=${houseModel.id}&is_auto=${houseModel.is_auto_cpt}"
        val path = "subPackages/login/login?passport_uid=${UserConfig.readPassportUid()}&role_id=${UserConfig.readRoleId()}&city=${UserConfig.readCity()}&targetPath=${URLEncoder.encode(urlPath)}"
        val wxApi = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
        } else {
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID"//原始ID
            req.path = path//拉起小程序页面的路径，小程序路径
            req.miniprogramType = 0//正式版:0，测试版:1，体验版:2
            wxApi.sendReq(req)
        }
    }
}
