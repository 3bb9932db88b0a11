/*
 * Plays the shutter animation, then takes a photo whose result passes through BitmapSaveCallback
 * to PhotoUriCallback for saving.
 */
package app.home.actions

import app.camera.BitmapSaveCallback

import com.quarolia.zsdksyxj.home.HomeActivity

internal class StartRecordingAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        HomeActivity.playShutterAnimation(activity)
        activity.cameraXController.takePhoto(BitmapSaveCallback(PhotoUriCallback(activity)))
    }
}
