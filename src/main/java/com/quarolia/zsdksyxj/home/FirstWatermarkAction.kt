package com.quarolia.zsdksyxj.home

// Deferred actions, chosen by mode.
class FirstWatermarkAction(@JvmField val mode: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            // The home screen opens with the first watermark.
            1 -> (target as HomeActivity).binding.watermarkSuitView.setWatermarkType(0)
        }
    }
}
