/*
 * Binds a fixed list of products to rows, showing each sku's name, formatted price and detail. It
 * tracks the selected product by reference in mSelectProduct. A tap always reaches listener and
 * the click callback first. Only a tap on a different product moves the selection and updates the
 * isCurrentSelected flags. It then runs the reset callback or refreshes the whole list.
 */
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/**
 * The older plans page's products (`layout_sub_product_item`). A tap tells [listener] and the click
 * callback; a tap on another product selects it (with [singleSelect] the others are unselected)
 * and tells the select callback.
 */
class ProductAdapter(
    private val products: List<ProductEntity>,
    private val listener: ((ProductEntity) -> Unit)?,
    private val singleSelect: Boolean,
) : RecyclerView.Adapter<ProductAdapter.BaseProductViewHolder>() {
    open class BaseProductViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Compared by reference, so an equal but separate ProductEntity is not shown as selected. It
     * stays null until set or tapped, leaving no row highlighted.
     */
    private var mSelectProduct: ProductEntity? = null
    private var onClickProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    private var onSelectProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    private var resetAdapter: (() -> Unit)? = null

    fun setMSelectProduct(product: ProductEntity?) {
        mSelectProduct = product
    }

    fun setOnClickProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onClickProduct = callback
    }

    fun setOnSelectProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onSelectProduct = callback
    }

    /** Run instead of a plain refresh when the selection changes. */
    fun setResetAdapterCallback(callback: () -> Unit) {
        resetAdapter = callback
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseProductViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false)
    )

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        val product = products[position]
        // The highlight comes from mSelectProduct, not from isCurrentSelected, so the two can
        // differ if flags are set elsewhere.
        holder.itemView.isSelected = product === mSelectProduct
        holder.itemView.findViewById<TextView>(R.id.sub_name).text = product.sku.name
        holder.itemView.findViewById<TextView>(R.id.sub_price).text = SubscriptionHelper.formatShowPrice(product.sku)
        holder.itemView.findViewById<TextView>(R.id.sub_describe).text = product.sku.detail
        holder.itemView.setOnClickListener {
            listener?.invoke(product)
            // position is the one captured at bind time, so it can be stale if the list changed
            // without a rebind.
            onClickProduct?.invoke(product, position, holder)
            // Re-tapping the selected product stops here, after the click callbacks but before any
            // change to the selection.
            if (product === mSelectProduct) return@setOnClickListener
            // Without singleSelect, the previous product's flag stays true, so several products
            // can be flagged while only one row is highlighted.
            if (singleSelect) products.forEach { it.isCurrentSelected = false }
            product.isCurrentSelected = true
            mSelectProduct = product
            onSelectProduct?.invoke(product, position, holder)
            // A set reset callback replaces notifyDataSetChanged, so that callback must refresh
            // the list itself.
            resetAdapter?.invoke() ?: notifyDataSetChanged()
        }
    }
}
