/*
 * Shows a top notice banner on login screens when BindPhoneHelper.bindLoginFlags enables it.
 * onActivityPreCreated checks the flags and, for the two login activities, posts an
 * ImportantNoticeRunnable to the content frame. When the second flag is set, the runnable wires up
 * a five-second NoticeCountdownTimer and a NoticeWindowCallback. AttachStateListener starts the
 * timer when the banner attaches and cancels it when the banner detaches. NoticeWindowCallback
 * hides the banner and stops the timer on the first touch. If the countdown runs out, the banner
 * is hidden and the activity finishes.
 */
package app.launch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import app.bindphone.BindPhoneHelper
import app.core.AppContextHolder
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.quarolia.zsdksyxj.R

class ImportantNoticeLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        val importantNoticeSetting = BindPhoneHelper.bindLoginFlags
        // If the first flag is false nothing is shown at all; the second flag, read in
        // ImportantNoticeRunnable, decides whether the countdown runs.
        if (!importantNoticeSetting.first) return

        // 仅在登录相关的 Activity（PlNoteLoginActivity、LoginAuthActivity）中展示重要通知
        if (activity is PlNoteLoginActivity || activity is LoginAuthActivity) {
            // Any failure while finding the content frame or posting is swallowed, so activity
            // creation carries on.
            runCatching {
                // 通过 DecorView 查找 content 容器
                val contentView =
                    activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                // 通过 post 延后注入提示内容
                contentView.post(
                    ImportantNoticeRunnable(
                        activity,
                        contentView,
                        importantNoticeSetting
                    )
                )
            }
        }
    }

    internal class AttachStateListener(private val countdown: NoticeCountdownTimer) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            countdown.start()
        }

        override fun onViewDetachedFromWindow(view: View) {
            countdown.cancel()
        }
    }

    internal class NoticeCountdownTimer(
        private val noticeText: TextView,
        private val activity: Activity
    ) : CountDownTimer(5000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Seconds left are truncated, so 3400 ms shows 3.
            val arg = (millisUntilFinished / 1000L)
            val text = AppContextHolder.context.resources.getString(R.string.pay_str_important_notice_close, arg)
            noticeText.text = text

        }

        override fun onFinish() {
            val text = AppContextHolder.context.resources.getString(R.string.pay_str_important_notice_close, 0)
            noticeText.text = text
            noticeText.visibility = View.GONE
            // Finishing the host activity closes the login screen once the countdown ends without
            // a touch, since a touch would have cancelled the timer.
            activity.finish()
        }
    }

    internal class NoticeWindowCallback(
        private val delegate: Window.Callback,
        private val countdown: NoticeCountdownTimer,
        private val noticeView: TextView
    ) : Window.Callback by delegate {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            // ACTION_DOWN and ACTION_MOVE both cancel the timer and hide the banner. The event is
            // still forwarded to the original callback, so the screen keeps receiving input.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    countdown.cancel()
                    noticeView.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    countdown.cancel()
                    noticeView.visibility = View.GONE
                }
            }
            return delegate.dispatchTouchEvent(event)
        }
    }
}
