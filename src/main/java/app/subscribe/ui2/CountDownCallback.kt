package app.subscribe.ui2

import android.view.View
import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.utils.MyCountDownTimer

/** The single-product page's close countdown: the seconds left show over the close button; at the end the page may be closed. */
class CountDownCallback(private val fragment: SingleProductFragment) : MyCountDownTimer.Callback {
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.vipSingleTvCloseTimer?.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        fragment.binding?.vipSingleTvCloseTimer?.visibility = View.GONE
        fragment.allowBack = true
    }
}
