package com.base.subscribe.manager

import android.content.Context
import com.base.subscribe.SubInitManager

/**
 * Start times of the products' countdowns, kept per tag across launches.
 */
object ProductDownTimeManager {
    private val prefs
        get() = SubInitManager.appContext.getSharedPreferences("sub_product_down_time", Context.MODE_PRIVATE)

    fun saveStartTime(tag: String, time: Long) {
        prefs.edit().putLong(tag, time).apply()
    }

    /** -1 when no countdown was started for [tag]. */
    fun getStartTime(tag: String): Long = prefs.getLong(tag, -1L)

    fun resetStartTime(tag: String) {
        prefs.edit().remove(tag).apply()
    }

    /** Whether [hours] have passed since the tag's countdown started; false when none started. */
    fun isTimeEnd(tag: String, hours: Int): Boolean {
        val start = getStartTime(tag)
        return start != -1L && start + hours * 60 * 60 * 1000L < System.currentTimeMillis()
    }
}
