/*
 * city and token are nullable and remain null unless the caller sets them.
 */
package com.jalrarix.rent.beans

/**
 * 获取验证码：kind 为验证码用途
 */
class CodeRequest {
    var phone = ""
    var kind = ""
    var city: String? = null
    var token: String? = null
}
