package app.media

import android.content.Context
import android.content.res.Configuration
import app.core.AppContextHolder

/** Small app helpers: sizes, orientation, strings. */
object AppResources {
    /** [dp] in pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = DisplayUtils.dpToPx(AppContextHolder.context, dp)

    /** Whether [context] is laid out in landscape. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The string resource [resId]. */
    @JvmStatic
    fun getString(resId: Int): String = AppContextHolder.context.getString(resId)
}
