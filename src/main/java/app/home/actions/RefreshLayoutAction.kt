/*
 * Updates the album badge, then posts CameraStartAction to the root view so it runs later on the
 * UI thread instead of inline.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class RefreshLayoutAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.updateAlbumBadge()
        activity.binding.root.post(
            com.quarolia.zsdksyxj.home.CameraStartAction(4, activity)
        )
    }
}
