/*
 * Runs a three-step picker for a promotion entry: a category and sub-category, then a position
 * level, then the days. The step fragments share one container. Each move hides the current
 * topFragment and adds or shows the next step, which is found again by the tags "Choice1" to
 * "Choice3". A chip row built from allMenus shows the picks made so far, and tapping a chip jumps
 * back to that step. In edit mode loadData rebuilds the earlier steps from intent extras.
 * choiceCommit caches the picks and sends them through the view model, and a successful answer
 * returns them to the caller with RESULT_OK.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddCptPrepareResponse
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.popularize.PopularizeChoice1Fragment
import com.jalrarix.rent.ui.fragment.popularize.PopularizeChoice2Fragment
import com.jalrarix.rent.ui.fragment.popularize.PopularizeChoice3Fragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.PopularizeViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

import java.util.Date

class PopularizeChoiceActivity : BaseRentActivity() {
    /**
     * Created on first use and scoped to this activity through ViewModelProvider. initParams
     * observes its addCptPrepareResonse, and choiceCommit starts the request whose answer that
     * observer receives.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(PopularizeViewModel::class.java)
    }

    /**
     * The step fragment currently visible. Every create and update method hides it first and then
     * points it at the step it shows, so it must refer to a fragment already added to the manager.
     */
    private var topFragment: Fragment? = null
    /**
     * In edit mode these picks are filled from the intent. choiceCommit overwrites the category,
     * level and calendars ones, and the success observer copies all of them into the result
     * intent.
     */
    var promotionTypeResponse: ArrayList<PromotionTypeResponse>? = null
    var promotionTpeDetailResponse: PromotionTpeDetailResponse? = null
    var categoryCache: String? = null
    var categoryIdCache: String? = null
    var levelCache: String? = null
    var promotionCalendarResponse: PromotionCalendarResponse? = null
    var calendars: ArrayList<String>? = null
    /**
     * Chip row contents in fixed slots: index 0 a SelfBean, index 1 a ChildBean, index 2 a
     * PositionBean. add and the chip click handlers depend on this order when they keep the
     * leading entries.
     */
    private val allMenus by lazy { arrayListOf<Any>() }

    override fun initViews(): Int {
        return R.layout.activity_popularizechoice
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun loadData() {
        // An index extra other than -1 means a saved entry is being edited, and its value (1, 2 or
        // 3) is also the step shown first.
        if (intent.getIntExtra("index", -1) != -1) {
            // 当前处于编辑状态
            // 获取已经选中的数据
            promotionTypeResponse = intent.getSerializableExtra("promotionTypeResponse") as ArrayList<PromotionTypeResponse>
            promotionTpeDetailResponse = intent.getSerializableExtra("promotionTpeDetailResponse") as PromotionTpeDetailResponse
            categoryCache = intent.getStringExtra("category")
            categoryIdCache = intent.getStringExtra("category_id")
            // The level and calendars extras tell how far the saved entry got. Both present means
            // all three steps were done; level without calendars means the days are missing. The
            // promotionCalendarResponse extra is read only when level is present.
            if (intent.getStringExtra("level") != null && intent.getSerializableExtra("calendars") != null) {
                promotionCalendarResponse = intent.getSerializableExtra("promotionCalendarResponse") as PromotionCalendarResponse
                levelCache = intent.getStringExtra("level")
                calendars = intent.getSerializableExtra("calendars") as ArrayList<String>
            } else if (intent.getStringExtra("level") != null && intent.getSerializableExtra("calendars") == null) {
                promotionCalendarResponse = intent.getSerializableExtra("promotionCalendarResponse") as PromotionCalendarResponse
                levelCache = intent.getStringExtra("level")
            }
            // Rebuilds the chip row from the saved picks. First comes the category whose self.id
            // equals category parsed as an Int, then its child with a matching category_id, then
            // any position with the same level. The category extras must hold numeric text for
            // toInt to succeed.
            promotionTypeResponse?.forEach { bean ->
                if (categoryCache != null && bean.self.id == categoryCache?.toInt()) {
                    // 刷新选中项
                    allMenus.add(bean.self)
                    bean.child.forEach { child_bean ->
                        if (categoryIdCache != null && child_bean.category_id == categoryIdCache?.toInt()) {
                            allMenus.add(child_bean)
                        }
                    }
                }
            }
            promotionTpeDetailResponse?.apply {
                position?.forEach { bean ->
                    if (bean.level == levelCache) {
                        allMenus.add(bean)
                    }
                }
            }
            // Called before the fragments exist. Because refresh defers its work with post, the
            // row is drawn after loadData finishes.
            refresh()
            // There are three edit layouts. All steps are restored with days preselected; with
            // level missing, only steps one and two exist; with calendars missing, step three is
            // restored without preselected days. The !! casts require value1, value2 and every
            // other extra the chosen branch reads.
            if (intent.getStringExtra("level") != null && intent.getSerializableExtra("calendars") != null) {
                createAllWithData(
                        intent.getStringExtra("value2")!!,
                        intent.getStringExtra("value1")!!,
                        promotionTypeResponse!!,
                        promotionTpeDetailResponse!!,
                        promotionCalendarResponse!!,
                        categoryCache!!,
                        categoryIdCache!!,
                        levelCache!!,
                        calendars!!,
                        intent.getIntExtra("index", -1)
                )
            } else if (intent.getStringExtra("level") == null) {
                createErrorPriorityWithData(
                        intent.getStringExtra("value2")!!,
                        intent.getStringExtra("value1")!!,
                        promotionTypeResponse!!,
                        promotionTpeDetailResponse!!,
                        categoryCache!!,
                        categoryIdCache!!,
                        intent.getIntExtra("index", -1)
                )
            } else if (intent.getSerializableExtra("calendars") == null) {
                createErrorDaysWithData(
                        intent.getStringExtra("value2")!!,
                        intent.getStringExtra("value1")!!,
                        promotionTypeResponse!!,
                        promotionTpeDetailResponse!!,
                        promotionCalendarResponse!!,
                        categoryCache!!,
                        categoryIdCache!!,
                        levelCache!!,
                        intent.getIntExtra("index", -1)
                )
            }
        } else {
            // 当前处于新建状态
            // 传递参数到PopularizeChoice1Fragment
            createNewChoice1(
                (intent.getStringExtra("value2")!!),
                (intent.getStringExtra("value1")!!)
            )
        }
    }

    override fun initParams() {
        // The close icon goes through onBackPressed without setting a result, so the caller gets
        // the activity's default RESULT_CANCELED.
        findViewById<ImageView>(R.id.iv_popularizechoice_close).setOnClickListener {
            onBackPressed()
        }

        vm.addCptPrepareResonse?.observe(this, object : BaseObserver2<AddCptPrepareResponse>(this) {
            override fun onSucess(tResource: Resource<AddCptPrepareResponse>?) {
                // hash_key comes from the response, while every other extra comes from this
                // activity's fields, which choiceCommit set just before the request.
                tResource?.data?.apply {
                    val intent = Intent()
                    intent.putExtra("category", categoryCache)
                    intent.putExtra("category_id", categoryIdCache)
                    intent.putExtra("level", levelCache)
                    intent.putExtra("calendars", calendars)
                    intent.putExtra("promotionTypeResponse", promotionTypeResponse)
                    intent.putExtra("promotionTpeDetailResponse", promotionTpeDetailResponse)
                    intent.putExtra("promotionCalendarResponse", promotionCalendarResponse)
                    intent.putExtra("hash_key", tResource.data?.hash_key)
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
            }

            override fun onError(tResource: Resource<AddCptPrepareResponse>?) {

            }
        })

        findViewById<TextView>(R.id.tv_promotion_pos_change_hint).setOnClickListener {
            // The dialog closes only through its close icon or the back key, not by tapping
            // outside it.
            var dialog = Dialog(this, R.style.TransparentBgDialog)
            dialog.setContentView(R.layout.dialog_pp_change)
            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<ImageView>(R.id.close).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
        // When the system recreates the activity from saved state, it closes itself instead of
        // rebuilding the steps, which depend on the intent and on in-memory fields.
        if (savedInstanceState != null) {
            finish()
        }
    }

    override fun onBackPressed() {
        // finish is called directly instead of super.onBackPressed, and the exit animation pair is
        // applied right after.
        finish()
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out)
    }

    private fun createAllWithData(
        popularize_type: String,
        positin_name: String,
        promotionTypeResponse: ArrayList<PromotionTypeResponse>,
        promotionTpeDetailResponse: PromotionTpeDetailResponse,
        promotionCalendarResponse: PromotionCalendarResponse,
        categoryCache: String,
        categoryIdCache: String,
        levelCache: String,
        calendars: ArrayList<String>,
        index: Int
    ) {
        // Builds all three steps in one transaction, each with its saved picks.
        val transaction = supportFragmentManager.beginTransaction()

        val fragment1 = PopularizeChoice1Fragment.getInstanceWithEdit(
            popularize_type,
            positin_name,
            promotionTypeResponse,
            categoryCache,
            categoryIdCache,
        )
        val fragment2 = PopularizeChoice2Fragment.getInstanceWithEdit(
            popularize_type,
            positin_name,
            categoryCache,
            categoryIdCache,
            arrayListOf<PromotionTpeDetailResponse.PositionBean>().apply {
                // Copies the positions into a fresh list for the step.
                addAll(promotionTpeDetailResponse.position)
            },
            levelCache
        )

        // 判断取值
        if (intent.getSerializableExtra("value3") != null) {
            (intent.getSerializableExtra("value3") as ArrayList<CptPrepareInfoResponse.Cpt_list>).apply {
                // Every other booking in value3 with the same category and category_id but a
                // different level has its days marked as taken before step three is built.
                // Example: with enabled_count 10 and a booking of 3 days, enabled_count becomes 7,
                // and order_date becomes those 3 days with status 2 followed by the old entries.
                // The passed promotionCalendarResponse object itself is changed.
                filter {
                    it.category == categoryCache && it.category_id == categoryIdCache && (it.configure_val_level != levelCache)
                }.forEach {
                    val enabled_count = promotionCalendarResponse.enabled_count
                    val order_date = promotionCalendarResponse.order_date

                    val tempOrderDate = arrayListOf<PromotionCalendarResponse.OrderDateBean>()
                    it.date.forEach {
                        val date = PromotionCalendarResponse.OrderDateBean()
                        // Each booked date string must parse as an Int. Status 2 is the value
                        // given to days taken by other bookings.
                        date.date = it.toInt()
                        date.status = 2
                        tempOrderDate.add(date)
                    }
                    promotionCalendarResponse.enabled_count = enabled_count - tempOrderDate.size
                    tempOrderDate.addAll(order_date)
                    promotionCalendarResponse.order_date = tempOrderDate
                }
            }
        }

        val fragment3 = PopularizeChoice3Fragment.getInstanceWithEdit(
            categoryCache,
            categoryIdCache,
            levelCache,
            promotionCalendarResponse,
            calendars
        )

        // All steps share one container. The tags let the update and createNew methods find them
        // later.
        transaction.add(R.id.layout_popularizechoice_select, fragment1, "Choice1")
        transaction.add(R.id.layout_popularizechoice_select, fragment2, "Choice2")
        transaction.add(R.id.layout_popularizechoice_select, fragment3, "Choice3")

        // index picks which step stays visible, and the other two are hidden in the same
        // transaction.
        when (index) {
            1 -> {
                topFragment = fragment1
                transaction.hide(fragment2)
                transaction.hide(fragment3)
            }
            2 -> {
                topFragment = fragment2
                transaction.hide(fragment1)
                transaction.hide(fragment3)
            }
            3 -> {
                topFragment = fragment3
                transaction.hide(fragment1)
                transaction.hide(fragment2)
            }
        }
        // Committed synchronously, so the fragments are in the manager and findable by tag as soon
        // as loadData continues.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Used when the saved entry has no level: step two starts without a chosen level, and there is
     * no step three.
     */
    private fun createErrorPriorityWithData(
        popularize_type: String,
        positin_name: String,
        promotionTypeResponse: ArrayList<PromotionTypeResponse>,
        promotionTpeDetailResponse: PromotionTpeDetailResponse,
        categoryCache: String,
        categoryIdCache: String,
        index: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        val fragment1 = PopularizeChoice1Fragment.getInstanceWithEdit(
            popularize_type,
            positin_name,
            promotionTypeResponse,
            categoryCache,
            categoryIdCache,
        )
        val fragment2 = PopularizeChoice2Fragment.getInstance(
            popularize_type,
            positin_name,
            categoryCache,
            categoryIdCache,
            arrayListOf<PromotionTpeDetailResponse.PositionBean>().apply {
                addAll(promotionTpeDetailResponse.position)
            },
        )

        transaction.add(R.id.layout_popularizechoice_select, fragment1, "Choice1")
        transaction.add(R.id.layout_popularizechoice_select, fragment2, "Choice2")

        when (index) {
            1 -> {
                topFragment = fragment1
                transaction.hide(fragment2)
            }
            // With no step three, an index of 3 falls back to step two.
            2, 3 -> {
                topFragment = fragment2
                transaction.hide(fragment1)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Used when the level is known but no days were saved. Step two keeps its level, and step
     * three opens without preselected days.
     */
    private fun createErrorDaysWithData(
        popularize_type: String,
        positin_name: String,
        promotionTypeResponse: ArrayList<PromotionTypeResponse>,
        promotionTpeDetailResponse: PromotionTpeDetailResponse,
        promotionCalendarResponse: PromotionCalendarResponse,
        categoryCache: String,
        categoryIdCache: String,
        levelCache: String,
        index: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        val fragment1 = PopularizeChoice1Fragment.getInstanceWithEdit(
            popularize_type,
            positin_name,
            promotionTypeResponse,
            categoryCache,
            categoryIdCache,
        )
        val fragment2 = PopularizeChoice2Fragment.getInstanceWithEdit(
            popularize_type,
            positin_name,
            categoryCache,
            categoryIdCache,
            arrayListOf<PromotionTpeDetailResponse.PositionBean>().apply {
                addAll(promotionTpeDetailResponse.position)
            },
            levelCache
        )

        val fragment3 = PopularizeChoice3Fragment.getInstance(
            categoryCache,
            categoryIdCache,
            levelCache,
            promotionCalendarResponse
        )

        transaction.add(R.id.layout_popularizechoice_select, fragment1, "Choice1")
        transaction.add(R.id.layout_popularizechoice_select, fragment2, "Choice2")
        transaction.add(R.id.layout_popularizechoice_select, fragment3, "Choice3")

        when (index) {
            1 -> {
                topFragment = fragment1
                transaction.hide(fragment2)
                transaction.hide(fragment3)
            }
            2 -> {
                topFragment = fragment2
                transaction.hide(fragment1)
                transaction.hide(fragment3)
            }
            3 -> {
                topFragment = fragment3
                transaction.hide(fragment1)
                transaction.hide(fragment2)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Starts the flow with a fresh step one and replaces any earlier "Choice1" fragment. The
     * commit is asynchronous through commitAllowingStateLoss.
     */
    private fun createNewChoice1(popularize_type: String, positin_name: String) {
        val transaction = supportFragmentManager.beginTransaction()
        topFragment?.apply {
            transaction.hide(this)
        }
        val findFragment = supportFragmentManager.findFragmentByTag("Choice1")
        findFragment?.apply {
            transaction.remove(findFragment)
        }
        val popularizeChoice1Fragment = PopularizeChoice1Fragment.getInstance(popularize_type, positin_name)
        topFragment = popularizeChoice1Fragment

        transaction.add(R.id.layout_popularizechoice_select, popularizeChoice1Fragment, "Choice1").commitAllowingStateLoss()
    }

    /**
     * Shows the existing step one again with its state kept. If no "Choice1" fragment exists, the
     * transaction is never committed, so nothing is hidden and topFragment stays unchanged.
     */
    private fun updateChoice1() {
        val transaction = supportFragmentManager.beginTransaction()
        topFragment?.apply {
            transaction.hide(this)
        }
        val findFragment = supportFragmentManager.findFragmentByTag("Choice1")
        findFragment?.apply {
            topFragment = findFragment
            transaction.show(this).commitNowAllowingStateLoss()
        }
    }

    /**
     * Hides the current step and replaces any earlier step two with a new one built from the given
     * positions. Choosing a category again therefore restarts step two.
     */
    fun createNewChoice2(
        tab: String,
        id: String,
        category: String,
        category_id: String,
        positions: ArrayList<PromotionTpeDetailResponse.PositionBean>
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        topFragment?.apply {
            transaction.hide(this)
        }
        val findFragment = supportFragmentManager.findFragmentByTag("Choice2")
        findFragment?.apply {
            transaction.remove(findFragment)
        }
        val popularizeChoice2Fragment = PopularizeChoice2Fragment.getInstance(
            tab,
            id,
            category,
            category_id,
            positions
        )
        topFragment = popularizeChoice2Fragment

        transaction.add(R.id.layout_popularizechoice_select, popularizeChoice2Fragment, "Choice2").commitAllowingStateLoss()
    }

    /**
     * Works like updateChoice1, but for the "Choice2" fragment.
     */
    private fun updateChoice2() {
        val transaction = supportFragmentManager.beginTransaction()
        topFragment?.apply {
            transaction.hide(this)
        }
        val findFragment = supportFragmentManager.findFragmentByTag("Choice2")
        findFragment?.apply {
            topFragment = findFragment
            transaction.show(this).commitNowAllowingStateLoss()
        }
    }

    /**
     * Hides the current step and replaces any earlier step three with one built for the chosen
     * level. The calendar passed in is changed in place by the value3 adjustment below.
     */
    fun createNewChoice3(
        category: String,
        category_id: String,
        level: String,
        calendar: PromotionCalendarResponse
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        topFragment?.apply {
            transaction.hide(this)
        }
        val findFragment = supportFragmentManager.findFragmentByTag("Choice3")
        findFragment?.apply {
            transaction.remove(findFragment)
        }
        // Bookings at the chosen level and the entry being edited (its category, category_id and
        // level from the intent) are both excluded. The days of the entry being edited therefore
        // don't count as taken.
        if (intent.getSerializableExtra("value3") != null) {
            (intent.getSerializableExtra("value3") as ArrayList<CptPrepareInfoResponse.Cpt_list>).apply {
                filter {
                    it.category == category &&
                            it.category_id == category_id &&
                            (it.configure_val_level != level && !(it.configure_val_level == intent.getStringExtra("level") &&
                                    it.category == intent.getStringExtra("category") &&
                                    it.category_id == intent.getStringExtra("category_id")))
                }.forEach {
                    // Same arithmetic as in createAllWithData. For example, an enabled_count of 5
                    // and a booking of 2 days leave 3, with those 2 days put first in order_date.
                    val enabled_count = calendar.enabled_count
                    val order_date = calendar.order_date
                    val tempOrderDate = arrayListOf<PromotionCalendarResponse.OrderDateBean>()
                    it.date.forEach {
                        val date = PromotionCalendarResponse.OrderDateBean()
                        date.date = it.toInt()
                        date.status = 2
                        tempOrderDate.add(date)
                    }
                    calendar.enabled_count = enabled_count - tempOrderDate.size
                    tempOrderDate.addAll(order_date)
                    calendar.order_date = tempOrderDate
                }
                // Collects the days of a booking with exactly this category, category_id and
                // level, so reopening step three for an already booked level preselects them. Each
                // match replaces the list, so only the last matching booking counts.
                var daysString: ArrayList<String>? = null
                filter {
                    it.category == category &&
                            it.category_id == category_id &&
                            it.configure_val_level == level
                }.forEach {
                    daysString = arrayListOf()
                    it.date.forEach {
                        // Dates are Unix seconds stored as text, and appending "000" turns them
                        // into milliseconds. They are formatted as "MM.dd" in the device time
                        // zone, and parsing each part as an Int drops leading zeros, so "03.07"
                        // becomes "3.7".
                        val chatTime = TimeUtils.date2String(Date((it + "000").toLong()), "MM.dd")
                        val split = chatTime.split(".")
                        val result = "${split[0].toInt()}.${split[1].toInt()}"
                        daysString?.add(result)
                    }
                }

                // Days are preselected only when a matching booking was found; otherwise step
                // three opens with none.
                topFragment = if (daysString != null) {
                    PopularizeChoice3Fragment.getInstanceWithEdit(category, category_id, level, calendar, daysString!!)
                } else {
                    PopularizeChoice3Fragment.getInstance(category, category_id, level, calendar)
                }
            }
        } else {
            topFragment = PopularizeChoice3Fragment.getInstance(category, category_id, level, calendar)
        }
        // Every branch above sets topFragment, so the !! holds here.
        transaction.add(R.id.layout_popularizechoice_select, this@PopularizeChoiceActivity.topFragment!!, "Choice3").commitAllowingStateLoss()
    }

    /**
     * Closes with RESULT_CANCELED and an empty intent.
     */
    fun choiceCancel() {
        setResult(Activity.RESULT_CANCELED, Intent())
        onBackPressed()
    }

    fun choiceCommit(category: String, category_id: String, level: String, calendars: ArrayList<String>) {
        // At least one day is required. With none, a short toast is shown and no request is sent.
        if (calendars.size == 0) {
            ToastUtils.showShort("请选择推广日期")
            return
        }
        // 获取当前选中项的operate_value
        var operate_value = ""
        // Uses the operate_value of the last position whose level matches, and stays empty if none
        // match.
        promotionTpeDetailResponse?.apply {
            position?.forEach { bean ->
                if (bean.level == level) {
                    operate_value = bean.operate_value
                }
            }
        }
        // The caches are set before the request so the success observer in initParams can return
        // them.
        categoryCache = category
        categoryIdCache = category_id
        levelCache = level
        this@PopularizeChoiceActivity.calendars = calendars
        // 新增或编辑参数
        vm.addCptPrepare(
            intent.getStringExtra("value2")!!,
            intent.getStringExtra("value1")!!,
            intent.getStringExtra("value5") ?: "",
            category,
            category_id,
            level,
            calendars,
            operate_value,
            intent.getStringExtra("value4") ?: ""
        )
    }

    /**
     * Puts a pick into its slot in the chip row and drops everything after it. Example: adding a
     * new ChildBean to [category, sub-category, level] gives [category, new sub-category]. A
     * ChildBean needs at least one entry already and a PositionBean two, or the indexing throws.
     * Other types leave the row as it is but still redraw it.
     */
    fun add(value: Any) {
        when (value) {
            is PromotionTypeResponse.SelfBean -> {
                allMenus.clear()
                allMenus.add(value)
            }
            is PromotionTypeResponse.ChildBean -> {
                val oldFirst = allMenus[0]
                allMenus.clear()
                allMenus.add(oldFirst)
                allMenus.add(value)
            }
            is PromotionTpeDetailResponse.PositionBean -> {
                val oldFirst = allMenus[0]
                val oldSecond = allMenus[1]
                allMenus.clear()
                allMenus.add(oldFirst)
                allMenus.add(oldSecond)
                allMenus.add(value)
            }
        }
        refresh()
    }

    /**
     * Acts like a tap on the first chip, which returns to step one. If the row has no child, the
     * resulting exception is caught and nothing happens.
     */
    fun removePage() {
        try {
            (findViewById<LinearLayout>(R.id.layout_popularizechoice_selection).getChildAt(0).findViewById<RelativeLayout>(R.id.layout_popularizechoice_item)).performClick()
        } catch (e: Exception) {

        }
    }

    /**
     * Redraws the row with one chip per allMenus entry, in order.
     */
    private fun refresh() {
        findViewById<LinearLayout>(R.id.layout_popularizechoice_selection).apply {
            // post queues this on the view, so it runs after the current call returns and reads
            // allMenus as it is at that time.
            post {
                removeAllViews()
                for (i in 0..allMenus.size - 1) {
                    val bean = allMenus[i]
                    val itemView = LayoutInflater.from(this@PopularizeChoiceActivity).inflate(R.layout.view_popularizechoice_item, null, false)
                    val itemText = itemView.findViewById<TextView>(R.id.tv_popularizechoice_item).apply {
                        text = when (bean) {
                            is PromotionTypeResponse.SelfBean -> {
                                bean.name
                            }
                            is PromotionTypeResponse.ChildBean -> {
                                bean.configure_name
                            }
                            is PromotionTpeDetailResponse.PositionBean -> {
                                bean.level_name
                            }
                            else -> ""
                        }
                        setTextColor(Color.parseColor("#FF6000"))
                    }
                    itemView.findViewById<RelativeLayout>(R.id.layout_popularizechoice_item).apply {
                        setBackgroundResource(R.drawable.shape_popular_choice_sel)
                        // Tapping a chip goes back to its step. A category chip shows step one,
                        // calls update on it and trims the row to that chip. A sub-category chip
                        // shows step one and keeps the first two chips. A level chip only shows
                        // step two.
                        setOnClickListener {
                            when (bean) {
                                is PromotionTypeResponse.SelfBean -> {
                                    updateChoice1()
                                    if (topFragment is PopularizeChoice1Fragment) {
                                        (topFragment as PopularizeChoice1Fragment).update()
                                        val oldFirst = allMenus[0]
                                        allMenus.clear()
                                        allMenus.add(oldFirst)
                                        refresh()
                                    }
                                }
                                is PromotionTypeResponse.ChildBean -> {
                                    updateChoice1()
                                    val oldFirst = allMenus[0]
                                    val oldSecond = allMenus[1]
                                    allMenus.clear()
                                    allMenus.add(oldFirst)
                                    allMenus.add(oldSecond)
                                    refresh()
                                }
                                is PromotionTpeDetailResponse.PositionBean -> {
                                    updateChoice2()
                                }
                            }
                        }
                    }
                    addView(itemView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 9dp gap follows every chip except the last.
                        setMargins(0, 0, if (i != allMenus.size - 1) SizeUtils.dp2px(9f) else 0, 0)
                        height = SizeUtils.dp2px(30f)
                        // Width follows label length: under 4 characters gives 80dp, over 10 gives
                        // 160dp, and anything else wraps its content. For example, a 3-character
                        // label is 80dp wide and an 11-character one is 160dp.
                        width = if (itemText.text.length < 4) {
                            SizeUtils.dp2px(80f)
                        } else if (itemText.text.length > 10) {
                            SizeUtils.dp2px(160f)
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    })
                }
                // The text view is hidden every time the row is redrawn, even when allMenus is
                // empty.
                this@PopularizeChoiceActivity.findViewById<TextView>(R.id.tv_popularizechoice_selection).visibility = View.GONE
            }
        }
    }

    /**
     * Returns the value3 extra, or null when it is missing or not an ArrayList. The element type
     * is not checked at runtime.
     */
    fun getCptList(): ArrayList<CptPrepareInfoResponse.Cpt_list>? {
        return intent.getSerializableExtra("value3") as? ArrayList<CptPrepareInfoResponse.Cpt_list>
    }
}
