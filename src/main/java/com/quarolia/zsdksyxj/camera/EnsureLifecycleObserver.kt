package com.quarolia.zsdksyxj.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraController

/**
 * Ends a running recording when the screen goes away, so its file is closed and its stop callback
 * runs.
 */
class EnsureLifecycleObserver(private val controller: CameraController) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        controller.cameraView.recorder.isRecording = false
    }
}
