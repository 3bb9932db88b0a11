package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the gaps and lines between list items: a drawable line (inset by marginStart/marginEnd)
 * under each row of a vertical list, or even gaps between grid cells, on the outer edges too when
 * showEdges is set.
 */
class DividerBuilder(private val context: Context) {
    var drawable: Drawable? = null
    var marginStart = 0
    var marginEnd = 0
    private var showEdges = false
    private var size = 0

    fun showEdges(show: Boolean) = apply { showEdges = show }

    fun size(value: Int, unit: Int) = apply {
        size = TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun build(): RecyclerView.ItemDecoration =
        Divider(if (size > 0) size else drawable?.intrinsicHeight?.coerceAtLeast(1) ?: 1, drawable, showEdges, marginStart, marginEnd)

    /** Equal settings make an equal decoration, so a list can remove the one it added before. */
    private data class Divider(
        val size: Int, val drawable: Drawable?, val showEdges: Boolean, val marginStart: Int, val marginEnd: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            if (position < 0) return
            val column = position % spans
            // Each cell gives up an equal share, so all columns keep the same width.
            outRect.left = if (showEdges) size - column * size / spans else column * size / spans
            outRect.right = if (showEdges) (column + 1) * size / spans else size - (column + 1) * size / spans
            outRect.top = if (showEdges && position < spans) size else 0
            val count = parent.adapter?.itemCount ?: 0
            val lastRow = position >= count - (count - 1) % spans - 1
            outRect.bottom = if (!lastRow || showEdges) size else 0
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val line = drawable ?: return
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                line.setBounds(parent.paddingLeft + marginStart, child.bottom, parent.width - parent.paddingRight - marginEnd, child.bottom + size)
                line.draw(canvas)
            }
        }
    }
}
