/*
 * Password reset body; city and token are nullable and stay null unless set.
 */
package com.jalrarix.rent.beans

class ChangePwdRequest {
    var phone = ""
    var code = ""
    var newpwd = ""
    var city: String? = null
    var token: String? = null
}
