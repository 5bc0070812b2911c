/*
 * Lets the user file an after-sale request for a grabbed customer, who is passed in as a
 * serialized RobCustomersResponse.ListBean under the "value" extra. The user picks a category from
 * a wheel inside an action sheet, whose options come from
 * Params.configResponse.qkh.after_sale.tag_val, and types a short description. Submitting sends
 * the chosen tag_id, the text and the bean's mid through RobCustomersViewModel.afterSale. When
 * afterSaleResponse delivers data, the record id goes back to the caller with RESULT_OK and the
 * screen closes. The chosen category is held only in choiceTag, which both the picker and the
 * submit handler use.
 */
package com.jalrarix.rent.ui.activity.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView

class RobAfterSaleActivity: BaseRentActivity() {

    /**
     * Created lazily on first use in initParams and scoped to this activity.
     */
    private val vm: RobCustomersViewModel by lazy {
        ViewModelProvider(this).get(RobCustomersViewModel::class.java)
    }
    /**
     * Holds the tag_id of the chosen category. Empty means nothing is picked yet: submit then
     * stops with a toast, and the wheel opens at position 0.
     */
    private var choiceTag = ""

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "抢客户售后"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // Registered in initParams, before any submit tap can call afterSale. Only a success that
        // carries non-null data closes the screen; any other success leaves it open.
        vm.afterSaleResponse?.observe(this, object : BaseObserver2<AfterSaleResponse>(this@RobAfterSaleActivity) {
            override fun onSucess(tResource: Resource<AfterSaleResponse>?) {
                if (tResource?.data != null) {
                    Intent().let {
                        // The caller reads the new record's id under the same "value" key this
                        // screen got its input on.
                        it.putExtra("value", tResource.data!!.id)
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
            }

            override fun onError(tResource: Resource<AfterSaleResponse>?) {
            }
        })

        // The extra is read and cast again at each use; the cast throws if the extra is missing or
        // holds another type.
        findViewById<TextView>(R.id.layout_rob_name).text = (intent.getSerializableExtra("value") as RobCustomersResponse.ListBean).name
        findViewById<TextView>(R.id.layout_rob_time).text = (intent.getSerializableExtra("value") as RobCustomersResponse.ListBean).pushtime
        findViewById<RelativeLayout>(R.id.layout_rob_aftersale).setOnClickListener {
            val dataItem = ArrayList<String>()
            var currentPosition = 0
            // Builds the wheel labels in config order and records where the current choice sits.
            // With names [A, B, C] and choiceTag equal to B's tag_id, currentPosition becomes 1,
            // so the wheel opens on B; with no match it stays 0.
            Params.configResponse.qkh.after_sale.tag_val.forEachIndexed { index, tagValBean ->
                dataItem.add(tagValBean.tag_name)
                if (choiceTag == tagValBean.tag_id) {
                    currentPosition = index
                }
            }

            val customView = LayoutInflater.from(this).inflate(R.layout.custom_one_looper_view, null, false)
            val loopView = customView.findViewById<android.view.View>(R.id.loop_view) as LoopView
            initLooper(loopView, dataItem, currentPosition)
            ActionSheetFactory.createCustomActionSheetFragment(
                this,
                "",
                "",
                -1,
                "确定",
                ContextCompat.getColor(this, R.color.colorPrimary),
                "取消",
                Color.parseColor("#666666"),
                true,
                customView, {
                    // Maps the selected label back to a tag by name, not by index. If the wheel
                    // stops on index 2 ("C"), choiceTag becomes C's tag_id and the row shows "C".
                    // If two tags share a name, the later one in the list wins.
                    Params.configResponse.qkh.after_sale.tag_val.forEach {
                        if (it.tag_name == dataItem[loopView.selectedItem]) {
                            choiceTag = it.tag_id
                            findViewById<TextView>(R.id.tv_rob_aftersale).text = dataItem[loopView.selectedItem]
                        }
                    }
                }, {

                }
            )
        }
        findViewById<TextView>(R.id.tv_rob_aftersale_commit).setOnClickListener {
            // Category is checked before the text, so a single tap shows at most one toast.
            if (choiceTag.isEmpty()) {
                ToastUtils.showShort("请选择售后申请类别")
                return@setOnClickListener
            }
            val tips = findViewById<AppCompatEditText>(R.id.ed_rob_aftersale).text.toString()
            if (tips.isEmpty()) {
                ToastUtils.showShort("请填写售后问题简述")
                return@setOnClickListener
            }
            // The text field is read again here; its value matches tips, which was just checked.
            vm.afterSale(choiceTag, findViewById<AppCompatEditText>(R.id.ed_rob_aftersale).text.toString(), (intent.getSerializableExtra("value") as RobCustomersResponse.ListBean).mid)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_rob_aftersale
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets up a non-looping wheel with 20dp horizontal and 15dp vertical padding and starts it at
     * index. Here index comes from a search over the same list, so it is 0 or the position of an
     * existing label.
     */
    private fun initLooper(loopView: LoopView, result: ArrayList<String>, index: Int) {
        // 设置不循环
        loopView.setNotLoop()
        // 设置原始距离
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        // 设置数据
        loopView.setItems(result)
        // 设置字体大小
        loopView.setTextSize(15f)
        // 设置中间文字的颜色
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.text_color))
        // 设置分割线以外文字的颜色
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.textColor_999999))
        // 设置初始位置
        loopView.setInitPosition(index)
    }

    override fun loadData() {
    }
}
