/*
 * Gives every grid cell the same inset on all four sides. onDraw runs before the cells draw and
 * paints the builder's divider over each cell's enlarged bounds, so the divider shows in the gaps.
 */
package app.subscribe.ui2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [GridSpacingBuilder.spacing] around each cell of a grid, painted with its divider. */
class GridItemDecoration(private val builder: GridSpacingBuilder) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving drops an odd pixel: a spacing of 5 gives 2 per side, so neighbouring
        // cells sit 4 px apart.
        val half = builder.spacing / 2
        outRect.set(half, half, half, half)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val half = builder.spacing / 2
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            builder.divider.setBounds(child.left - half, child.top - half, child.right + half, child.bottom + half)
            builder.divider.draw(c)
        }
    }
}
