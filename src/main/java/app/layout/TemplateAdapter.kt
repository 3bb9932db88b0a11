/*
 * Lists puzzle templates, marks the item at selectedIndex as selected and shows an edit flag on
 * edited items. Blank custom templates show a text placeholder instead of a thumbnail. Each row's
 * click goes to a BannerClickHandler built with its position and this adapter.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner2.BannerClickHandler

class TemplateAdapter(
    val items: List<TemplateItem>,
    var selectedIndex: Int,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_image)
        val nameText: TextView = view.findViewById(R.id.tv_name)
        val editFlag: View = view.findViewById(R.id.tv_edit_flag)
        val blankText: TextView = view.findViewById(R.id.tv_blank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_template, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val density = holder.itemView.context.resources.displayMetrics.density
        // 取16dp对应的像素值转int类型
        val margin = (16 * density).toInt()
        val item = items[position]
        val layoutParams = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // Only the first item gets a start margin, so neighbours are separated by one 16dp end
            // margin rather than two.
            layoutParams.marginStart = if (position == 0) margin else 0// 首个item左边距加16DP
            layoutParams.marginEnd = margin
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            // Setting the params back requests a new layout with the changed margins.
            holder.itemView.layoutParams = layoutParams
        }

        val isSelected = (position == selectedIndex)
        // 设置布局的根View选中状态
        holder.itemView.isSelected = isSelected

        // 隐藏名称标签
        holder.nameText.visibility = View.GONE

        // 显示编辑标记
        holder.editFlag.visibility = if (item.isEdited) View.VISIBLE else View.GONE

        when (item.type) {
            PuzzleType.BLANK_CUSTOM -> {
                // INVISIBLE keeps the thumbnail's space in the layout.
                holder.thumbnail.visibility = View.INVISIBLE
                holder.blankText.visibility = View.VISIBLE
            }

            else -> {
                // A type without an icon leaves the image view as it was.
                item.type.iconRes?.let {
                    holder.thumbnail.setImageResource(it)
                }

                holder.thumbnail.visibility = View.VISIBLE
                holder.blankText.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener(BannerClickHandler(position, 1, this))
    }

    override fun getItemCount(): Int = items.size
}
