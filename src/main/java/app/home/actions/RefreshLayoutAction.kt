package app.home.actions

import com.quarolia.zsdksyxj.home.HomeActivity

internal class RefreshLayoutAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.updateAlbumBadge()
        // The runnable is posted to the root view, so it runs after the current pass, not right
        // away.
        activity.binding.root.post(
            androidx.camera.camera2.internal.g_2(4, activity)
        )
    }
}
