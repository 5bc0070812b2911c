/*
 * Paged message query: page from 1, pageNum defaulting to 10.
 */
package com.jalrarix.rent.beans

class OtherMessageRequest {
    var type = ""
    var page = 1
    var pageNum = 10
}
