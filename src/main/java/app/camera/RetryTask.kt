package app.camera

/**
 * Starts the camera once the GL view has a width, retrying every frame up to 40 times while it has
 * none. A start that a later one replaced does nothing.
 */
internal class RetryTask(
    private val generation: Int,
    private val attempt: Int,
    private val controller: CameraController
) : Runnable {
    override fun run() {
        if (!controller.isCurrentGeneration(generation)) return
        val width = controller.cameraView.width
        if (width > 0) {
            controller.startCamera(width)
        } else if (attempt < 40) {
            controller.cameraView.postDelayed(RetryTask(generation, attempt + 1, controller), 16L)
        }
    }
}
