/*
 * RecyclerView adapter that lists head types and highlights the one whose id matches selectedType.
 * Each bound row gets a TypeSelectClickListener that forwards clicks on unselected rows to a
 * HeadSelectionCallback, which updates selectedType and reports the choice to onSelect.
 */
package app.shot.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarCaptionBinding
import app.model.HeadTypeItem
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.shot.CategoryClickHandler

class HeadTypeAdapter(
    val types: ArrayList<HeadTypeItem>,
    var selectedType: HeadTypeItem,
    val onSelect: CategoryClickHandler?,
) : RecyclerView.Adapter<HeadTypeAdapter.HeadViewHolder>() {
    override fun onBindViewHolder(holder: HeadViewHolder, position: Int) {
        val item = types[position]
        val current = selectedType
        val callback = HeadSelectionCallback(this)
        // Selection is compared by id, not by object identity.
        val isSelected = item.id == current.id

        with(holder.binding) {
            // The group view is shown only on the selected row.
            group.isGone = !isSelected
            caption.isSelected = isSelected
            avatar.isSelected = isSelected
            caption.text = item.label
            avatar.setImageResource(item.iconRes)
        }

        // Position and the current selection are captured at bind time, so the listener sees them
        // as they were when this row was last bound.
        holder.binding.root.setOnClickListener(TypeSelectClickListener(position, current, item, callback))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_head, parent, false)
        return HeadViewHolder(itemView)
    }

    override fun getItemCount(): Int = types.size

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AvatarCaptionBinding = AvatarCaptionBinding.bind(itemView)
    }
}
