/*
 * Inflates the record-option layout, binds it, and attaches debounced click handlers. The shutter
 * calls the listener's onStart or onStop, depending on isRecording. Every view in the pause group
 * toggles between onPause and onResume. The private paused flag sets which pause action comes
 * next, and the shared first image and caption show it. Starting a recording resets both to the
 * pause state.
 */
package com.quarolia.zsdksyxj.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarolia.zsdksyxj.R
import app.binding.GroupedImageBinding
import app.ui.ClickHandler
import app.clicks.ClickRouter
import app.ui.listeners.RecordOptionCallback
import app.media.ViewUtils

class RecordOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: GroupedImageBinding
    var onRecordOptionListener: RecordOptionCallback? = null
    private var paused = false
    var isRecording = false
    init {
        inflate(context, R.layout.layout_record_option, this)
        binding = GroupedImageBinding.bind(this)
        ViewUtils.debounceClick(binding.groupWatermark, ClickRouter(4, this))
        ViewUtils.debounceClick(binding.groupSwitch, ClickHandler(this, 1))
        // isRecording is never set here; the host must update it after starting or stopping, or the
        // shutter keeps sending the same call.
        ViewUtils.debounceClickWithInterval(1000L, binding.ivShutter) {
            // isRecording alone decides which branch runs. A listener that is not yet assigned
            // simply receives nothing.
            if (isRecording.not()) {
                // Resetting paused here makes the first pause-group tap after a start send
                // onPause.
                paused = false
                binding.firstImage.setImageResource(R.drawable.ics_pause)
                binding.captionText.text = context.getString(R.string.home_capture_pause)
                onRecordOptionListener?.onStart(HideWatermarkAction(this@RecordOptionView))
            } else {
                onRecordOptionListener?.onStop(ShowWatermarkAction(this@RecordOptionView, context))
            }
        }
        // Each id in the groupPause group is looked up from the root view, so tapping any member
        // runs the same toggle.
        binding.groupPause.referencedIds.map { binding.groupPause.rootView.findViewById<View>(it) }
            .forEach { viewToClick ->
                ViewUtils.debounceClickWithInterval(300L, viewToClick) {
                    if (paused.not()) {
                        onRecordOptionListener?.onPause()
                        binding.firstImage.setImageResource(R.drawable.ics_play)
                        binding.captionText.text = context.getString(R.string.home_capture_continue)
                    } else {
                        onRecordOptionListener?.onResume()
                        binding.firstImage.setImageResource(R.drawable.ics_pause)
                        binding.captionText.text = context.getString(R.string.home_capture_pause)
                    }
                    // The flag is flipped after the callback. From false, a tap sends onPause,
                    // shows the play icon, then sets paused to true, so the next tap sends
                    // onResume.
                    paused = paused.not()
                }
            }


    }
}
