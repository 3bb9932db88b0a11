package com.quarolia.zsdksyxj.home.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarolia.zsdksyxj.R
import app.binding.GroupImageViewBinding
import app.ui.listeners.ShotOptionCallback
import analytics.Analytics
import app.media.ViewUtils

class ShotOptionView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * Null until the host sets it; shutter taps before then do nothing.
     */
    var onShotOptionsListener: ShotOptionCallback? = null
    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: GroupImageViewBinding

    init {
        // Must run before bind, which looks up the inflated children of this view.
        inflate(context, R.layout.layout_shot_option, this)
        binding = GroupImageViewBinding.bind(this)
        ViewUtils.debounceClick(binding.groupWatermark) { onShotOptionsListener?.onWatermark() }

        ViewUtils.debounceClick(binding.groupReverse) { onShotOptionsListener?.onSwitchCamera() }

        ViewUtils.debounceClick(binding.groupPhotoTemplate) {
            // The click is reported even when onShotOptionsListener is null.
            Analytics.report(2, "click", "btn", "type_setting")
            onShotOptionsListener?.onConfig()
        }
        ViewUtils.debounceClick(binding.ivShutter) {
            onShotOptionsListener?.onShutter()
        }

        ViewUtils.debounceClick(binding.groupRestore) { onShotOptionsListener?.onCancel() }
    }
}
