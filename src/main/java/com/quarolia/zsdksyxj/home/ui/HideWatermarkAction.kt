package com.quarolia.zsdksyxj.home.ui

import androidx.core.view.isVisible
import com.quarolia.zsdksyxj.R

class HideWatermarkAction(private val view: RecordOptionView) : () -> Unit {
    override fun invoke() {
        view.binding.secondImage.setImageResource(R.drawable.aweme_shoot_live_unpause)
        view.binding.groupWatermark.isVisible = false
        // This flips isRecording rather than setting it, so each call toggles it.
        view.isRecording = !view.isRecording
    }
}
