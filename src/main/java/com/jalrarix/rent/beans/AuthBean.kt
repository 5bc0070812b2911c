/*
 * Holds only verify_url, which starts as an empty string.
 */
package com.jalrarix.rent.beans

/**
 * 人机认证拦截时的验证页面地址
 */
class AuthBean {
    var verify_url = ""
}
