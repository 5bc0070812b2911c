/*
 * Paging request whose category, page and pageSize are strings, empty by default.
 */
package com.jalrarix.rent.beans

class TaoSchoolRequest {
    var category = ""
    var page = ""
    var pageSize = ""

}
