/*
 * One-shot listener that removes itself from the scroller's observer on the first layout pass. It
 * clears the tab view's reference only if that reference still points here, then posts centring of
 * index 0.
 */
package app.ui.listeners

import android.view.ViewTreeObserver
import com.quarolia.zsdksyxj.home.ui.TabSwitchView

class TabGlobalLayoutListener(
    private val tabSwitchView: TabSwitchView,
    private val smoothScroll: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (tabSwitchView.tabScrollerView.viewTreeObserver.isAlive) {
            tabSwitchView.tabScrollerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        if (tabSwitchView.scrollLayoutListener === this) {
            tabSwitchView.scrollLayoutListener = null
        }
        tabSwitchView.tabScrollView.post(TabScrollToStartRunnable(tabSwitchView, smoothScroll))
    }
}
