/*
 * Serializable, and so are all three nested types, so the whole profile fits in a Bundle or
 * Intent.
 */
package com.jalrarix.rent.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 我的页面：经纪人资料、房豆、套餐、客户经理与各项开关
 */
class MyResponse : Serializable {
    /**
     * Every profile string starts empty.
     */
    var truename = ""
    var smallphoto = ""
    var agency = ""
    var starlevel = ""
    var telno = ""
    var cert_name = ""
    var cert_no = ""
    var wx_code = ""
    var wx_img = ""
    var bean = ""
    var chat_help = ""
    /**
     * The switches and counts below are ints starting at 0, not booleans.
     */
    var is_login_active = 0
    var show_login_active = 0
    var show_bean = 0
    var is_coupon = 0
    var coupon_unread_count = 0
    var can_buy_package = 0
    var manager_have = 0
    var jg_fy = 0
    var jg_zfy = 0
    var jg_rw = 0
    var jg_jf = 0

    /**
     * package is a Kotlin keyword, so the field is packageX and Gson maps it to the JSON key
     * "package".
     */
    @SerializedName("package")
    var packageX: List<PackageBean>? = null
    /**
     * package_list and manager are nullable lists as well.
     */
    var package_list: List<PackageListBean>? = null
    var manager: List<ManagerBean>? = null

    /**
     * 当前套餐：名称与剩余天数
     */
    class PackageBean : Serializable {
        var title = ""
        /**
         * days is an int count, 0 by default.
         */
        var days = 0
    }

    /**
     * 已购的套餐，由 AdapterPackagelistBinding 显示：名称与有效期
     */
    class PackageListBean : Serializable {
        var title = ""
        var duration = ""
    }

    /**
     * 客户经理：type 为 rent 时负责出租
     */
    class ManagerBean : Serializable {
        var type = ""
        var name = ""
        var phone = ""
    }
}
