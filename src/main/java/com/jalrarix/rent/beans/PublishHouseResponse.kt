/*
 * Serializable, so the publish result fits in a Bundle; vr_type and vr_from_source default to 0.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 发布房源结果：vr_type 0 直接返回，1 弹出 VR 拍摄，2 询问后返回
 */
class PublishHouseResponse : Serializable {
    var house_id = ""
    var hid = ""
    var build = ""
    var unit = ""
    var room = ""
    var blockshowname = ""
    var note = ""
    var vr_type = 0
    var vr_from_source = 0
}
