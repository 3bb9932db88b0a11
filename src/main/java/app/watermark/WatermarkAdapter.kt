/*
 * Binds a fixed list of Watermark entries to icon-and-label rows and shows a marker on the row
 * whose type equals selectedType. A tap hands the tapped Watermark to selectionListener; the
 * adapter never changes selectedType itself, so the owner must set it and call
 * notifyDataSetChanged.
 */
package app.watermark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconActionBinding
import ui.anim.setOnSingleClickListener

class WatermarkAdapter(private val items: List<Watermark>) :
    RecyclerView.Adapter<WatermarkAdapter.WatermarkViewHolder>() {
    var selectionListener: ((Watermark) -> Unit)? = null
    /**
     * The default of -1 matches no entry in the picker's list, whose types run 0 to 15.
     */
    var selectedType: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatermarkViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = IconActionBinding.inflate(from, parent, false)
        val watermarkViewHolder = WatermarkViewHolder(inflate)
        inflate.root.setOnSingleClickListener {
            // Position is read at tap time, so a recycled holder reports its current item; a tap
            // arriving while it is NO_POSITION is dropped.
            val position = watermarkViewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                selectionListener?.invoke(items[position])
            }
        }
        return watermarkViewHolder
    }

    override fun onBindViewHolder(holder: WatermarkViewHolder, position: Int) {
        runCatching {
            holder.bind(selectedType, items[position])
        }
    }

    override fun getItemCount() = items.size

    class WatermarkViewHolder(private val binding: IconActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(selectedType: Int, item: Watermark) {
            val context = binding.root.context

            binding.icon.setImageResource(item.image)
            binding.actionText.text = context.getString(item.name)

            binding.actionContainer.visibility =
                if (item.type == selectedType) View.VISIBLE else View.GONE
        }
    }
}
