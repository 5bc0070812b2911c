/*
 * Search body: keyword and city, both empty strings by default.
 */
package com.jalrarix.rent.beans

class CompanyListRequest {
    var keyword = ""
    var city = ""
}
