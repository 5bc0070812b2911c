/*
 * Handles the server's reply to a promotion order submitted from PopularizeActivity, branching on
 * the numeric code nested inside the response. Most codes show a choice dialog. Its confirm action
 * clears some of the activity's cached selections, passes the remaining caches back through
 * refreshData, and for some codes jumps to a choice step. Code 1 posts a home refresh over RxBus
 * and leaves the screen, either by opening the order's history detail or by returning a result.
 * The observer writes directly into the activity's fields, so those fields must still hold the
 * submitted selection when the reply arrives.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionAddOrderResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * The activity is kept apart from the context handed to BaseObserver2 so the dialog callbacks can
 * read and reset its selection state.
 */
internal class PopularizeActivityAddOrderObserver(private val activity: PopularizeActivity, context: AppCompatActivity) : BaseObserver2<AllInfoResponse<PromotionAddOrderResponse>>(context) {
    override fun onSucess(tResource: Resource<AllInfoResponse<PromotionAddOrderResponse>>?) {
        // A null resource, null data or null code falls through to the else branch and shows the
        // generic network error toast.
        when(tResource?.data?.data?.code) {
            // These codes drop every cached selection, including tab and the chosen house. The 108
            // branch leaves those two in place.
            103, 106, 107 -> {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice(tResource.data?.message, "确定", "取消")
                instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                    override fun onPos() {
                        activity.promotionTypeResponse = null
                        activity.categoryCache = null
                        activity.categoryIdCache = null
                        activity.promotionTpeDetailResponse = null
                        activity.levelCache = null
                        activity.promotionCalendarResponse = null
                        activity.calendars = null
                        activity.tab = null
                        activity.choiceHouseModel = null
                        // refreshData receives the fields that were just nulled, so the screen
                        // redraws from the cleared state.
                        activity.refreshData(activity.promotionTypeResponse, activity.promotionTpeDetailResponse, activity.categoryCache, activity.categoryIdCache, activity.levelCache, activity.calendars)
                        // A "value1" extra means the activity was started for a result. Confirming
                        // then ends it with RESULT_OK and an empty intent instead of staying on
                        // the reset form.
                        if (activity.intent.getSerializableExtra("value1") != null) {
                            val intent = Intent()
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                })
                instanceByChoice.show(activity)
            }
            // Keeps type and category, drops the detail, level and calendar response, then sends
            // the user to choice step 2.
            101 -> {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice(tResource.data?.message, "确定", "取消")
                instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                    override fun onPos() {
                        activity.promotionTpeDetailResponse = null
                        activity.levelCache = null
                        activity.promotionCalendarResponse = null
                        // Unlike the other branches, the calendar list is emptied in place rather
                        // than set to null, so the activity keeps the same list object.
                        activity.calendars?.clear()
                        activity.refreshData(activity.promotionTypeResponse, activity.promotionTpeDetailResponse, activity.categoryCache, activity.categoryIdCache, activity.levelCache, activity.calendars)
                        // choiceIndex is set to the same step that is passed to jumpToChoice,
                        // which keeps the two in agreement.
                        activity.choiceIndex = 2
                        activity.jumpToChoice(2)
                    }
                })
                instanceByChoice.show(activity)
            }
            // Clears type, category, detail, level and calendar, but keeps tab and the chosen
            // house, then returns to choice step 1.
            108 -> {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice(tResource.data?.message, "确定", "取消")
                instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                    override fun onPos() {
                        activity.promotionTypeResponse = null
                        activity.categoryCache = null
                        activity.categoryIdCache = null
                        activity.promotionTpeDetailResponse = null
                        activity.levelCache = null
                        activity.promotionCalendarResponse = null
                        activity.calendars = null
                        activity.refreshData(activity.promotionTypeResponse, activity.promotionTpeDetailResponse, activity.categoryCache, activity.categoryIdCache, activity.levelCache, activity.calendars)
                        activity.choiceIndex = 1
                        activity.jumpToChoice(1)
                    }
                })
                instanceByChoice.show(activity)
            }
            102 -> {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice(tResource.data?.message, "确定", "取消")
                instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                    override fun onPos() {
                        // Only the dates listed in the reply are removed from the selected
                        // calendar days. Other chosen days stay, and the user is sent to step 3.
                        tResource.data?.data?.dates?.forEach {
                            // Each date is split on "-", and its second and third parts become a
                            // "month.day" key matching the calendar entries. For example, parts
                            // "03" and "07" give "3.7", because toInt drops leading zeros. A value
                            // with fewer than three parts throws here.
                            val month = it.split("-")[1].toInt()
                            val day = it.split("-")[2].toInt()
                            if (activity.calendars != null && activity.calendars!!.contains("${month}.${day}")) {
                                activity.calendars!!.remove("${month}.${day}")
                            }
                        }
                        activity.promotionCalendarResponse = null
                        activity.refreshData(activity.promotionTypeResponse, activity.promotionTpeDetailResponse, activity.categoryCache, activity.categoryIdCache, activity.levelCache, activity.calendars)
                        activity.choiceIndex = 3
                        activity.jumpToChoice(3)
                    }
                })
                instanceByChoice.show(activity)
            }
            // No caches are cleared. The reply's operate_value is written into the position whose
            // level equals the cached level, and the screen is refreshed.
            104 -> {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice(tResource.data?.message, "确定", "取消")
                instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                    override fun onPos() {
                        activity.promotionTpeDetailResponse?.position?.forEach {
                            if (it.level == activity.levelCache) {
                                it.operate_value = tResource.data?.data?.operate_value
                                it.system_value = tResource.data?.data?.operate_value
                            }
                        }
                        activity.refreshData(activity.promotionTypeResponse, activity.promotionTpeDetailResponse, activity.categoryCache, activity.categoryIdCache, activity.levelCache, activity.calendars)
                    }
                })
                instanceByChoice.show(activity)
            }
            // On the success path, home data is told to refresh through RxBus before the screen
            // closes.
            1 -> {
                ToastUtils.showShort(tResource.data?.message)
                val model = UpdateModel()
                model.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                RxBus.getDefault().post(model)
                // Without "value1" the activity was opened directly. It therefore moves on to the
                // history detail for the new order_id and marks that screen with value1 = true.
                if (activity.intent.getSerializableExtra("value1") == null) {
                    val intent = Intent(activity, PopularizeHistoryDetailActivity::class.java)
                    intent.putExtra("value", tResource.data?.data?.order_id)
                    intent.putExtra("value1", true)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent()
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // Finishes in both cases, after either startActivity or setResult.
                activity.finish()
            }
            // Codes 0 and 4 only show the server message and leave all cached state untouched.
            0, 4 -> ToastUtils.showShort(tResource.data?.message)
            else -> ToastUtils.showShort(R.string.app_network_error)
        }
    }

    override fun onError(tResource: Resource<AllInfoResponse<PromotionAddOrderResponse>>?) {

    }
}
