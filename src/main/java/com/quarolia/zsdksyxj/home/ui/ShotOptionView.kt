/*
 * Inflates the shot-option layout, binds it, and attaches debounced click handlers to the shutter
 * and to the watermark, reverse, photo-template and restore groups. Only the shutter's action is
 * written inline here, and it forwards to onShutter on onShotOptionsListener.
 */
package com.quarolia.zsdksyxj.home.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarolia.zsdksyxj.R
import app.subscribe.ui2.MultiActionClickListener
import app.clicks.ReportClickRouter
import app.binding.GroupImageViewBinding
import app.ui.listeners.ShotOptionCallback
import app.media.ViewUtils
import controls.ButtonClickListener
import resets.RestoreClickListener

class ShotOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    var onShotOptionsListener: ShotOptionCallback? = null
    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: GroupImageViewBinding

    init {
        inflate(context, R.layout.layout_shot_option, this)
        binding = GroupImageViewBinding.bind(this)
        ViewUtils.debounceClick(binding.groupWatermark, ReportClickRouter(3, this))

        ViewUtils.debounceClick(binding.groupReverse, ButtonClickListener(3, this))

        ViewUtils.debounceClick(binding.groupPhotoTemplate, MultiActionClickListener(5, this))
        ViewUtils.debounceClick(binding.ivShutter) {
            // With no listener assigned, a shutter tap does nothing beyond the debounce.
            onShotOptionsListener?.onShutter()
        }

        ViewUtils.debounceClick(binding.groupRestore, RestoreClickListener(2, this))
    }
}
