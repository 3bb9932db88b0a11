package common

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Draws the page behind a transparent status bar with dark icons; the page pads its status view. */
fun setupWindow(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
