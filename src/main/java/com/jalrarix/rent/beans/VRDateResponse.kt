/*
 * Lists selectable dates, each with a value, two display lines and a nullable list of time slots
 * holding an integer available field, a value and a name.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class VRDateResponse {
    /**
     * Null until set, so callers must check it before iterating.
     */
    var order_date: ArrayList<DateModel>? = null
    var type: String = ""

    class TimeModel {
        var available: Int = 0
        var value: String = ""
        var name: String = ""
    }

    class DateModel {
        var num: Int = 0
        var value: String = ""  //时间日期
        var line1: String = ""//当天日期
        var line2: String = ""
        var order_time: ArrayList<TimeModel>? = null//所包含时间段
    }


}
