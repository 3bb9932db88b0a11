/*
 * Re-centres the tabs without smooth scrolling when the view's size changes after the tab
 * animation has ended.
 */
package app.ui.listeners

import android.os.SystemClock
import android.view.View
import com.quarolia.zsdksyxj.home.ui.TabSwitchView

class TabSwitchLayoutListener(private val tabSwitchView: TabSwitchView) : View.OnLayoutChangeListener {
    /** The (view, type) order the mode strip constructs it with. */
    constructor(tabSwitchView: TabSwitchView, type: Int) : this(tabSwitchView)

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // For example, a width change from 300 to 320 after animationEndTime schedules centring,
        // while a move that keeps the same size does not.
        if (SystemClock.uptimeMillis() >= tabSwitchView.animationEndTime
            && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
        ) {
            tabSwitchView.scheduleCenter(false)
        }
    }
}
