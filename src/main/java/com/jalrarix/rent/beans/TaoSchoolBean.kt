/*
 * Serializable record of one listed item, so it can be passed whole in an Intent or Bundle; every
 * field is text that defaults to empty.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class TaoSchoolBean : Serializable {
    var id = ""
    var title = ""
    var media_type = ""
    var category = ""
    var status = ""
    var url = ""
    var jump_url  = ""
    /**
     * Held as text, so comparing values directly orders them lexically, not numerically.
     */
    var order_score = ""
    var click_number = "" // 点击量
    var app_type = ""
    var moudle = ""
    var created_at = ""
    var updated_at = ""

}
