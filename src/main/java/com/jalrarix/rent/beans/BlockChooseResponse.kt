/*
 * Serializable, so an estate entry fits in a Bundle; sell_num is an int starting at 0.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 店铺可选的主营小区
 */
class BlockChooseResponse : Serializable {
    var block_id = ""
    var block_name = ""
    var image = ""
    var address = ""
    var sell_num = 0
}
