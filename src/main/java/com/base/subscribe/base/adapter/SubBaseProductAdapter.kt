/*
 * Keeps a product list with one product flagged as selected and binds it to a RecyclerView;
 * subclasses create the holders and bind each item. setData replaces the list and picks the first
 * selection. Taps go through select, which rewrites every flag and then notifies onSelected.
 */
package com.base.subscribe.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.ProductEntity

/**
 * The product list of a purchase page. One product is selected at a time; a tap selects it and
 * tells [onSelected].
 */
abstract class SubBaseProductAdapter : RecyclerView.Adapter<SubBaseProductAdapter.ProductHolder>() {
    val products = mutableListOf<ProductEntity>()
    var onSelected: ((ProductEntity, Int) -> Unit)? = null

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Shows [items] and selects the one marked as default, else the first. */
    fun setData(items: List<ProductEntity>) {
        products.clear()
        products.addAll(items)
        /**
         * Priority is an item already flagged selected, then one flagged default, then index 0.
         * For example, no current flag and a default flag on item 2 give 2. On an empty list, 0
         * matches no item, so nothing is selected.
         */
        val selected = items.indexOfFirst { it.isCurrentSelected }.takeIf { it >= 0 }
            ?: items.indexOfFirst { it.isXhDefaultSelected }.takeIf { it >= 0 } ?: 0
        /**
         * Clears every other flag, so only the chosen index stays selected even if several items
         * arrived flagged.
         */
        items.forEachIndexed { i, it -> it.isCurrentSelected = i == selected }
        notifyDataSetChanged()
    }

    fun getSelected(): ProductEntity? = products.firstOrNull { it.isCurrentSelected }

    fun select(position: Int) {
        products.forEachIndexed { i, it -> it.isCurrentSelected = i == position }
        notifyDataSetChanged()
        // Runs after the refresh; position must be in range or products[position] throws.
        onSelected?.invoke(products[position], position)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = products[position]
        holder.itemView.isSelected = product.isCurrentSelected
        holder.itemView.setOnClickListener {
            // Reads the holder's position at tap time rather than the bound one, since items may
            // have moved. NO_POSITION means the holder is being removed, so the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) select(pos)
        }
        bindProduct(holder, product)
    }

    abstract fun bindProduct(holder: ProductHolder, product: ProductEntity)
}
