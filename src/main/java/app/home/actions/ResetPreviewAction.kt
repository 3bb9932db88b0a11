/*
 * Updates the album badge at once, then posts the preview refresh to the root view so it runs
 * later on the main thread.
 */
package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class ResetPreviewAction(private val activity: HomeActivity) : () -> Unit {

    override fun invoke() {
        activity.updateAlbumBadge()
        val rootView = activity.binding.root
        rootView.post { activity.refreshPreview() }
    }
}
