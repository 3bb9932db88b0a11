/*
 * Finds the first child of the activity's android.R.id.content frame, registers a TemplateItem
 * bound to this watcher as its global layout listener, and keeps the child's
 * FrameLayout.LayoutParams.
 */
package app.subscribe.ui2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/** 监听 Activity 内容视图的全局布局变化。 */
class LayoutHeightWatcher(val activity: Activity) {
    var lastHeight = 0
    val contentChild: View?
    val layoutParams:  FrameLayout.LayoutParams

    /**
     * Construct only after the activity's content view is set, since the child is read once here.
     */
    init {
        val screenContent = activity.findViewById<View>(android.R.id.content) as FrameLayout
        // The first child of the content frame is the root view the activity placed there; with no
        // children it is null and no listener is added.
        contentChild = screenContent.getChildAt(0)
        contentChild?.viewTreeObserver?.addOnGlobalLayoutListener(TemplateItem(this))
        layoutParams = contentChild?.layoutParams as FrameLayout.LayoutParams
    }
}
