/*
 * Lets the user pick promotion days from a 30-day window that starts today, shown as one
 * Sunday-first calendar grid per month. operateCalendar splits the window by month into
 * timeChoice, operateData pads each month's days into week rows, and loadData flattens those rows
 * into 7-column GridLayouts through showMonthData. Days listed in the response's order_date are
 * marked with their status and cannot be tapped. Other days toggle in and out of choice, up to
 * enabled_count entries. Commit hands the three string arguments and choice to the hosting
 * PopularizeChoiceActivity, and cancel calls its choiceCancel.
 */
package com.jalrarix.rent.ui.fragment.popularize

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.jalrarix.rent.utils.ToastUtils
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment

import java.util.Calendar
import java.util.Date

class PopularizeChoice3Fragment : BaseFragment() {

    /**
     * 原始数据
     */
    var calendarResponse: PromotionCalendarResponse? = null

    /**
     * 选择的日期，格式为"月.日"
     */
    val choice = ArrayList<String>()

    /**
     * 解析的数据，分月显示，故不同月份分开
     * key为月份 Calendar.get(Calendar.MONTH) + ""
     * value为按周分组的日期，每个ArrayList<String>是一周（周日到周六），空位为""
     *   例如：
     *   "1": [['1','2','3','4','5','6','7'],['8','9','10','11','12','13','14']]
     */
    private val timeChoice = LinkedHashMap<String, ArrayList<ArrayList<String>>>()

    companion object {
        // Packs the arguments under fixed keys that initParams reads back. "value6" must be
        // present, because initParams casts it to a non-null type.
        fun getInstance(category: String, category_id: String, level: String,
                        calendar: PromotionCalendarResponse): PopularizeChoice3Fragment {

            val fragment = PopularizeChoice3Fragment()
            val bundle = Bundle()
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putString("value5", level)
            bundle.putSerializable("value6", calendar)
            fragment.arguments = bundle

            return fragment
        }

        // Same as getInstance, but also stores earlier "month.day" picks under "calendars", which
        // initParams copies into choice so those days start highlighted.
        fun getInstanceWithEdit(category: String, category_id: String, level: String,
                                calendar: PromotionCalendarResponse,
                                choice: ArrayList<String>): PopularizeChoice3Fragment {

            val fragment = PopularizeChoice3Fragment()
            val bundle = Bundle()
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putString("value5", level)
            bundle.putSerializable("value6", calendar)
            bundle.putSerializable("calendars", choice)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The weekday header goes into its own layout, then each timeChoice month adds a title and a
     * grid to the main layout in map order. The flattened week rows line up with the 7 columns
     * only because operateData pads leading and trailing blanks. The 0-based key becomes a 1-based
     * month for the title and for showMonthData.
     */
    override fun loadData() {
        operateCalendar()

        val paramsLL = LinearLayout.LayoutParams(-1, -2)
        val paramsGL = LinearLayout.LayoutParams(-1, -2)
        paramsGL.height = SizeUtils.dp2px(25f)
        // 周的显示数据
        val gridLayoutTitle = GridLayout(context)
        gridLayoutTitle.columnCount = 7
        view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_week).addView(gridLayoutTitle, paramsGL)
        //添加周标题
        val weekList = ArrayList<String>()
        weekList.add("日")
        weekList.add("一")
        weekList.add("二")
        weekList.add("三")
        weekList.add("四")
        weekList.add("五")
        weekList.add("六")
        showWeekLabel(weekList, gridLayoutTitle)

        for (entry in timeChoice) {
            // 月份标题
            val textView = TextView(context)
            textView.setPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            textView.setBackgroundColor(Color.parseColor("#F6F6F6"))
            textView.setTextColor(Color.parseColor("#FF6000"))
            textView.textSize = 15f
            textView.text = (entry.key.toInt() + 1).toString() + "月"
            view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_3).addView(textView, paramsLL)

            // 时间的显示数据
            val gridLayout = GridLayout(context)
            gridLayout.columnCount = 7
            view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_3).addView(gridLayout, paramsLL)

            val groupList = ArrayList<String>()
            entry.value.forEach {
                groupList.addAll(it)
            }
            showMonthData(entry.key.toInt() + 1, groupList, gridLayout)
        }
    }

    override fun initParams() {
        calendarResponse = arguments?.getSerializable("value6") as PromotionCalendarResponse
        // Both listeners cast context to PopularizeChoiceActivity, so the fragment must be hosted
        // by that activity. The argument strings are force-unwrapped when the click happens.
        view!!.findViewById<TextView>(R.id.tv_frag_popularizechoice_3_commit).setOnClickListener {
            (context as PopularizeChoiceActivity).choiceCommit(arguments!!.getString("value3")!!, arguments!!.getString("value4")!!, arguments!!.getString("value5")!!, choice)
        }
        view!!.findViewById<TextView>(R.id.tv_frag_popularizechoice_3_cancel).setOnClickListener {
            (context as PopularizeChoiceActivity).choiceCancel()
        }

        // showMonthData paints highlights from choice only while it builds cells, so preselected
        // days show only if this copy has happened before loadData runs.
        if (arguments?.getSerializable("calendars") != null) {
            choice.addAll(arguments?.getSerializable("calendars") as ArrayList<String>)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Uses the library's move animation for both enter and exit, with 3 as its direction
        // argument and 500 as its duration.
        return MoveAnimation.create(3, enter, 500)
    }

    /**
     * 遍历默认数据
     */
    private fun operateCalendar() {
        // Walks the 30 days starting today, month by month, with checkMonth holding the days still
        // to place. Example: if today is the 20th of a 31-day month, allday is 12 and checkMonth
        // drops to 18. The next month starts on the 1st, has 28 to 31 days, which is more than 18,
        // so only 18 days are generated, 30 in all.
        val calendar = Calendar.getInstance()

        // 增加天数
        // 默认后面天数
        calendar.add(Calendar.DATE, 0)
        val startDate = calendar.time

        calendar.add(Calendar.DATE, 29)
        val endDate = calendar.time

        calendar.time = startDate
        val startMonth = calendar.get(Calendar.MONTH)
        calendar.time = endDate
        var endMonth = calendar.get(Calendar.MONTH)
        // Months are 0-based, so a December-to-January window would give a negative count. Mapping
        // January to 12 makes countMonth 1.
        if(startMonth == 11 && endMonth == 0){
            endMonth = 12
        }
        // 最少1个月，最多3个月
        val countMonth = endMonth - startMonth

        // 剩余可选天数
        var checkMonth = 30
        // countMonth is taken from today + 29 days (the 30th day of the window), so the loop
        // covers every month the window reaches.
        for (k in 0..countMonth) {
            calendar.time = startDate
            // checkMonth still equals 30 only on the first pass, which counts from today's day.
            // Later passes start at the 1st.
            val daysOfMonth = if (checkMonth == 30) {
                // 去掉指定日期前面的，按照实际月份进行计算
                calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                1
            }

            // Setting the 1st before adding months stops the move from clamping, as the 31st plus
            // one month would. On the first pass k is 0, so today is kept.
            calendar.add(Calendar.MONTH, k)
            val date = calendar.time

            // Rolling back one day from the 1st wraps within the same month to its last day, for
            // example 30 for April, without changing the month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // 当月最大天数
            calendar.roll(Calendar.DAY_OF_MONTH, -1)
            val maxDate = calendar.get(Calendar.DAY_OF_MONTH)

            // 恢复日期时间
            calendar.time = date

            // 当月剩余天数超过剩余可选天数时只取可选天数，否则取当月剩余全部天数
            val allday = maxDate - daysOfMonth + 1
            // When the rest of the month exceeds what is left, the window ends inside this month,
            // so only checkMonth days are generated.
            if (allday > checkMonth) {
                timeChoice[calendar.get(Calendar.MONTH).toString()] = operateData(calendar, checkMonth)
            } else {
                checkMonth -= allday
                // maxDate minus the current day plus one equals allday here, so the whole rest of
                // the month is generated.
                timeChoice[calendar.get(Calendar.MONTH).toString()] = operateData(calendar, maxDate - calendar.get(Calendar.DAY_OF_MONTH) + 1)
            }
        }
    }

    /**
     * 因为按周显示，所以进行周的分页显示
     */
    private fun operateData(calendar: Calendar, checkMonth: Int): ArrayList<ArrayList<String>> {
        // 按周显示，周日到周六
        // start为已填入的天数，后面+7，判断是否超过checkMonth
        // 1、如果start+7不大于checkMonth，直接填入7天
        // 2、否则填入剩余天数，并以空值补足一周
        var finished = false
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the 日…六 header, so a day
        // with index n sits in column n. Example: a Wednesday (index 4) with 20 days gives a first
        // row of 3 blanks and 4 days (start 4), then two full rows (start 11, then 18). Since 18 +
        // 7 > 20, the last row gets 2 days and 5 blanks.
        var start = 0
        val mapList = ArrayList<ArrayList<String>>()

        while (!finished) {
            val arrayList = ArrayList<String>()
            if (start == 0) {
                // 起始日期是星期几
                val index = calendar.get(Calendar.DAY_OF_WEEK)
                // 起始日期之前的位置空缺
                for (i in 1 until index) {
                    arrayList.add("")
                }

                var check = 7
                // Caps the first row at the last requested day when fewer days remain than free
                // columns. For example, index 6 with 1 day gives check 6, and that row ends after
                // one day.
                if (index + checkMonth - 1 < check) {
                    check = index + checkMonth - 1
                }
                // index exceeds check only when checkMonth is below 1, and then the row holds only
                // blanks.
                if (index <= check) {
                    val time = calendar.get(Calendar.DAY_OF_MONTH)
                    for (i in 0..(check - index)) {
                        arrayList.add((time + i).toString())
                    }
                }
                // 累加第一周填入的天数
                start += check - index + 1

                if (start == checkMonth) {
                    finished = true
                }
            } else {
                val index = start
                val length = start + 7
                // 默认排列都是固定的，按照7天来+，check
                if (length <= checkMonth) {
                    // 新的+7不大于最大的日期
                    for (i in 1 until 8) {
                        // Day numbers are offsets from the calendar's starting day rather than the
                        // result of advancing the calendar. operateCalendar only passes counts up
                        // to the days left in the month, so they stay within it.
                        arrayList.add((calendar.get(Calendar.DAY_OF_MONTH) + index + i - 1).toString())
                    }
                    // 判断新的+7和最大的日期是否已经相等（等于说明已经是最大值）
                    if (length == checkMonth) {
                        finished = true
                    }
                    start = length
                } else {
                    // 计算当前定位需要显示的数据
                    val now = checkMonth - start
                    if (1 <= now) {
                        for (i in 1..now) {
                            // 最后一组数据
                            arrayList.add((calendar.get(Calendar.DAY_OF_MONTH) + index + i - 1).toString())
                        }
                    }
                    // 一周剩下的就是空缺
                    val time = 7 - now
                    for (k in 0 until time) {
                        arrayList.add("")
                    }
                    finished = true
                }
            }
            mapList.add(arrayList)
        }

        return mapList
    }

    /**
     * 分页显示周label
     */
    private fun showWeekLabel(datas: ArrayList<String>, gridLayout: GridLayout) {
        // Clearing first makes a repeated call replace the labels instead of appending. Each label
        // is 25dp tall and a seventh of the screen width (integer division), matching the date
        // cells.
        gridLayout.removeAllViews()
        for (data in datas) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item3, null, false)
            val textView = view.findViewById<TextView>(R.id.tv_popularizechoice_item3)
            textView.text = data
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.height = SizeUtils.dp2px(25f)
            layoutParams.width = ScreenUtils.getScreenWidth() / 7
            gridLayout.addView(view, layoutParams)
        }
    }

    /**
     * 分页显示具体时间
     * 年份确定，月份确定，日期取值于传递的datas
     */
    private fun showMonthData(month: Int, datas: ArrayList<String>, gridLayout: GridLayout) {
        // One cell per entry of the flattened week rows. Blank strings become empty cells that
        // ignore taps.
        gridLayout.removeAllViews()
        for (data in datas) {
            // 判断当前日期是否可选择，不可选择，进行标识
            var bean: PromotionCalendarResponse.OrderDateBean? = null
            // order_date dates are Unix seconds, and appending "000" turns them into milliseconds.
            // Only month and day are compared, and with several matches the last one wins. Blank
            // cells are skipped before toInt, which would throw on them.
            calendarResponse?.order_date?.forEach {
                val date = Date()
                date.time = "${it.date}000".toLong()

                val calendar = Calendar.getInstance()
                calendar.time = date
                // 因为1月是0
                val checkMonth = calendar.get(Calendar.MONTH) + 1
                val checkDay = calendar.get(Calendar.DAY_OF_MONTH)
                if (checkMonth == month && !TextUtils.isEmpty(data) && checkDay == data.toInt()) {
                    bean = it
                }
            }
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item4, null, false)
            val textView = view.findViewById<TextView>(R.id.tv_popularizechoice_item4)
            val textView2 = view.findViewById<TextView>(R.id.tv_popularizechoice_item4_2)

            // Only days with no order_date entry react to taps, whatever that entry's status. A
            // tap toggles the "month.day" key. Removing it restores the plain style, and adding is
            // allowed only while choice holds fewer than enabled_count entries.
            view.setOnClickListener {
                if (bean == null) {
                    // 格式为 月份.日期
                    if (!TextUtils.isEmpty(data)) {

                        val checkday = month.toString() + "." + data
                        if (choice.contains(checkday)) {
                            // 包含的需要进行去除
                            textView.setTextColor(Color.parseColor("#121212"))
                            textView.setBackgroundColor(Color.TRANSPARENT)
                            choice.remove(checkday)
                        } else {
                            // 判断最大的限制数，选择的日期不能超过该最大值
                            val weekLimit = calendarResponse?.enabled_count!!
                            if (weekLimit > choice.size) {
                                // 选择的日期不能超过限制时间
                                textView.setTextColor(Color.WHITE)
                                textView.setBackgroundResource(R.drawable.shape_popularizeselect)
                                choice.add(checkday)
                            } else {
                                ToastUtils.showShort("该推广页面下所选日期已达7天上限")
                            }
                        }
                    }
                }
            }

            textView.text = data

            // Paints days already in choice, such as those from edit mode, when the cell is built.
            if (choice.contains(month.toString() + "." + data)) {
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.shape_popularizeselect)
            }

            // 根据不同状态进行背景色区分
            if (bean != null) {
                if (bean!!.status == 1) {
                    // 状态为1，不可以点击
                    textView.setTextColor(Color.parseColor("#999999"))
                    textView2.setTextColor(Color.parseColor("#999999"))
                    textView2.text = "已满"
                } else if (bean!!.status == 2) {
                    textView.setTextColor(Color.parseColor("#FF6000"))
                    textView2.setTextColor(Color.parseColor("#FF6000"))
                    textView2.text = "已购"
                } else {
                    textView.setTextColor(Color.parseColor("#121212"))
                    textView2.setTextColor(Color.parseColor("#121212"))
                }
            }

            val layoutParams = GridLayout.LayoutParams()
            // Uses the same one-seventh width as the weekday labels so the columns align. The
            // cells are 60dp tall.
            layoutParams.width = ScreenUtils.getScreenWidth() / 7
            layoutParams.height = SizeUtils.dp2px(60f)
            gridLayout.addView(view, layoutParams)
        }
    }

    override fun initViews(): Int {
        return R.layout.frag_popularizechoice_3
    }
}
