/*
 * RecyclerView adapter that renders a fixed list of SettingItem rows in two layouts. The item
 * type's ordinal becomes the view type, which picks a text card or a radio row holder; each holder
 * casts the item to its own class, fills title, divider, icon and state, and attaches a click
 * listener carrying the row position.
 */
package settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextCardBinding
import app.binding.RadioRowBinding
import settings.RadioItemClickListener as RadioClickListener

class SettingsAdapter(private val items: List<SettingItem>) : RecyclerView.Adapter<SettingsAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder treats view type 0 as the text layout and every other value as the radio
     * layout, so the order of the ItemType constants decides which holder an item gets.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (viewType == 0) {
            val itemBinding = ImageTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TextViewHolder(itemBinding)
        } else {
            val itemBinding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RadioViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position, items[position])
    }

    abstract class ItemViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        val rootView: View = itemView

        /**
         * Generic so one signature serves both holders; each override casts item unchecked and
         * throws ClassCastException if the view type and item class disagree.
         */
        abstract fun <T>bind(position: Int, item: T)
    }

    class TextViewHolder(private val binding: ImageTextCardBinding) : ItemViewHolder(binding.root) {

        override fun <T> bind(
            position: Int,
            item: T
        ) {
            item as TextItem
            binding.titleText.text = item.title
            binding.dividerView.visibility = if (item.checkable) View.VISIBLE else View.GONE
            if (item.badge != null) {
                binding.iconImage.setImageResource(item.badge)
            }
            // The position is captured at bind time and is not updated if items move without a
            // rebind.
            binding.root.setOnClickListener(ItemClickListener(position, item))
        }
    }

    class RadioViewHolder(private val binding: RadioRowBinding) : ItemViewHolder(binding.rootView) {

        override fun <T> bind(
            position: Int,
            item: T
        ) {
            item as RadioSettingItem
            binding.label.text = item.title
            binding.divider.visibility = if (item.checkable) View.VISIBLE else View.GONE
            if (item.badge != null) {
                binding.icon.setImageResource(item.badge)
            }
            binding.radio.isChecked = item.checked
            binding.radio.setOnClickListener(RadioClickListener(item, position))
        }
    }
}
