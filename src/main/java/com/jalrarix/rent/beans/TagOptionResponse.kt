/*
 * Mutable response carrying only a hid string, empty until assigned.
 */
package com.jalrarix.rent.beans

class TagOptionResponse {
    // 房源id
    var hid=""
}
