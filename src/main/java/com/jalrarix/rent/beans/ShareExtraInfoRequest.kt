/*
 * Carries a single hid string as the whole request, empty by default.
 */
package com.jalrarix.rent.beans

class ShareExtraInfoRequest {
    var hid = ""
}
