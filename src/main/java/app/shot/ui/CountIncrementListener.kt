/*
 * Click handler for a header's plus control: it raises the header item's count by one through
 * holder.setCount, or shows a short toast naming the maximum when the count already reaches
 * MAX_COUNT.
 */
package app.shot.ui

import android.view.View
import android.widget.Toast
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.shot.ConfigAdapter
import com.quarolia.zsdksyxj.shot.LayoutItem

class CountIncrementListener(
    val holder: ConfigAdapter.HeaderViewHolder,
    val item: LayoutItem.Header,
    val callback: ShotCountCallback,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentCount = item.count
        // A count of 19 becomes 20, while a count of 20 or higher is refused.
        if (currentCount < MAX_COUNT) {
            holder.setCount(currentCount + 1, item, callback)
        } else {
            Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.max, MAX_COUNT.toString()),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        private const val MAX_COUNT = 20
    }
}
