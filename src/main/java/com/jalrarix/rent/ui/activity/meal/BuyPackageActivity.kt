/*
 * Shows purchasable packages in a list, gathers the user's open or renewal choice in an action
 * sheet, and hands that choice to PayActivity. loadData asks the view model for packages. The
 * observer set up in initParams flattens the response into one list in which each group's note is
 * followed by that group's PackageInfo rows, and stores the buy, renew and note flags that the
 * sheet later reads. A scroll listener keeps a floating note bar in step with the section at the
 * top of the list. An RxBus subscription closes the screen when a package purchase succeeds, and
 * it is disposed in onDestroy.
 */
package com.jalrarix.rent.ui.activity.meal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageChooseResponse
import com.jalrarix.rent.beans.PackageInfo
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.ChoosePackageAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ChoosePackageModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

class BuyPackageActivity : BaseRentActivity(), ChoosePackageAdapter.OnChoiceListener {

    /**
     * Assigned in initParams and used by loadData, so loadData works only after initParams has
     * run; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ChoosePackageModel
    /**
     * Handle for the RxBus purchase-success subscription; onDestroy disposes it and sets it back
     * to null.
     */
    private var paySucDisposable: Disposable?=null
    /**
     * Mixed list of note header values and PackageInfo rows, typed Any to hold both. The same
     * instance is passed to the adapter and reassigned to it after each load.
     */
    private val list by lazy {
        ArrayList<Any>()
    }
    var adapter: ChoosePackageAdapter? = null

    /**
     * Copied from the response; only the value 1 shows and preselects the open-sale row in the
     * sheet.
     */
    var can_buy = 0
    /**
     * Copied from the response; only the value 1 shows the renewal-sale row, and it is preselected
     * only when the chosen package also has is_plus "1".
     */
    var can_renew = 0
    /**
     * Message toasted whenever the sell or rent permission check fails, both before the sheet
     * opens and on confirm.
     */
    var master_note = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    /**
     * The close button and title use view ids from the common library's navigation bar, so the
     * activity layout must include that bar.
     */
    private fun initTitle(){
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.choose_package)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
    }

    override fun initParams() {
        initTitle()
        adapter = ChoosePackageAdapter(list, this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Builds a sticky note bar: the top child's text is copied into tv_buy_package_note, and a
        // following header pushes the bar upward as it arrives.
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.childCount > 0) {
                    // 获取屏幕上第一个可见的 Item 也就是即将消失的 Item
                    val childTag = recyclerView.getChildAt(0)
                    // A top child with an empty contentDescription leaves the bar text unchanged.
                    // The equality check stops a post from being queued on every scroll frame when
                    // the text is already correct.
                    if (!TextUtils.isEmpty(childTag.contentDescription)) {
                        if (!(findViewById<TextView>(R.id.tv_buy_package_note).text == childTag.contentDescription)) {
                            findViewById<TextView>(R.id.tv_buy_package_note).post {
                                findViewById<TextView>(R.id.tv_buy_package_note).text = childTag.contentDescription
                                findViewById<TextView>(R.id.tv_buy_package_note).requestLayout()
                            }
                        }
                    }
                    // 当这个 Item 即将消失的时候上浮
                    val tag = recyclerView.findChildViewUnder(
                        findViewById<TextView>(R.id.tv_buy_package_note).measuredWidth.toFloat() / 2,
                        findViewById<TextView>(R.id.tv_buy_package_note).measuredHeight.toFloat() + 1
                    )
                    // The probe point sits one pixel below the bar's bottom edge, at its
                    // horizontal centre. With a bar 40 px high, the probe is at y = 41.
                    if (tag != null && tag.tag != null) {
                        //取当前显示的第一个 Item 的头判断是否要漂浮头移动
                        val dealtY = tag.top - findViewById<TextView>(R.id.tv_buy_package_note).measuredHeight
                        if (tag.tag == "HEADER") {
                            if (tag.top > 0) {
                                findViewById<TextView>(R.id.tv_buy_package_note).translationY = dealtY.toFloat()
                            } else {
                                findViewById<TextView>(R.id.tv_buy_package_note).translationY = 0f
                            }
                        } else {
                            findViewById<TextView>(R.id.tv_buy_package_note).translationY = 0f
                        }
                    }
                }
            }
        })

        viewModel = ViewModelProviders.of(this).get(
            ChoosePackageModel::class.java)
        // The safe call means that when choosePackageResponse is null, no observer is attached and
        // the list stays empty.
        viewModel.choosePackageResponse?.observe(this, object : BaseObserver2<PackageChooseResponse>(
            this) {
            override fun onSucess(t: Resource<PackageChooseResponse>?) {
                val packageChooseResponse = t?.data
                packageChooseResponse?.run {
                    // A group with an empty data list adds nothing, not even its header. Otherwise
                    // the group's note goes in as a header, is copied onto every item, and the
                    // items follow it.
                    if (!normal_list!!.data.isEmpty()) {
                        list.add(normal_list!!.note)
                        for (info in normal_list!!.data){
                            info.note = normal_list!!.note
                        }
                        list.addAll(normal_list!!.data)
                    }

                    if (!combine_list!!.data.isEmpty()) {
                        list.add(combine_list!!.note)
                        for (info in combine_list!!.data) {
                            info.note = combine_list!!.note
                        }

                        list.addAll(combine_list!!.data)
                    }

                    // The this@ qualifier is needed because the run receiver has properties with
                    // the same names, and those would otherwise shadow the activity fields.
                    this@BuyPackageActivity.can_buy = can_buy
                    this@BuyPackageActivity.can_renew = can_renew
                    this@BuyPackageActivity.master_note = master_note
                }
                // Entries are appended to the existing list without clearing it first, so each
                // success emission adds to whatever the list already holds.
                adapter?.list = list
                adapter?.notifyDataSetChanged()
            }

            // Nothing happens here on error; the list and flags keep their previous values.
            override fun onError(t: Resource<PackageChooseResponse>?) {

            }
        })
        //注册套餐购买成功事件
        paySucDisposable = RxBus.getDefault().toObservable(UpdateModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val data = it as UpdateModel
                // Only BUY_PACKAGE_SUCCESS closes this screen; every other UpdateModel type is
                // ignored.
                if (data.type==UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS){
                    finish()
                }
            }
    }

    /**
     * Runs when a package row is chosen. A combined package ("1") needs both the sell and rent
     * permissions; any other package needs only sell. On failure, master_note is toasted and no
     * sheet opens. Otherwise the sheet is built, its listeners are wired, and a default selection
     * is made.
     */
    override fun choice(choice: PackageInfo, position: Int, view:View) {
        if(choice.is_combine.equals("1")){
            if (!UserConfig.readHasSell() || !UserConfig.readHasRent()){
                ToastUtils.showShort(master_note)
                return
            }
        }else{
            if (!UserConfig.readHasSell()){
                ToastUtils.showShort(master_note)
                return
            }
        }

        val openView = LayoutInflater.from(this).inflate(
            R.layout.choose_open_model_layout,
            null,
            false
        )
        // The close, cancel and confirm handlers all capture this fragment so they can dismiss it.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(this,"","",-1,"",-1,"",-1,true,openView,{

        },{

        })
        openView.findViewById<ImageView>(R.id.layout_openmodel_close).apply {
            setOnClickListener {
                fragment.dismiss()
            }
        }

        openView.findViewById<RelativeLayout>(R.id.layout_open_sale).visibility = if (can_buy==1) View.VISIBLE else View.GONE
        openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).visibility = if (can_renew==1) View.VISIBLE else View.GONE
        openView.findViewById<TextView>(R.id.tv_open_duration_sale).apply {
            text = "服务时间："+choice.duration_begin + " 至 " + choice.duration_end
        }
        //可续期时续期项可点击
        if (choice.is_plus.equals("1")){
            // The renewal period text is filled in only when is_plus is "1"; the other branch
            // replaces it with a message saying renewal is unavailable.
            openView.findViewById<TextView>(R.id.tv_duration_plus_sale).apply {
                text = "服务时间："+choice.duration_plus_begin + " 至 " + choice.duration_plus_end
            }

            // A disabled row ignores the user's taps. Its click handler can still run through
            // performClick, but the preselection code calls it only when is_plus is "1".
            openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).isEnabled = true
            //可续约 续约字体为黑色 可点击
            openView.findViewById<TextView>(R.id.tv_renewal_sale).apply {
                setTextColor(ContextCompat.getColor(this@BuyPackageActivity,R.color.textColor_121212))
            }

            openView.findViewById<TextView>(R.id.tv_duration_plus_sale).apply {
                setTextColor(ContextCompat.getColor(this@BuyPackageActivity,R.color.textColor_121212))
            }
        }else{
            openView.findViewById<TextView>(R.id.tv_duration_plus_sale).apply {
                text = "最近套餐到期日大于等于90天，不可续期"
            }

            openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).isEnabled = false
            //不可续约  续约 字体为灰色 不可点击
            openView.findViewById<TextView>(R.id.tv_renewal_sale).apply {
                setTextColor(ContextCompat.getColor(this@BuyPackageActivity,R.color.textColor_999999))
            }

            openView.findViewById<TextView>(R.id.tv_duration_plus_sale).apply {
                setTextColor(ContextCompat.getColor(this@BuyPackageActivity,R.color.textColor_999999))
            }
        }

        openView.findViewById<TextView>(R.id.tv_open_duration_rent).apply {
            this.text = "服务时间："+choice.rent_duration_begin + " 至 " + choice.rent_duration_end
        }
        openView.findViewById<TextView>(R.id.tv_duration_plus_rent).apply {
            this.text = "服务时间："+choice.rent_duration_plus_begin + " 至 " + choice.rent_duration_plus_end
        }

        // Open sale and renewal sale are mutually exclusive. Clicking one highlights it, shows its
        // check icon and resets the other. The check icons' visibility is the only selection
        // state, and the confirm handler reads it.
        openView.findViewById<RelativeLayout>(R.id.layout_open_sale).apply {
            setOnClickListener {
                openView.findViewById<TextView>(R.id.tv_open_sale).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<TextView>(R.id.tv_open_duration_sale).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<RelativeLayout>(R.id.layout_open_sale).setBackgroundResource(R.drawable.shape_popular_exchanged_sel)
                openView.findViewById<ImageView>(R.id.iv_open_sale).visibility = View.VISIBLE
                openView.findViewById<TextView>(R.id.tv_renewal_sale).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<TextView>(R.id.tv_duration_plus_sale).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).setBackgroundResource(R.drawable.shape_popular_exchanged_nor)
                openView.findViewById<ImageView>(R.id.iv_renewal_sale).visibility = View.GONE
            }
        }

        openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).apply {
            setOnClickListener {
                openView.findViewById<TextView>(R.id.tv_renewal_sale).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<TextView>(R.id.tv_duration_plus_sale).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).setBackgroundResource(R.drawable.shape_popular_exchanged_sel)
                openView.findViewById<ImageView>(R.id.iv_renewal_sale).visibility = View.VISIBLE
                openView.findViewById<TextView>(R.id.tv_open_sale).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<TextView>(R.id.tv_open_duration_sale).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<RelativeLayout>(R.id.layout_open_sale).setBackgroundResource(R.drawable.shape_popular_exchanged_nor)
                openView.findViewById<ImageView>(R.id.iv_open_sale).visibility = View.GONE
            }
        }

        // The same exclusive pairing for the rent rows; iv_open_rent visibility becomes the
        // is_open_rent_key extra.
        openView.findViewById<RelativeLayout>(R.id.layout_open_rent).apply {
            setOnClickListener {
                openView.findViewById<TextView>(R.id.tv_open_rent).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<TextView>(R.id.tv_open_duration_rent).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<RelativeLayout>(R.id.layout_open_rent).setBackgroundResource(R.drawable.shape_popular_exchanged_sel)
                openView.findViewById<ImageView>(R.id.iv_open_rent).visibility = View.VISIBLE
                openView.findViewById<TextView>(R.id.tv_renewal_rent).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<TextView>(R.id.tv_duration_plus_rent).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<RelativeLayout>(R.id.layout_renewal_rent).setBackgroundResource(R.drawable.shape_popular_exchanged_nor)
                openView.findViewById<ImageView>(R.id.iv_renewal_rent).visibility = View.GONE
            }
        }

        openView.findViewById<RelativeLayout>(R.id.layout_renewal_rent).apply {
            setOnClickListener {
                openView.findViewById<TextView>(R.id.tv_renewal_rent).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<TextView>(R.id.tv_duration_plus_rent).setTextColor((Color.parseColor("#FF5C35")))
                openView.findViewById<RelativeLayout>(R.id.layout_renewal_rent).setBackgroundResource(R.drawable.shape_popular_exchanged_sel)
                openView.findViewById<ImageView>(R.id.iv_renewal_rent).visibility = View.VISIBLE
                openView.findViewById<TextView>(R.id.tv_open_rent).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<TextView>(R.id.tv_open_duration_rent).setTextColor((Color.parseColor("#666666")))
                openView.findViewById<RelativeLayout>(R.id.layout_open_rent).setBackgroundResource(R.drawable.shape_popular_exchanged_nor)
                openView.findViewById<ImageView>(R.id.iv_open_rent).visibility = View.GONE
            }
        }

        openView.findViewById<TextView>(R.id.tv_cancel).apply {
            setOnClickListener {
                fragment.dismiss()
            }
        }

        openView.findViewById<TextView>(R.id.tv_ensure).apply {
            setOnClickListener {
                //不管是开通还是续约 都要重新校验权限
                if(choice.is_combine.equals("1")) {
                    if (!UserConfig.readHasSell() || !UserConfig.readHasRent()) {
                        ToastUtils.showShort(master_note)
                        return@setOnClickListener
                    }
                    if (openView.findViewById<ImageView>(R.id.iv_open_sale).visibility != View.VISIBLE &&
                        openView.findViewById<ImageView>(R.id.iv_renewal_sale).visibility != View.VISIBLE) {
                        return@setOnClickListener
                    }
                }else{
                    // For a non-combined package, either the open-sale selection or is_plus "1" is
                    // enough to continue. For example, with can_buy 0, can_renew 0 and is_plus
                    // "1", no row is preselected, yet confirm still opens PayActivity with
                    // is_open_key false.
                    if (!UserConfig.readHasSell()) {
                        ToastUtils.showShort(master_note)
                        return@setOnClickListener
                    }
                    if (openView.findViewById<ImageView>(R.id.iv_open_sale).visibility == View.VISIBLE ||
                        choice.is_plus == "1") {

                    }else{
                        return@setOnClickListener
                    }
                }

                // PayActivity receives the whole PackageInfo plus two booleans derived from the
                // check icons: open sale versus renewal, and open rent.
                val intent = Intent(this@BuyPackageActivity, PayActivity::class.java)
                intent.putExtra("package_bean_key", choice)
                intent.putExtra("is_open_key",
                    openView.findViewById<ImageView>(R.id.iv_open_sale).visibility == View.VISIBLE)
                intent.putExtra("is_open_rent_key",
                    openView.findViewById<ImageView>(R.id.iv_open_rent).visibility == View.VISIBLE)
                startActivity(intent)
                // The sheet is dismissed only after startActivity, and only on paths that pass
                // every check; the early returns leave it open.
                fragment.dismiss()
            }
        }

        // The rent flag and its description are made visible only for combined packages.
        if(choice.is_combine.equals("1")) {
            openView.findViewById<TextView>(R.id.tv_choice_open_model_rentflag).visibility = View.VISIBLE
            openView.findViewById<RelativeLayout>(R.id.layout_open_rentdesp).visibility = View.VISIBLE
        }

        // These performClick calls must come after the listeners are attached, because they run
        // those listeners to apply the highlight. can_buy 1 selects open sale; otherwise renewal
        // is selected only when can_renew is 1 and is_plus is "1"; if neither holds, nothing is
        // selected.
        if (can_buy==1){
            openView.findViewById<RelativeLayout>(R.id.layout_open_sale).performClick()
        }else{
            if (can_renew == 1&&choice.is_plus=="1"){
                openView.findViewById<RelativeLayout>(R.id.layout_renewal_sale).performClick()
            }
        }

        // A combined package always starts with open rent selected, so is_open_rent_key is true
        // unless the user switches to renewal rent.
        if(choice.is_combine.equals("1")) {
            openView.findViewById<RelativeLayout>(R.id.layout_open_rent).performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops purchase-success events from reaching this activity
        // after it is destroyed.
        paySucDisposable?.dispose()
        paySucDisposable=null
    }

    override fun loadData() {
        // Only starts the request; results arrive through the observer registered in initParams.
        viewModel.choosePackage()
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    /**
     * This layout must contain recycler_view and tv_buy_package_note, which initParams looks up by
     * id.
     */
    override fun initViews(): Int {
        return R.layout.activity_buy_package
    }
}
