package com.quarolia.zsdksyxj.home

// Deferred actions, chosen by mode.
class CameraStartAction(@JvmField val mode: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            // The home screen starts its camera.
            4 -> (target as HomeActivity).refreshPreview()
        }
    }
}
