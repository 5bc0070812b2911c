/*
 * Result of a code login, combining the sign-in data with the list of accounts the user can log in
 * as.
 */
package com.jalrarix.rent.beans

data class CodeLoginResponse(
    /**
     * 登录信息
     */
    val login_info: SignInResponse,
    /**
     * 登录账号
     */
    val account_list: List<LoginAccount>
)
