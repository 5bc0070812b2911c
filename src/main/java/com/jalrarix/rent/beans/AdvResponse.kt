/*
 * Serializable, so a popup ad fits in a Bundle; every field, type included, is a string starting
 * empty.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 首页弹窗广告：type 0 为图片，1 为文字确认框
 */
class AdvResponse : Serializable {
    var id = ""
    var type = ""
    var title = ""
    var app_image = ""
    var xcx_href = ""
    var xcx_appid = ""
    var app_address = ""
    var android_cname = ""
}
