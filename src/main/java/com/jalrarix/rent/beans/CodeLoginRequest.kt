package com.jalrarix.rent.beans

/**
 * @des 验证码登录或是注册账号
 */
data class CodeLoginRequest(
    /**
     * 手机号
     */
    val telno: String,
    /**
     * 验证码
     */
    val code: String,
    /**
     * 手机唯一标识
     */
    val uid: String,
    val city: String,
)
