/*
 * Posted task with no position, scrolling smoothly only if the flag it was built with is true.
 */
package app.ui.listeners

import com.quarolia.zsdksyxj.home.ui.TabSwitchView

/**
 * desc : 节点0滑动到中心
 */
class TabScrollToStartRunnable(
    private val tabSwitchView: TabSwitchView,
    private val smoothScroll: Boolean
) : Runnable {

    override fun run() {
        tabSwitchView.scrollToCenter(0, smoothScroll)
    }
}
