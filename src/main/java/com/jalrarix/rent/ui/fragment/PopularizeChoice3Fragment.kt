/*
 * Shows a calendar on which the user picks promotion dates, running from today through about the
 * next four weeks. operateCalendar fills timeChoice with one entry per month, each a list of week
 * rows built by operateData. loadData then draws a weekday header and, for each month, a title and
 * a seven-column grid filled by showMonthData. Each day cell is checked against
 * calendarResponse.order_date to mark it full or bought, and a free cell toggles a "month.day" key
 * in choice, capped by enabled_count. initParams reads the arguments set by the companion
 * factories, restores earlier picks and wires the commit and cancel buttons to the host
 * PopularizeChoiceActivity.
 */
package com.jalrarix.rent.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.ui.activity.popularize.PopularizeChoiceActivity
import com.labo.kaji.fragmentanimations.MoveAnimation
import com.lanberen.commonlibrary.basefrag.BaseFragment
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PopularizeChoice3Fragment : BaseFragment() {
    /**
     * Set from the "value6" argument in initParams; showMonthData reads order_date and
     * enabled_count from it, so it must be set before loadData draws the cells.
     */
    var calendarResponse: PromotionCalendarResponse? = null
    // 所选日期数据
    val choice = arrayListOf<String>()

    // 日期数据 月份->WEEK
    private val timeChoice = linkedMapOf<String, ArrayList<ArrayList<String>>>()

    /**
     * Both factories store category, category_id and level under "value3" to "value5" and the
     * calendar under "value6"; initParams and the commit button read them back by these keys.
     */
    companion object {
        /**
         * 得到一个新PopularizeChoice3Fragment的实例
         */
        fun getInstance(category: String,
                        category_id: String,
                        level: String,
                        calendar: PromotionCalendarResponse): PopularizeChoice3Fragment {
            val popularizeChoice3Fragment = PopularizeChoice3Fragment()
            val bundle = Bundle()
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putString("value5", level)
            bundle.putSerializable("value6", calendar)
            popularizeChoice3Fragment.arguments = bundle
            return popularizeChoice3Fragment
        }

        // Like getInstance, but also stores earlier picks under "calendars". initParams adds them
        // back into choice, so those cells start highlighted.
        fun getInstanceWithEdit(category: String,
                                category_id: String,
                                level: String,
                                calendar: PromotionCalendarResponse,
                                choice: ArrayList<String>): PopularizeChoice3Fragment {
            val popularizeChoice3Fragment = PopularizeChoice3Fragment()
            val bundle = Bundle()
            bundle.putString("value3", category)
            bundle.putString("value4", category_id)
            bundle.putString("value5", level)
            bundle.putSerializable("value6", calendar)
            bundle.putSerializable("calendars", choice)
            popularizeChoice3Fragment.arguments = bundle
            return popularizeChoice3Fragment
        }
    }

    /**
     * operateCalendar must fill timeChoice before the month loop below reads it; the linked map
     * keeps insertion order, so the current month is drawn above the next one.
     */
    override fun loadData() {
        // 构造时间数据
        operateCalendar()

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val weekLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        weekLayoutParams.height = SizeUtils.dp2px(25f)
        val gridLayout = GridLayout(context)
        // Seven columns, Sunday first, matching the DAY_OF_WEEK order that operateData pads by, so
        // the header lines up with the day cells.
        gridLayout.columnCount = 7
        view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_week).addView(gridLayout, weekLayoutParams)
        val weekData = arrayListOf("日", "一", "二", "三", "四", "五", "六")
        showWeekLabel(weekData, gridLayout)

        for (entity in timeChoice) {
            // 设置月份
            val monthTv = TextView(context)
            monthTv.setPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            monthTv.setBackgroundColor(Color.parseColor("#F6F6F6"))
            monthTv.setTextColor(Color.parseColor("#FF6000"))
            monthTv.textSize = 15f
            // Keys are zero-based Calendar.MONTH values, so key "11" shows as 12月 and "0" as 1月.
            monthTv.text = (entity.key.toInt() + 1).toString() + "月"
            view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_3).addView(monthTv, layoutParams)
            // 设置一个月的情况
            val gridLayout = GridLayout(context)
            gridLayout.columnCount = 7
            view!!.findViewById<LinearLayout>(R.id.layout_frag_popularizechoice_3).addView(gridLayout, layoutParams)
            // Every week row except the last holds exactly seven items, so flattening keeps each
            // day under its weekday in the seven-column grid.
            val resultData = arrayListOf<String>()
            for (list in entity.value) {
                resultData.addAll(list)
            }
            // Passes the 1-based month, which showMonthData compares with order_date months and
            // uses in the choice keys.
            showMonthData(entity.key.toInt() + 1, resultData, gridLayout)
        }
    }

    /**
     * The non-null cast throws if "value6" is missing. The click handlers cast context, so the
     * host must be a PopularizeChoiceActivity.
     */
    override fun initParams() {
        // 得到日历数据
        calendarResponse = arguments?.getSerializable("value6") as PromotionCalendarResponse
        view!!.findViewById<TextView>(R.id.tv_frag_popularizechoice_3_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each of "value3" to "value5" must be present, or the !! throws before the
                // current choice list reaches the host.
                val activity = context as PopularizeChoiceActivity
                // 传递数据到最后一页
                activity.choiceCommit(arguments!!.getString("value3")!!,
                        arguments!!.getString("value4")!!,
                        arguments!!.getString("value5")!!,
                        choice)
            }
        })
        view!!.findViewById<TextView>(R.id.tv_frag_popularizechoice_3_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = context as PopularizeChoiceActivity
                activity.choiceCancel()
            }
        })
        // Restores the picks passed by getInstanceWithEdit before the grids are drawn, so
        // showMonthData can highlight them.
        if (arguments?.getSerializable("calendars") != null) {
            // 处理回显的可选日期数据
            choice.addAll(arguments?.getSerializable("calendars") as ArrayList<String>)
        }
    }

    /**
     * 处理时间数据
     */
    private fun operateCalendar() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        // 今日
        val startTime = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 28)
        // 28天以后的日子
        val endTime = calendar.time
        calendar.time = startTime
        val startMonth = calendar.get(Calendar.MONTH)
        calendar.time = endTime
        var endMonth = calendar.get(Calendar.MONTH)
        // A December-to-January span would give 0 - 11 = -11; using 12 makes monthSize 1.
        if (startMonth == 11 && endMonth == 0) {
            endMonth = 12
        }
        val monthSize = endMonth - startMonth

        // lastDay is the budget of days still to show. Its starting value of 30 also marks the
        // first pass, so only the first month starts at today's date and any later month starts at
        // day 1.
        var lastDay = 30
        var i = 0
        while (i <= monthSize) {
            calendar.time = startTime
            // 取当前月的哪一天开始
            val today: Int
            if (lastDay == 30) {
                today = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                //本月份的第几天
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                today = 1
            }
            // 增加月份至需要的月份
            calendar.add(Calendar.MONTH, i)
            val time = calendar.time
            //设置月份
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            //本月份的最大天数
            calendar.roll(Calendar.DAY_OF_MONTH, -1)
            // 最大一天
            val latestDay = calendar.get(Calendar.DAY_OF_MONTH)
            // Restores the first displayed day, because operateData numbers cells from the
            // calendar's current day of month.
            calendar.time = time
            // 本月能展示多少天
            val monthDay = (latestDay - today) + 1
            // Example: on 20 March, monthDay is 31 - 20 + 1 = 12, which is not over 30, so March
            // gets 12 days and the budget drops to 18. April starts at day 1, and since 30 > 18 it
            // gets 18 days, giving 30 cells in all.
            if (monthDay > lastDay) {
                // 本月份展示满
                timeChoice.put(calendar.get(Calendar.MONTH).toString(), operateData(calendar, lastDay))
            } else {
                // 本月份不够展示
                lastDay -= monthDay
                // latestDay minus the current day plus one equals monthDay here.
                timeChoice.put(calendar.get(Calendar.MONTH).toString(), operateData(calendar, latestDay - calendar.get(Calendar.DAY_OF_MONTH) + 1))
            }
            i++
        }
    }

    /**
     * 根据周处理一个月的天数
     * @param dayNum 本月展示的天数
     */
    private fun operateData(calendar: Calendar, dayNum: Int): ArrayList<ArrayList<String>> {
        // Returns week rows of strings, with "" as padding. Example: a start on Wednesday the 20th
        // (DAY_OF_WEEK 4) with dayNum 12 gives [,,,20,21,22,23], [24 to 30] and [31 plus six
        // blanks]. dayNum 0 ends after one row holding only the leading blanks.
        val result = arrayListOf<ArrayList<String>>()
        var today = 0
        var isBreak = false
        while (!isBreak) {
            val items = arrayListOf<String>()
            // today counts the days emitted so far; 0 means the first row is being built.
            if (today == 0) {
                //日期格式 月->周
                //周日->1   周一->2 以此类推
                val week = calendar.get(Calendar.DAY_OF_WEEK)
                //若首日非周日，补齐前面的占位
                for (i in 1 until week) {
                    //占位
                    items.add("")
                }
                // 当周以后所有日期
                val weekDay = 7
                // Caps the first row at Saturday (7). If the month part is shorter than the rest
                // of that week, the row stops early without trailing blanks.
                var max = (week + dayNum) - 1
                if (max >= weekDay) {
                    // 一周能展示完成
                    max = weekDay
                }
                // 当前选中号数 number = day + dayIndex
                for (i in week..max) {
                    val number = calendar.get(Calendar.DAY_OF_MONTH) + (i - week)
                    items.add(number.toString())
                }
                // 当前所有天数
                today = today + ((max - week) + 1)
                // Ends when the whole range fits in the first row.
                if (today == dayNum) {
                    isBreak = true
                }
            } else {
                // The remaining m days (1 to 6) fill the last row, and blanks pad it out to seven
                // cells.
                if (today + 7 > dayNum) {
                    // 最末尾天数不够7天，后面补全
                    val m = dayNum - today
                    for (i in 1 until m + 1) {
                        val number = calendar.get(Calendar.DAY_OF_MONTH) + today + i - 1
                        items.add(number.toString())
                    }
                    // 后面补齐周末
                    for (i in 0 until 7 - m) {
                        items.add("")
                    }
                    // 结束循环
                    isBreak = true
                } else {
                    // A full week continuing from the last emitted day.
                    for (i in 1..7) {
                        val number = calendar.get(Calendar.DAY_OF_MONTH) + today + i - 1
                        items.add(number.toString())
                    }
                    today = today + 7
                    if (today == dayNum) {
                        isBreak = true
                    }
                }
            }
            result.add(items)
        }
        return result
    }

    /**
     * 显示周表头
     */
    private fun showWeekLabel(datas: ArrayList<String>, gridLayout: GridLayout) {
        // Clears the grid first, then adds one 25dp label per entry, each a seventh of the screen
        // width wide.
        gridLayout.removeAllViews()
        for (text in datas) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item3, null, false)
            val lable = view.findViewById<TextView>(R.id.tv_popularizechoice_item3)
            lable.text = text
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.height = SizeUtils.dp2px(25f)
            layoutParams.width = ScreenUtils.getScreenWidth() / 7
            gridLayout.addView(view, layoutParams)
        }
    }

    /**
     * 显示数据
     */
    private fun showMonthData(month: Int, datas: ArrayList<String>, gridLayout: GridLayout) {
        // Rebuilds the grid with one 60dp cell per entry. Blank entries render as empty,
        // non-clickable padding.
        gridLayout.removeAllViews()
        for (text in datas) {
            // 当前选中时间
            var find: PromotionCalendarResponse.OrderDateBean? = null
            calendarResponse?.order_date?.forEach {
                val date = Date()
                // Appending "000" turns the seconds value in date into milliseconds. Only month
                // and day are compared, not the year.
                date.time = "${it.date}000".toLong()
                val calendar = Calendar.getInstance()
                calendar.time = date
                val monthGet = calendar.get(Calendar.MONTH) + 1
                val dayGet = calendar.get(Calendar.DAY_OF_MONTH)
                if (monthGet == month) {
                    // Blank padding cells skip the toInt, so they never match.
                    if (!TextUtils.isEmpty(text) && dayGet == text.toInt()) {
                        find = it
                    }
                }
            }

            val view = LayoutInflater.from(context).inflate(R.layout.view_popularizechoice_item4, null, false)
            val tvItem4 = view.findViewById<TextView>(R.id.tv_popularizechoice_item4)
            val tvItem4Second = view.findViewById<TextView>(R.id.tv_popularizechoice_item4_2)

            // Only non-blank days without an order_date entry toggle. Removing a key always
            // succeeds, while adding one requires choice.size to be below enabled_count;
            // enabled_count must be non-null, or the !! throws.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (find == null && !TextUtils.isEmpty(text)) {
                        val keyText = "$month.$text"
                        if (choice.contains(keyText)) {
                            tvItem4.setTextColor(Color.parseColor("#121212"))
                            tvItem4.setBackgroundColor(Color.TRANSPARENT)
                            choice.remove(keyText)
                        } else {
                            if (calendarResponse?.enabled_count!! > choice.size) {
                                tvItem4.setTextColor(Color.WHITE)
                                tvItem4.setBackgroundResource(R.drawable.shape_popularizeselect)
                                choice.add(keyText)
                            } else {
                                ToastUtils.showShort("该推广页面下所选日期已达7天上限")
                            }
                        }
                    }
                }
            })

            tvItem4.text = text
            // Restores the highlight for days already in choice, for example those passed through
            // "calendars".
            if (choice.contains("$month.$text")) {
                tvItem4.setTextColor(Color.WHITE)
                tvItem4.setBackgroundResource(R.drawable.shape_popularizeselect)
            }
            // Runs after the highlight, so a matched date's status sets the text colour: 1 shows
            // grey 已满, 2 shows orange 已购, and any other status shows dark text.
            if (find != null) {
                if (find!!.status == 1) {
                    tvItem4.setTextColor(Color.parseColor("#999999"))
                    tvItem4Second.setTextColor(Color.parseColor("#999999"))
                    tvItem4Second.text = "已满"
                } else if (find!!.status == 2) {
                    tvItem4.setTextColor(Color.parseColor("#FF6000"))
                    tvItem4Second.setTextColor(Color.parseColor("#FF6000"))
                    tvItem4Second.text = "已购"
                } else {
                    tvItem4.setTextColor(Color.parseColor("#121212"))
                    tvItem4Second.setTextColor(Color.parseColor("#121212"))
                }
            }
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = ScreenUtils.getScreenWidth() / 7
            layoutParams.height = SizeUtils.dp2px(60f)
            gridLayout.addView(view, layoutParams)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Slides the fragment in from, or out to, the left, with a duration argument of 500.
        val animation = MoveAnimation.create(MoveAnimation.LEFT, enter, 500)
        return animation
    }

    /**
     * Supplies the layout that holds the week header, the month container and the commit and
     * cancel buttons looked up above.
     */
    override fun initViews(): Int = R.layout.frag_popularizechoice_3
}
