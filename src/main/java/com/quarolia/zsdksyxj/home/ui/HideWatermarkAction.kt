/*
 * Switches a RecordOptionView into its recording look. The shutter shows the unpause drawable, the
 * watermark group is hidden, and the pause group appears in its place.
 */
package com.quarolia.zsdksyxj.home.ui

import androidx.core.view.isVisible
import com.quarolia.zsdksyxj.R

class HideWatermarkAction(private val view: RecordOptionView) : () -> Unit {
    override fun invoke() {
        view.binding.ivShutter.setImageResource(R.drawable.aweme_shoot_live_unpause)
        view.binding.groupWatermark.isVisible = false
        // While recording, the watermark's place holds the pause option.
        view.binding.firstImage.setImageResource(R.drawable.ics_pause)
        view.binding.captionText.setText(R.string.home_capture_pause)
        view.binding.groupPause.isVisible = true
        // The flag is flipped rather than set, so it matches the view only while calls alternate
        // with ShowWatermarkAction's flip.
        view.isRecording = !view.isRecording
    }
}
