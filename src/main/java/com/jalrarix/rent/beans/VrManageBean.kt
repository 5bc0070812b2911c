/*
 * One entry of the managed list, Serializable so it can be passed whole through Java
 * serialization; btn_score is its only integer field.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class VrManageBean : Serializable {

    var btn_score: Int = 0
    var order_date: String = ""//预约时间段
    var shot_status: String = ""
    var village_name: String = ""
    var building: String = ""
    var house_id: String = ""//房源id
    var telno: String = ""//预约手机号
    var shot_name: String = ""//拍摄人名称
    var note: String = "" //预约状态备注
    var vr_id: String = ""//vr房源id
}
