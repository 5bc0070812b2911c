package com.jalrarix.rent.beans

/**
 * 切换账号时登录被拒（code 2），msg 为提示
 */
class SignInException : Exception() {
    var code = 0
    var msg = ""
}
