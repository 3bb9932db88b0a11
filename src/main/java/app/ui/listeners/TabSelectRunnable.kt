/*
 * Centres index position + 1, the same as TabScrollRunnable; position 0 centres index 1.
 */
package app.ui.listeners

import com.quarolia.zsdksyxj.home.ui.TabSwitchView

class TabSelectRunnable(
    private val tabSwitchView: TabSwitchView,
    private val position: Int,
    private val smoothScroll: Boolean
) : Runnable {

    override fun run() {
        tabSwitchView.scrollToCenter(position + 1, smoothScroll)
    }
}
