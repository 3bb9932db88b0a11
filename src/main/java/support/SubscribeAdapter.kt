/*
 * Shows each item of a list as a centred TextView in itemColor. The text comes from the item's
 * toString, so any item type can be shown.
 */
package support

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The VIP-expired dialog's feature grid: each item's text in [itemColor]. */
class SubscribeAdapter(private val itemColor: Int, private val items: List<Any>) : RecyclerView.Adapter<SubscribeAdapter.FeatureHolder>() {
    class FeatureHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Each row is a plain TextView built in code with no layout inflated. Its colour and gravity
     * are fixed here, so binding only changes the text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureHolder(TextView(parent.context).apply { setTextColor(itemColor); gravity = Gravity.CENTER })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.text.text = items[position].toString()
    }
}
