/*
 * Login body of three strings, username, password and city, each empty by default.
 */
package com.jalrarix.rent.beans

class SignInRequest {
    var username = ""
    var password = ""
    var city = ""
}
