/*
 * Request carrying a single house id string, empty by default.
 */
package com.jalrarix.rent.beans

class VRStateRequest {
    var hid: String = ""
}
