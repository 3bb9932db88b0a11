package logging

import android.util.Log
import app.launch.Constants

/**
 * The app's one logger. Writes to logcat only while [enable] is on (a debug build); the
 * multi-part forms join their parts with spaces.
 */
object Logger {
    private const val TAG = "App"

    @JvmField
    var enable = Constants.DEBUG_LOG

    @JvmStatic
    fun log(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun logTagged(tag: String?, vararg parts: Any?) = d(tag, parts.joinToString(" "))

    @JvmStatic
    fun logMulti(vararg parts: Any?) = d(TAG, parts.joinToString(" "))

    @JvmStatic
    fun info(msg: String?) = info(TAG, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (enable) Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (enable) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (enable) Log.e(tag ?: TAG, msg.toString())
    }
}
