/*
 * Builds a divider through DecorationBuilder, then reserves size pixels after each item and paints
 * the divider into that gap. A LinearLayoutManager in horizontal orientation puts the gap to the
 * right of items. Any other layout manager, including a vertical one or none at all, puts it
 * below.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A gap of size px after each item of a linear list, painted with the divider. */
class GridSpacingDecoration(builder: DecorationBuilder) : RecyclerView.ItemDecoration() {
    /**
     * A divider drawable set on the builder wins over color. With neither set, a transparent
     * ColorDrawable leaves the gap unpainted.
     */
    private val divider: Drawable = builder.divider ?: ColorDrawable(builder.color)
    private val size = builder.size

    class DecorationBuilder(context: Context) {
        var color = Color.TRANSPARENT
        var divider: Drawable? = null
        /**
         * The default is one dp rounded down to whole pixels, but never less than 1. For example,
         * density 2.75 gives 2, and density 0.75 gives 1.
         */
        var size = maxOf(1, context.resources.displayMetrics.density.toInt())

        fun color(color: Int) = apply { this.color = color }
        fun divider(divider: Drawable) = apply { this.divider = divider }
        fun setDividerDrawable(divider: Drawable) = apply { this.divider = divider }
        fun size(size: Int) = apply { this.size = size }
        fun build() = GridSpacingDecoration(this)
    }

    private fun isHorizontal(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isHorizontal(parent)) outRect.set(0, 0, size, 0) else outRect.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are drawn, so the painting follows what is on screen. The gap
        // after the last item is painted as well, because getItemOffsets reserves it for every
        // item.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isHorizontal(parent)) {
                divider.setBounds(child.right, child.top, child.right + size, child.bottom)
            } else {
                divider.setBounds(child.left, child.bottom, child.right, child.bottom + size)
            }
            divider.draw(c)
        }
    }
}
