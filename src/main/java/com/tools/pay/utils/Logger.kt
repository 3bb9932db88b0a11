/*
 * Debug logging to Logcat, printed only while enable is true, with default tag PaySdk.
 */
package com.tools.pay.utils

import android.util.Log

object Logger {
    @JvmStatic
    var enable = false

    @JvmStatic
    fun d(msg: String) = d("PaySdk", msg)

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (enable) Log.d(tag, msg)
    }
}
