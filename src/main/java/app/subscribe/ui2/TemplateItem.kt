package app.subscribe.ui2

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Fits the page's content above the soft keyboard: while the keyboard covers more than a quarter
 * of the window the content ends at its top edge, otherwise it fills the window.
 */
class TemplateItem(private val watcher: LayoutHeightWatcher) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val child = watcher.contentChild ?: return
        val visible = Rect().also { child.getWindowVisibleDisplayFrame(it) }
        if (visible.bottom == watcher.lastHeight) return
        watcher.lastHeight = visible.bottom
        val full = child.rootView.height
        val covered = full - visible.bottom
        watcher.layoutParams.height = if (covered > full / 4) full - covered else FrameLayout.LayoutParams.MATCH_PARENT
        child.requestLayout()
    }
}
