package app.media

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Utility object for display-related calculations and metrics retrieval.
 */
object DisplayUtils {
    // Cached screen density, read on first use
    var density = 0f

    /**
     * Converts a dimension in device-independent pixels (dp) to pixels.
     * This is commonly used for setting layout parameters programmatically.
     *
     * @param context Context used to access resources and display metrics.
     * @param dp The dimension in dp.
     * @return The corresponding dimension in pixels, rounded to the nearest integer; 0 for non-positive input.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Returns before density is read, so non-positive input never touches the Context.
        if (dp <= 0) return 0

        // Initialize density if not already cached
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }

        // Adding 0.5 and truncating rounds half up. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Retrieves the height of the default display in pixels.
     *
     * @param context Context used to access the WindowManager service.
     * @return Screen height in pixels.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /** Height of the status bar in pixels, from the system's status_bar_height dimension. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
