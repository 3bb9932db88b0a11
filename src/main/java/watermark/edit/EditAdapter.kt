/*
 * Binds each EditItem to an icon-and-text row. The text is the item's value, and the right icon's
 * selected state follows isShow. The left icon loads uri with Glide only for a BrandImage item
 * that has a uri. The click listeners are set once per holder and look up their item by
 * bindingAdapterPosition when clicked, so they follow the row after it is recycled.
 */
package watermark.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextItemBinding
import com.bumptech.glide.Glide
import watermark.PropertyType

/**
 * The editor's rows: the value, a switch that shows or hides the part, and the brand image. A tap
 * on an editable row opens its editor; a switch flip reports the changed list.
 */
class EditAdapter(
    val items: ArrayList<EditItem>,
    private val onOpen: (EditItem) -> Unit,
    private val onModify: () -> Unit
) : RecyclerView.Adapter<EditAdapter.Holder>() {

    fun onDataChanged() = onModify()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(IconTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.iconRight.setOnClickListener {
            // getOrNull drops a click that comes while the holder has no position, which is -1, or
            // a position past the end of the list.
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            // Flipping the switch marks the item as modified, redraws only this row, then reports
            // the change through onModify.
            item.isShow = !item.isShow
            item.isModified = true
            notifyItemChanged(holder.bindingAdapterPosition)
            onDataChanged()
        }
        holder.binding.root.setOnClickListener {
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            if (item.isEditable) onOpen(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.textLabel.text = item.value
        holder.binding.iconRight.isSelected = item.isShow
        // Visibility is set on every bind. A recycled holder that last showed a brand image
        // therefore hides its left icon for a Title row, for example.
        holder.binding.iconLeft.isVisible = item.type == PropertyType.BrandImage && item.uri != null
        if (holder.binding.iconLeft.isVisible) {
            Glide.with(holder.binding.iconLeft).load(item.uri).into(holder.binding.iconLeft)
        }
    }

    override fun getItemCount() = items.size

    class Holder(val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
