/*
 * Refreshes the controller's zoom range, then posts DeferredAction(3) to the camera view.
 */
package app.camera

internal class ZoomUpdateTask(private val owner: CameraController) : () -> Unit {
    override fun invoke() {
        owner.updateZoomRange()
        val cameraView = owner.cameraView
        cameraView.post(app.ui.DeferredAction(3, owner))
    }
}
