/*
 * Holds only an id, an empty string by default.
 */
package com.jalrarix.rent.beans

class AfterSaleResponse {
    var id = ""
}
