/*
 * Wraps the platform CountDownTimer so the same duration and step can be restarted with a new
 * callback. Each start cancels the previous timer before creating and starting a fresh one. cancel
 * stops the timer started last.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

/** Counts [millisInFuture] down in steps of [countDownInterval], telling the callback [start] was given. */
class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    interface Callback {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun start(callback: Callback) {
        // Without this, a restarted countdown would leave the earlier timer ticking into the old
        // callback.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = callback.onTick(millisUntilFinished)
            override fun onFinish() = callback.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
    }
}
