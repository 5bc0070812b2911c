/*
 * Phone change body: phone, tag and code, all empty until set.
 */
package com.jalrarix.rent.beans

class ChangePhoneRequest {
    var phone = ""
    var tag = ""
    var code = ""
}
