/*
 * One page of TaoSchoolBean items, where data stays null until set and total is text.
 */
package com.jalrarix.rent.beans

class TaoSchoolResponse {
    var data: ArrayList<TaoSchoolBean>? = null
    var total = ""
}
