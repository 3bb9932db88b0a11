/*
 * Non-cancelable spinner dialog whose icon rotates while it is visible and which dismisses itself
 * after 30 seconds. onStart starts the rotation and arms the timeout, and onStop cancels both.
 * Calling show while the dialog is already visible only restarts the 30-second timer, so repeated
 * calls extend the wait instead of opening the dialog again.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat

internal class LoadingDialog(context: Context) : AlertDialog(context) {
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the pending timeout.
     */
    private val dismissRunnable = Runnable {
        dismiss()
    }

    init {
        val image = ImageView(context)
        image.setImageResource(R.drawable.pay_sdk_loading)
        image.setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        setContentView(image)
        // One full turn every 2000 ms at constant speed, restarting from 0 degrees for each cycle.
        rotateAnimator = ObjectAnimator.ofFloat(image, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotateAnimator?.start()
        // Clearing the timer before posting keeps at most one timeout pending.
        MainThread.mainHandler.removeCallbacks(dismissRunnable)
        MainThread.mainHandler.postDelayed(dismissRunnable, 30000)
    }

    override fun onStop() {
        super.onStop()
        rotateAnimator?.cancel()
        MainThread.mainHandler.removeCallbacks(dismissRunnable)
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        } else {
            MainThread.mainHandler.removeCallbacks(dismissRunnable)
            MainThread.mainHandler.postDelayed(dismissRunnable, 30000)
        }
    }
}
