package com.quarolia.zsdksyxj.home.ui

import android.content.Context
import android.util.AttributeSet
import app.subscribe.ui2.MultiActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import anim.AnimViewUtils
import com.quarolia.zsdksyxj.R
import controls.ButtonClickListener
import app.clicks.ReportClickRouter
import app.binding.GroupImageViewBinding
import app.ui.listeners.ShotOptionCallback
import media.ViewUtils
import resets.RestoreClickListener

class ShotOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * Null until the host sets it; shutter taps before then do nothing.
     */
    var onShotOptionsListener: ShotOptionCallback? = null
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding: GroupImageViewBinding

    init {
        // Must run before bind, which looks up the inflated children of this view.
        inflate(context, R.layout.shot_action_holder, this)
        binding = GroupImageViewBinding.bind(this)
        ViewUtils.debounceClick(binding.groupWatermark, ReportClickRouter(3, this))

        ViewUtils.debounceClick(binding.groupReverse, ButtonClickListener(3, this))

        ViewUtils.debounceClick(binding.groupPhotoTemplate, MultiActionClickListener(5, this))
        AnimViewUtils.onClick(binding.ivShutter) {
            onShotOptionsListener?.onShutterClick()
        }

        ViewUtils.debounceClick(binding.groupRestore, RestoreClickListener(2, this))
    }
}
