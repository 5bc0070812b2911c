/*
 * Shows the user's packages as a header built from the loaded response and a list that switches
 * between up to three groups by tab. The view model's result reaches the observer and is stored in
 * data. setData then fills the header and selects group 0, and re-checking the current radio
 * button makes the tab listener pick that tab's group and call setList, which toggles the empty
 * layout and updates the adapter. The list field is shared by the listener, setData and setList,
 * and a purchase-success bus event reloads after half a second.
 */
package com.jalrarix.rent.ui.activity.meal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageBean
import com.jalrarix.rent.beans.PackageListResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.PackageAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.MyPackageModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

/**
 * 我的套餐
 */
class MyPackageActivity : BaseRentActivity() {
    /**
     * Built once in initParams and then fed each new group through its list property.
     */
    private var adapter: PackageAdapter? = null
    /**
     * Latest successful response; it stays null until the first load succeeds.
     */
    private var data: PackageListResponse? = null
    /**
     * Group currently shown; the tab listener and setData replace it before setList reads it.
     */
    private var list: ArrayList<PackageBean>? = null
    /**
     * Subscription to purchase events, disposed in onDestroy.
     */
    private var paySucDisposable: Disposable? = null
    private lateinit var viewModel: MyPackageModel

    /**
     * Needs viewModel, which is assigned in initParams; calling this earlier throws because the
     * field is lateinit.
     */
    override fun loadData() {
        viewModel.getPackageList()
    }

    override fun initViews(): Int {
        return R.layout.activity_my_package;
    }

    override fun initParams() {
        initTitle()
        list = arrayListOf()
        adapter = PackageAdapter(list, false)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel = ViewModelProviders.of(this).get(
            MyPackageModel::class.java
        )
        // The success callback stores the response and rebuilds the whole screen from it, while
        // errors change nothing.
        viewModel.houseDetailResponse?.observe(this, object :
            BaseObserver2<PackageListResponse>(this) {
            override fun onSucess(t: Resource<PackageListResponse>?) {
                data = t?.data
                // Every successful load fills the header, then reapplies the checked tab's group.
                setData("1")
                val group = findViewById<RadioGroup>(R.id.radio_group)
                val checkedId = group.checkedRadioButtonId
                group.clearCheck()
                // clearCheck fires the listener with -1, which matches no branch, so checking the
                // same id again fires it a second time; checking an already-checked id alone would
                // not notify.
                group.check(checkedId)
            }

            override fun onError(t: Resource<PackageListResponse>?) {

            }
        })

        //支付成功
        paySucDisposable =
            RxBus.getDefault().toObservable(UpdateModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.type === UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS) {
                        // Reloads half a second after a package purchase is reported.
                        Handler().postDelayed({ loadData() }, 500)
                    }
                }

        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_label_1 -> {
                    // The elvis binds before the comparison, so a missing list counts as size 0.
                    // For the first tab, if the group is absent, list keeps its previous contents.
                    if (data?.list?.size ?: 0 > 0) {
                        list = data?.list?.get(0)?.value
                    }
                    setList("1")
                }
                R.id.rb_label_2 -> {
                    if (data?.list?.size ?: 0 > 1) {
                        list = data?.list?.get(1)?.value
                    } else list = null
                    setList("2")
                }
                R.id.rb_label_3 -> {
                    if (data?.list?.size ?: 0 > 2) {
                        list = data?.list?.get(2)?.value
                    } else list = null
                    setList("3")
                }
            }
        }
        // This runs the listener once before any data exists, so the empty list created above is
        // kept and the no-data layout shows.
        findViewById<RadioButton>(R.id.rb_label_1).isChecked = true
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            startActivity(Intent(this, BuyPackageActivity::class.java))
        }
    }
    /**
     * Fills the header from tab1 and tab2, resets the list to group 0 and refreshes it under the
     * given tab type.
     */
    fun setData(checkType:String){
        val tab1 = data?.tab1
        val tab2 = data?.tab2
        // Value "1" shows only the buy button, "2" hides both views and "3" shows only the tip,
        // while any other value leaves both as they were.
        tab1?.isbuy?.let { isbuy ->
            when (isbuy) {
                "1" -> {
                    findViewById<TextView>(R.id.tv_buy).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                }
                "2" -> {
                    findViewById<TextView>(R.id.tv_buy).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                }
                "3" -> {
                    findViewById<TextView>(R.id.tv_buy).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
                }
            }
        }
        // Requires tab1 and its expiredate to be non-null, since the !! throws otherwise.
        findViewById<TextView>(R.id.tv_time).text = "到期时间：${tab1?.expiredate!!}"
        // Up to four tab2 entries fill fixed slots; any entries after the fourth are ignored.
        tab2?.let {
            if (it.size > 0) {
                findViewById<TextView>(R.id.tv_active_title).text = it[0].name
                setText(findViewById(R.id.tv_active), it[0].value, 30, 13)
            }
            if (it.size > 1) {
                findViewById<TextView>(R.id.tv_label_title_1).text = it[1].name
                setText(findViewById(R.id.tv_label_num_1), it[1].value, 14, 10)
            }
            if (it.size > 2) {
                findViewById<TextView>(R.id.tv_label_title_2).text = it[2].name
                setText(findViewById(R.id.tv_label_num_2), it[2].value, 14, 10)
            }
            // The fourth value is shown as plain text without the split sizing.
            if (it.size > 3) {
                LogUtils.d("bean", it[3].value)
                findViewById<TextView>(R.id.tv_label_title_3).text = it[3].name
                findViewById<TextView>(R.id.tv_label_num_3).text = it[3].value
            }
        }
        if (data?.list?.size ?: 0 > 0) {
            list = data?.list?.get(0)?.value
        }
        setList(checkType)
    }

    /**
     * An empty or null list shows the no-data layout instead of the recycler view.
     */
    private fun setList(checkType:String) {
        if (list != null && list!!.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        }
        // Types "1" and "2" mark the adapter valid, and type "3" marks it invalid.
        adapter?.isValid = checkType == "1" || checkType == "2"
        // The adapter gets the same list reference the activity holds.
        adapter?.list = list
        adapter?.notifyDataSetChanged()
    }

    /**
     * Sizes the part before the first slash with textSizeB and the slash part with textSizeS, so
     * "12/30" at 14 and 10 becomes "12" at 14 and "/30" at 10. The text must be non-null, and
     * anything after a second slash is dropped.
     */
    private fun setText(textView: TextView, text: String?, textSizeB: Int, textSizeS: Int) {
        if (text != null && text.indexOf("/") == -1) {//没有“/”直接输出
            val span = SpanUtils().append(text)
                .setFontSize(textSizeB, true)
                .create()
            textView.text = span
        } else {
            val span = SpanUtils().append(text!!.split("/")[0])
                .setFontSize(textSizeB, true)
                .append("/${text.split("/")[1]}")
                .setFontSize(textSizeS, true)
                .create()
            textView.text = span
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }
    /**
     * 初始化标题栏
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        // Uses the configured display name when it is present and falls back to the string
        // resource otherwise.
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = Params.configResponse.buy_package_show_name?:getString(R.string.my_package)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
    }

    /**
     * Disposing here stops later purchase events from triggering a reload on this destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (paySucDisposable != null)
            paySucDisposable?.dispose()
        paySucDisposable = null
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

}
