/*
 * Posted task that centres index position + 1; for example, position 2 centres index 3.
 */
package app.ui.listeners

import com.quarolia.zsdksyxj.home.ui.TabSwitchView

class TabScrollRunnable(
    private val tabSwitchView: TabSwitchView,
    private val position: Int,
    private val smoothScroll: Boolean
) : Runnable {

    override fun run() {
        tabSwitchView.scrollToCenter(position + 1, smoothScroll)
    }
}
