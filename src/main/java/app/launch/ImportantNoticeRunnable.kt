/*
 * Inflates the notice banner into the activity's content frame after the post runs. It places the
 * banner at the top with side and top margins in dp. Depending on the second flag, it either arms
 * the countdown and touch interception or hides the notice text.
 */
package app.launch

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.launch.ImportantNoticeLifecycle.NoticeCountdownTimer
import app.media.DisplayUtils
import com.quarolia.zsdksyxj.R

internal class ImportantNoticeRunnable(
    private val activity: Activity,
    private val contentView: FrameLayout,
    private val importantNoticeSetting: Pair<Boolean, Boolean>
) : Runnable {
    override fun run() {
        val inflater = LayoutInflater.from(activity)
        // Passing the parent with attachToRoot false yields FrameLayout layout params without
        // adding the view; it is added at the end.
        val noticeView = inflater.inflate(R.layout.dialog_top_important_notice, contentView, false)
        val layoutParams = noticeView.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            val context = contentView.context
            val dp28 = DisplayUtils.dpToPx(context, 28f)
            val dp35 = DisplayUtils.dpToPx(context, 35.5f)
            // Width is match_parent (-1) and height is wrap_content (-2).
            val params = FrameLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                leftMargin = dp28
                rightMargin = dp28
                topMargin = dp35
            }
            noticeView.layoutParams = params
        }

        val tvNotice = noticeView.findViewById<TextView>(R.id.tv_important_notice)
        if (importantNoticeSetting.second) {
            tvNotice.visibility = View.VISIBLE
            val timer = NoticeCountdownTimer(tvNotice, activity)
            noticeView.addOnAttachStateChangeListener(
                ImportantNoticeLifecycle.AttachStateListener(timer)
            )
            // Wraps the current window callback so touches reach NoticeWindowCallback first and
            // are then delegated.
            activity.window.callback = ImportantNoticeLifecycle.NoticeWindowCallback(
                activity.window.callback,
                timer,
                tvNotice
            )
        } else {
            tvNotice.visibility = View.GONE
        }
        contentView.addView(noticeView)
    }
}
