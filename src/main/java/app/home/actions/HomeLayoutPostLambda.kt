/*
 * Refreshes the album badge at once, then posts to the root view so the watermark foreground's
 * visible bottom is set to screen height minus activity.savedState.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity
import app.media.DisplayUtils

class HomeLayoutPostLambda(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.updateAlbumBadge()
        activity.binding.root.post {
            activity.binding.watermarkSuitView.getForegroundLayout()
                .updateForVisibleBottom(DisplayUtils.getScreenHeight(activity) - activity.savedState)
        }
    }
}
