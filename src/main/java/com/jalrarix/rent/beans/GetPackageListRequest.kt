/*
 * Mutable paging request with status, page and page size, all strings that default to empty.
 */
package com.jalrarix.rent.beans

class GetPackageListRequest {

    var status:String = ""
    var page:String = ""
    var pageSize:String = ""
}
