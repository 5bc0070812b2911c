/*
 * Holds a single string key and value, both empty by default.
 */
package com.jalrarix.rent.beans

class GrabConfigBean {
    var key:String = ""
    var value:String = ""
}
