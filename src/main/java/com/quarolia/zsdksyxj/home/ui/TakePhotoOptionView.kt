/*
 * Hosts the photo-mode shooting controls and animates the shutter icon's width between its full
 * size and a smaller pressed size. applyShutterState cancels any running animation and picks a
 * target width. It then passes the current width from resolveViewWidth to animateShutterSize,
 * which keeps the new animator in shutterAnimator so the next call can cancel it. The init block
 * routes taps on the option groups and the flash icon to listener objects that receive this view.
 * The shutter tap goes to optionListener instead.
 */
package com.quarolia.zsdksyxj.home.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GroupImagePairBinding
import app.home.actions.ViewClickHandler
import app.media.ViewUtils
import app.picker.ui.ClickHandler
import app.picker.ui.FinishClickListener
import app.subscribe.ui.ActionClickListener3
import app.subscribe.ui.MultiClickListener2
import app.subscribe.ui.SecondaryClickListener2
import app.ui.listeners.IconSizeAnimatorListener
import app.ui.listeners.OptionListener
import com.quarolia.zsdksyxj.R
import kotlin.math.roundToInt

class TakePhotoOptionView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val binding: GroupImagePairBinding =
        GroupImagePairBinding.inflate(LayoutInflater.from(context), this)
    private var shutterAnimator: ValueAnimator? = null

    fun getIvShutter(): View = binding.ivShutter

    /**
     * Scale is reset first so that only the width animation changes the size. For example, with an
     * iv_size of 100 px, pressed gives round(88.0) = 88 and released gives 100, both clamped to
     * 1..100.
     */
    fun applyShutterState(pressed: Boolean) {
        val iv = binding.ivShutter
        iv.animate().cancel()
        shutterAnimator?.cancel()
        iv.scaleX = 1f
        iv.scaleY = 1f

        val regularSize = resources.getDimensionPixelSize(R.dimen.iv_size)
        val targetSize = (regularSize * (if (pressed) 0.88f else 1.0f)).roundToInt()
            .coerceIn(1, regularSize)

        // Not laid out yet: wait for a layout pass before reading the current width
        if (iv.width <= 0 && iv.layoutParams.width <= 0) {
            iv.post { animateShutterSize(targetSize, resolveViewWidth(iv, regularSize), 200L) }
        } else {
            animateShutterSize(targetSize, resolveViewWidth(iv, regularSize), 200L)
        }
    }

    /**
     * Uses the explicit layout width when it is positive, otherwise the measured width, otherwise
     * the fallback. The result is clamped to 1..fallback, so an explicit 120 px width with a
     * fallback of 100 returns 100.
     */
    fun resolveViewWidth(view: AppCompatImageView, fallback: Int): Int {
        val layoutWidth = view.layoutParams.width
        val currentWidth = when {
            layoutWidth > 0 -> layoutWidth
            layoutWidth == ViewGroup.LayoutParams.MATCH_PARENT -> view.width.takeIf { it > 0 } ?: fallback
            layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> view.width.takeIf { it > 0 } ?: fallback
            else -> view.width.takeIf { it > 0 } ?: fallback
        }
        return currentWidth.coerceIn(1, fallback)
    }

    fun animateShutterSize(targetSize: Int, currentSize: Int, duration: Long) {
        // If the sizes are equal, no animator starts, and shutterAnimator keeps the one already
        // cancelled by applyShutterState.
        if (currentSize == targetSize) return
        shutterAnimator = ValueAnimator.ofInt(currentSize, targetSize).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(IconSizeAnimatorListener(binding.ivShutter))
            start()
        }
    }

    /**
     * This is read only when the shutter is tapped, so it can be assigned after construction.
     * While it is null, shutter taps do nothing.
     */
    var optionListener: OptionListener? = null

    init {
        ViewUtils.clickWithTrigger(binding.groupWatermark, MultiClickListener2(3, this))
        // Shutter taps go through an interval helper given 2000 ms, unlike the other groups, which
        // use clickWithTrigger.
        ViewUtils.clickWithInterval(2000L, binding.ivShutter) {
            optionListener?.onShutterClick()
        }
        ViewUtils.clickWithTrigger(binding.groupFilter, ActionClickListener3(2, this))
        ViewUtils.clickWithTrigger(binding.groupReverse, SecondaryClickListener2(2, this))
        ViewUtils.clickWithTrigger(binding.groupTeam, ClickHandler(3, this))
        binding.flashImage.setOnClickListener(ViewClickHandler(this, 1))
        ViewUtils.clickWithTrigger(binding.groupPhotoAlbum, FinishClickListener(this, 2))
    }
}
