/*
 * Calendar query body; all five fields are strings, empty by default.
 */
package com.jalrarix.rent.beans

class PromotionCalendarRequest {
    var tab = ""
    var id = ""
    var category = ""
    var category_id = ""
    var level = ""
}
