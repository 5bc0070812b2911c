/*
 * Holds versionCode as an int, three strings, and isForced, which is false unless set.
 */
package com.jalrarix.rent.beans

/**
 * 版本检查：versionCode 大于本机时提示更新，isForced 为强制更新
 */
class VersionResponse {
    var versionCode = 0
    var versionName = ""
    var versionDes = ""
    var downloadUrl = ""
    var isForced = false
}
