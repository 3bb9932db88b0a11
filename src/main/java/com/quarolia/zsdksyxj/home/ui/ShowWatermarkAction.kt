/*
 * Returns a RecordOptionView to its idle look. The first option becomes the watermark entry again,
 * the shutter shows the pause drawable, the watermark group is shown and the pause group is
 * hidden.
 */
package com.quarolia.zsdksyxj.home.ui

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quarolia.zsdksyxj.R

class ShowWatermarkAction(private val view: RecordOptionView, private val context: Context
) : () -> Unit {
    override fun invoke() {
        view.binding.firstImage.setImageResource(R.drawable.aweme_more_watermark)
        view.binding.captionText.text = context.getString(R.string.home_watermark)
        view.binding.ivShutter.setImageResource(R.drawable.aweme_shoot_live_pause)
        view.binding.groupWatermark.isVisible = true
        view.binding.groupPause.isGone = true
        // This flips the same flag that HideWatermarkAction flips, so running the two in turn
        // undoes each change.
        view.isRecording = !view.isRecording
    }
}
