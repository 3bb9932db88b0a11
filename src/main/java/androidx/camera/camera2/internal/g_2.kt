package androidx.camera.camera2.internal

import com.quarolia.zsdksyxj.home.HomeActivity

// Deferred actions, chosen by mode.
class g_2(@JvmField val mode: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            // The home screen starts its camera.
            4 -> (target as HomeActivity).refreshPreview()
        }
    }
}
