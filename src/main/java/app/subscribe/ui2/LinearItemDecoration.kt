/*
 * Sets each item's offsets from the style: the border width before the first item and after the
 * last, and the divider size after every other item. onDraw paints the divider from each visible
 * child across the gap after it, following the layout manager's orientation. A layout manager that
 * is not linear is treated as vertical.
 */
package app.subscribe.ui2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Puts [ItemDecorationStyle.dividerSize] between the items of a list and its border width at both ends, painted with its divider. */
class LinearItemDecoration(private val style: ItemDecorationStyle) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) style.borderWidth else 0
        // Example with 3 items, divider 4 and border 8: item 0 gets 8 before and 4 after, item 1
        // gets 0 and 4, item 2 gets 0 and 8.
        val end = if (position == state.itemCount - 1) style.borderWidth else style.dividerSize
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) outRect.set(start, 0, end, 0)
        else outRect.set(0, start, 0, end)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The painted bounds extend past the child's end by dividerSize, covering the gap that
            // getItemOffsets reserved.
            if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) style.divider.setBounds(child.left, child.top - params.topMargin, child.right + style.dividerSize, child.bottom)
            else style.divider.setBounds(child.left - params.leftMargin, child.top, child.right, child.bottom + style.dividerSize)
            style.divider.draw(c)
        }
    }
}
