package com.google.gson.internal

import android.content.Context
import android.content.res.Configuration
import app.media.DisplayUtils
import app.core.AppContextHolder

/** Small app helpers under an obfuscated name (not Gson's): sizes, orientation, strings. */
object r_2 {
    /** [dp] in pixels. */
    @JvmStatic
    fun a(dp: Float): Int = DisplayUtils.dpToPx(AppContextHolder.context, dp)

    /** Whether [context] is laid out in landscape. */
    @JvmStatic
    fun l(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The string resource [resId]. */
    @JvmStatic
    fun n(resId: Int): String = AppContextHolder.context.getString(resId)
}
