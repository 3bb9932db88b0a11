package androidx.fragment.app

import com.quarolia.zsdksyxj.home.HomeActivity

// Deferred actions, chosen by mode.
class g_2(@JvmField val mode: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            // The home screen opens with the first watermark.
            1 -> (target as HomeActivity).binding.watermarkSuitView.setWatermarkType(0)
        }
    }
}
