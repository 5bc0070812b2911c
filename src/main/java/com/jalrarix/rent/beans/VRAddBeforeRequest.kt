/*
 * Mutable request carrying building, unit, room, house id and the chosen order date and time.
 */
package com.jalrarix.rent.beans

class VRAddBeforeRequest {
    var build: String = ""
    var unit: String = ""
    var room: String = ""
    var hid: String = ""
    var order_time: String = ""
    var order_date: String = ""
    /**
     * Starts as the string "0", unlike the other fields, which start empty.
     */
    var shot_type: String = "0"
}
