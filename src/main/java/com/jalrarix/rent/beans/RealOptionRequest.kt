/*
 * A mutable request with two string fields, tab and hid, both empty by default.
 */
package com.jalrarix.rent.beans

class RealOptionRequest {
    var tab = ""
    var hid = ""
}
