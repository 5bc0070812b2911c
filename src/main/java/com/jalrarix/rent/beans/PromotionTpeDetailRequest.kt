/*
 * Query body naming tab, id, category and category_id, empty by default.
 */
package com.jalrarix.rent.beans

class PromotionTpeDetailRequest {
    var tab = ""
    var id = ""
    var category = ""
    var category_id = ""
}
