package com.lanberen.commonlibrary.commonutils

import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread: at once when called there, otherwise posted to it.
 */
fun mainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
