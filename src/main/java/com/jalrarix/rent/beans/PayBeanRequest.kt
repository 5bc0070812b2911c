/*
 * Holds four string request fields, each defaulting to an empty string.
 */
package com.jalrarix.rent.beans

class PayBeanRequest {
    var bean_num: String = ""
    var cup_options: String = ""
    var type: String = ""
    var cup_id: String = ""
}
