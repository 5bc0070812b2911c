/*
 * Mutable request with tab and hid strings, both empty by default.
 */
package com.jalrarix.rent.beans

class TagOptionRequest {
    // 标签id
    var tab=""
    // 房源id
    var hid=""
}
