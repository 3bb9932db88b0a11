package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

/**
 * Hides the shutter animation view of the given [activity].
 */
class ShutterAnimationHider(val activity: HomeActivity) : Runnable {
    override fun run() {
        // Touches a view, so this must run on the main thread.
        activity.binding.viewShutterAnimation.visibility = android.view.View.GONE
    }
}
