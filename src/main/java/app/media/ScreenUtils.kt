package app.media

import android.content.Context

/**
 * Screen sizes in pixels. dpToPx and getScreenHeight are DisplayUtils'.
 */
object ScreenUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DisplayUtils.dpToPx(context, dp)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = DisplayUtils.getScreenHeight(context)

    /**
     * The system status bar height, or 0 when the system names none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
