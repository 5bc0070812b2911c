/*
 * Serializable customer record whose fields all default to empty strings, except
 * show_data_analysis, an Int that starts at 0.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class TkbCustomerInfo : Serializable {
    var show_data_analysis = 0
    var id = ""
    var uid = ""
    var telno = ""
    var origin_from = ""
    var district = ""
    var street = ""
    /**
     * Price and area bounds are held as text, with each range split into separate start and end
     * fields.
     */
    var price_start = ""
    var price_end = ""
    var area_start = ""
    var area_end = ""
    var view_num = ""
    var room = ""
    var hall = ""
    var toilet = ""
    var total_price = ""
    var block_names = ""
    var flat = ""
    var is_statics = ""
    var create_time = ""
    var update_time = ""
    var accid = ""
    var head_pic = ""
    var is_real = ""
}
