/*
 * Shows the packages on sale, lets the user pick one plus optional extras, sends them to a payment
 * screen, and buys the package once payment details come back. loadData asks the view model for
 * the list. Either outcome of that request then triggers a fetch of the current package, which
 * fills the header and note. The adapter's choice callback stores the selection and opens
 * CommonPayActivity. A later OrderCommitBean event on RxBus uses that stored selection to call
 * buyPackage. The buy result opens the success screen or shows a toast, and a BUY_TKB_SUCCESS
 * event closes this screen.
 */
package com.jalrarix.rent.ui.activity.taoke

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuyTkbPackageResponse
import com.jalrarix.rent.beans.OnSalePackageInfoResponse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.adapter.TaoChooseAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.TaokeSaleViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

class TaoChooseActivity : BaseRentActivity(), TaoChooseAdapter.OnChoiceListener{

    /**
     * Holds both RxBus subscriptions made in initParams so onDestroy can dispose them.
     */
    private val disposables by lazy { arrayListOf<Disposable>() }
    var list = arrayListOf<OnSalePackageInfoResponse>()
    var adapter:TaoChooseAdapter? = null
    lateinit var viewModel: TaokeSaleViewModel
    /**
     * Read from the "getCustomer" intent extra and only used to show or hide customer_title.
     */
    private var isGetCustomer = false

    /**
     * Relies on initParams having already assigned viewModel; reading the lateinit property before
     * that throws.
     */
    override fun loadData() {
        viewModel.getList()
    }

    override fun initViews(): Int {
        return R.layout.activity_tao_choose
    }

    override fun initParams() {
        initTitle()
        isGetCustomer = intent.getBooleanExtra("getCustomer", false);
        list = arrayListOf<OnSalePackageInfoResponse>()
        adapter = TaoChooseAdapter(list, this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel = ViewModelProviders.of(this).get(TaokeSaleViewModel::class.java)

        viewModel.getListResponse?.observe(this, object :BaseObserver2<List<OnSalePackageInfoResponse>>(this@TaoChooseActivity){
            override fun onSucess(t: Resource<List<OnSalePackageInfoResponse>>?) {
                // Called on both success and error, so the header still loads when the package
                // list fails.
                viewModel.getCurPackage()

                t?.data?.apply {
                    // Replaces the activity's list and gives the adapter the same instance before
                    // redrawing.
                    list = this as ArrayList<OnSalePackageInfoResponse>
                    adapter?.apply {
                        list = this@TaoChooseActivity.list
                        notifyDataSetChanged()
                    }
                }
            }

            override fun onError(t: Resource<List<OnSalePackageInfoResponse>>?) {
                viewModel.getCurPackage()
            }
        })

        viewModel.getPackageInfoResponse?.observe(this, object :BaseObserver2<TpackageInfo>(this@TaoChooseActivity){
            override fun onSucess(t: Resource<TpackageInfo>?) {
                t?.data?.apply {
                    // With an empty id, the header shows the future start time when
                    // has_future_package is "1", otherwise "--". With an id, it shows
                    // effect_end_time, or "--" when that is empty.
                    findViewById<TextView>(R.id.tv_title).text = if(TextUtils.isEmpty(id)){
                        if(has_future_package == "1"){
                            "当前套餐开始时间："+OtherUtils.subTime(future_start_time)
                        }else{
                            "当前套餐到期时间：--"
                        }
                    }else{
                        if(TextUtils.isEmpty(effect_end_time)){
                            "当前套餐到期时间：--"
                        }else{
                            "当前套餐到期时间："+OtherUtils.subTime(effect_end_time)
                        }
                    }

                    // The note text comes straight from the response's tkb_package_tips.
                    findViewById<TextView>(R.id.tv_note).text = tkb_package_tips

                    // 判断是否需要设置可以获客
                    findViewById<TextView>(R.id.customer_title)?.isVisible = isGetCustomer
                }
            }

            override fun onError(t: Resource<TpackageInfo>?) {
            }
        })

        viewModel.buyPackageResponse?.observe(this, object :BaseObserver2<BuyTkbPackageResponse>(
                this@TaoChooseActivity
        ){
            override fun onSucess(t: Resource<BuyTkbPackageResponse>?) {
                // Only buy_status "1" counts as success and passes the whole response to
                // TaoPaySuccessActivity as "data". Any other value shows the server msg, or a
                // default failure text when msg is empty.
                if(t?.data?.buy_status == "1"){
                    startActivity(Intent(this@TaoChooseActivity, TaoPaySuccessActivity::class.java).apply {
                        putExtra("data", t?.data)
                    })
                }else{
                    ToastUtils.showShort(if(TextUtils.isEmpty(t?.data?.msg)){
                        "购买失败"
                    }else{
                        t?.data?.msg
                    })
                }
            }

            // Nothing is done here, so a failed buy request leaves the screen unchanged.
            override fun onError(t: Resource<BuyTkbPackageResponse>?) {
            }
        })

        disposables.add(
                RxBus.getDefault()
                        .toObservable(UpdateModel::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only BUY_TKB_SUCCESS closes the screen; every other update type is
                            // ignored.
                            when (it.type) {
                                UpdateModel.UpdateType.BUY_TKB_SUCCESS ->{
                                    finish()
                                }
                                else -> {}
                            }
                        }
        )

        disposables.add(
                RxBus.getDefault()
                        .toObservable(OrderCommitBean::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Events arriving before choice() has run are dropped, because no
                            // package or extras are stored yet.
                            if(choice != null && extras != null){
                                val list = arrayListOf<String>()
                                extras!!.forEach {
                                    // The view model receives each chosen extra's
                                    // package_increment_type as a string, in the adapter's order.
                                    list.add(it.package_increment_type.toString())
                                }
                                // The payment bean and coupon id come from the event, while the
                                // package type comes from the stored choice.
                                viewModel.buyPackage(it.payBean, choice!!.package_type, list, it.couponId)
                            }
                        }
                        .subscribe()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    private var choice:OnSalePackageInfoResponse? = null
    private var extras:ArrayList<OnSalePackageInfoResponse.IncrementBusinessBean>? = null
    /**
     * Only stores the selection and starts payment; the purchase itself waits for the
     * OrderCommitBean event handled in initParams.
     */
    override fun choice(choice: OnSalePackageInfoResponse, position: Int, extras: ArrayList<OnSalePackageInfoResponse.IncrementBusinessBean>) {
        this.choice = choice
        this.extras = extras

        // The total is the package's bean_num plus each extra's discount_price, all converted with
        // toInt. For example, 100 with extras of 20 and 30 gives 150, which is sent as "150".
        var totolPrice = choice.bean_num.toInt()
        extras.forEach {
            totolPrice += it.discount_price.toInt()
        }
        // Passes the total as a string along with an empty JSON object and the literal "3".
        CommonPayActivity.startActivity(
                this,
                totolPrice.toString(),
                JSONObject().toString(),
                "3"
        )
    }

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "淘客包套餐"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this,R.color.textColor_212121))
        findViewById<TextView>(R.id.tv_nav_right).text = "使用规则"
        // Opens the rule page at the link held in Params.configResponse.tkb_rule.
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // 跳转使用规则
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.tkb_rule)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops RxBus events from reaching this activity after it is
        // destroyed.
        disposables.forEach {
            it.dispose()
        }
    }
}
