/*
 * RecyclerView adapter that lists layout types and marks the one whose id matches selectedType.
 * Each row's click listener wraps a TypeSelectionCallback, which updates selectedType, notifies
 * rows and reports the choice to onSelect.
 */
package app.shot.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleImageBinding
import app.filter.SelectionClickListener
import app.model.LayoutTypeItem
import com.quarolia.zsdksyxj.R

class TypeListAdapter(
    val types: ArrayList<LayoutTypeItem>,
    var selectedType: LayoutTypeItem,
    val onSelect: TypeSelectCallback?,
) : RecyclerView.Adapter<TypeListAdapter.TypeViewHolder>() {
    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = types[position]
        val current = selectedType
        val callback = TypeSelectionCallback(this)

        with(holder.binding) {
            // Both root and image carry the selected state, compared by id.
            root.isSelected = item.id == current.id
            titleText.text = item.label
            image.isSelected = item.id == current.id
            image.setImageResource(item.iconRes)
        }
        // The lambda casts the value to LayoutTypeItem before calling the callback, so a value of
        // any other type throws ClassCastException. Position and the current selection are
        // captured at bind time.
        holder.binding.root.setOnClickListener(SelectionClickListener(current, item, { p, v -> callback(p, v as LayoutTypeItem) }, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_type, parent, false)
        return TypeViewHolder(itemView)
    }

    override fun getItemCount(): Int = types.size

    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TitleImageBinding = TitleImageBinding.bind(itemView)
    }
}
