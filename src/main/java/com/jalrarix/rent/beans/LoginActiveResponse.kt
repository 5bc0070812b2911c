package com.jalrarix.rent.beans

/**
 * 签到结果：bean 为签到后的房豆数
 */
class LoginActiveResponse {
    var bean = ""
}
