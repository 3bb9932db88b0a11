package retain

import android.os.CountDownTimer
import app.pay.user.UserStore

/** The retention offer's countdown; the time left is kept so the offer resumes where it stopped. */
class ResultListener(millis: Long, private val dialog: RetainPlanDialog) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        dialog.updateCountdown(millisUntilFinished)
        UserStore.saveCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        dialog.updateCountdown(0L)
        UserStore.saveCountdown(0L)
        dialog.adjustCardHeight()
    }
}
