/*
 * Serializable result of a package purchase, holding status, tips, message and error text, each
 * defaulting to empty.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class BuyTkbPackageResponse : Serializable {

    var package_id = ""
    /**
     * 购买状态
     */
    var buy_status = ""
    /**
     * 购买结果提示
     */
    var buy_tips = ""
    var msg = ""
    var error = ""
    var has_plate = ""
}
