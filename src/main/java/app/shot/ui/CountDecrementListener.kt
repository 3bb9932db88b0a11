/*
 * Click handler for a header's minus control: it lowers the header item's count by one through
 * holder.setCount, or shows a short toast naming the minimum when the count is already at
 * MIN_COUNT.
 */
package app.shot.ui

import android.view.View
import android.widget.Toast
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.shot.ConfigAdapter
import com.quarolia.zsdksyxj.shot.LayoutItem

class CountDecrementListener(
    val holder: ConfigAdapter.HeaderViewHolder,
    val item: LayoutItem.Header,
    val callback: ShotCountCallback,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentCount = item.count
        // A count of 3 becomes 2, while a count of 2 or lower is refused.
        if (currentCount > MIN_COUNT) {
            holder.setCount(currentCount - 1, item, callback)
        } else {
            Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.min, MIN_COUNT.toString()),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        private const val MIN_COUNT = 2
    }
}
