/*
 * Request carrying only a house id string, empty by default.
 */
package com.jalrarix.rent.beans

class VRCancelRequest {
    var hid: String = ""
}
