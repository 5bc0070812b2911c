/*
 * Lets the user file an after-sale request for the grabbed house passed in the intent extra
 * "value". initParams sets up the bar and shows the block name and grab time. It also wires a
 * wheel picker that sets choiceTag from the configured tag list, and a commit button that checks
 * input and calls vm.rushAfterSale. The reply comes through the observer on vm.afterSaleResponse,
 * which stamps the data with the grab id, posts it on RxBus and closes the screen. choiceTag is
 * the only state shared between the picker and the commit button.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.GrabHouseInfo
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.GrabHouseModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView
import org.jetbrains.anko.imageResource

class RushAfterSaleActivity:BaseRentActivity() {
    /**
     * Read lazily on first access, and the cast fails if the "value" extra is absent or not a
     * GrabHouseInfo.
     */
    private val bean: GrabHouseInfo by lazy {
        intent.getSerializableExtra("value") as GrabHouseInfo
    }

    /**
     * Holds the tag_id of the chosen category, and empty means nothing is chosen yet. Only the
     * picker's confirm action sets it.
     */
    private var choiceTag = ""

    /**
     * Scoped to this activity, so the commit call and the observer below use the same instance.
     */
    private val vm:GrabHouseModel by lazy {
        ViewModelProvider(this).get(GrabHouseModel::class.java)
    }

    override fun initViews(): Int {
        return R.layout.activity_rob_aftersale
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "抢房源售后"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageView>(com.lanberen.commonlibrary.R.id.ib_nav_left).imageResource = R.mipmap.ic_arrow_black_left
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.layout_rob_name).text = bean.blockname
        // If formatTime returns an empty string, the label falls back to the unknown-time text;
        // otherwise the formatted time follows the prefix.
        findViewById<TextView>(R.id.layout_rob_time).text = OtherUtils.formatTime(bean.last_grab_time, "yy-MM-dd HH:mm:ss").let {
            if(TextUtils.isEmpty(it)) {
                "抢房时间 未知"
            }
            else {
                "抢房时间 $it"
            }
        }

        findViewById<TextView>(R.id.tv_rob_aftersale).setOnClickListener {
            val choiceList= arrayListOf<String>()
            var choiceIndex = 0
            // Collects tag names in config order and finds the index of the current choiceTag, so
            // the wheel reopens on the earlier pick. With no match, for example on first open, the
            // index stays 0.
            Params.configResponse.grab_house.after_sale.tag_val.forEachIndexed { index, tag_val ->
                choiceList.add(tag_val.tag_name)
                if(choiceTag==tag_val.tag_id) {
                    choiceIndex = index
                }
            }
            val view = LayoutInflater.from(this).inflate(R.layout.custom_one_looper_view, null, false)
            val loopView = view.findViewById<View>(R.id.loop_view) as LoopView
            initLooper(loopView, choiceList, choiceIndex)
            ActionSheetFactory.createCustomActionSheetFragment(
                this, "", "", -1, "确定", ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ), "取消", Color.parseColor("#666666"), true, view,
                {
                    // Map the selected name back to its tag id
                    Params.configResponse.grab_house.after_sale.tag_val.forEach {
                        // The loop does not stop at the first match. If two tags share the picked
                        // name, the id of the last one is kept.
                        if(it.tag_name==choiceList[loopView.selectedItem]) {
                            choiceTag = it.tag_id
                            findViewById<TextView>(R.id.tv_rob_aftersale).text = choiceList[loopView.selectedItem]
                        }
                    }
                },{})
        }
        findViewById<TextView>(R.id.tv_rob_aftersale_commit).setOnClickListener {
            // Checks the category first and then the description. Either failure shows a toast and
            // returns before any request is sent.
            if(choiceTag.isEmpty()) {
                ToastUtils.showShort("请选择售后申请类别")
                return@setOnClickListener
            }
            if(findViewById<AppCompatEditText>(R.id.ed_rob_aftersale).text.toString().isEmpty()) {
                ToastUtils.showShort("请填写售后问题简述")
                return@setOnClickListener
            }
            // Nothing is returned here; the outcome arrives through the afterSaleResponse observer
            // registered below.
            vm.rushAfterSale(choiceTag, findViewById<AppCompatEditText>(R.id.ed_rob_aftersale).text.toString(), bean.grab_id)
        }
        // Registered once in initParams, before any commit can run. The safe call means no
        // observer is attached if afterSaleResponse is null.
        vm.afterSaleResponse?.observe(this, object: BaseObserver2<AfterSaleResponse>(this) {
            override fun onSucess(tResource: Resource<AfterSaleResponse>?) {
                if(tResource?.data != null) {
                    // The posted object carries grab_id in its id field, replacing whatever the
                    // server sent.
                    tResource.data?.id = bean.grab_id
                    RxBus.getDefault().post(tResource.data)
                }
                // Runs whenever the success path is hit, even when data is null and nothing was
                // posted.
                finish()
            }
            // On error the screen stays open with the chosen category and the typed text intact.
            override fun onError(tResource: Resource<AfterSaleResponse>?) {

            }
        })
    }

    /**
     * Nothing to load, because all shown data comes from the intent and Params.configResponse.
     */
    override fun loadData() {}

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of the base activity's own setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Makes the wheel a non-looping list with dp-based padding and two text colours. It starts at
     * position, which should be a valid index into strings.
     */
    private fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        loopView.setItems(strings)
        loopView.setTextSize(15f)
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.textColor_999999))
        loopView.setInitPosition(position)
    }
}
