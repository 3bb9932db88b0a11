package util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * App reads this to start its SDKs in the main process only: [readChannel] is the name of the
 * process this runs in (the package name in the main process), [defaultChannel] the fallback.
 */
object ChannelUtil {
    /** The current process's name; empty when the system lists no such process. */
    @JvmStatic
    fun readChannel(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""
    }

    @JvmStatic
    fun defaultChannel(): String = "unknown"
}
