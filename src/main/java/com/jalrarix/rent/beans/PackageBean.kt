/*
 * Mutable holder of two strings, so days is kept as text rather than a number.
 */
package com.jalrarix.rent.beans

class PackageBean {
    var title = ""
    var days = ""
}
