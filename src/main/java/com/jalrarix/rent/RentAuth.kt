/*
 * Exposes a native string function; the companion loads native-lib before any instance exists.
 */
package com.jalrarix.rent

class RentAuth {

    external fun stringFromJNI(token: String, auth_time: String, auth_version: String): String?

    companion object{
        init {
            System.loadLibrary("native-lib")
        }
    }
}
