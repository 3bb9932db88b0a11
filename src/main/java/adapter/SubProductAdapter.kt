/*
 * Fills the plan cards of the plans page from layout_sub_product_item, while the base adapter
 * decides when bindProduct runs. The name comes from the SKU itself. The price and description
 * text come from SubscriptionHelper, and the badge comes from the product's optional external
 * data.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R

/** A product card of the plans page: name, price, what it renews at and its tag. */
class SubProductAdapter : SubBaseProductAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false))

    override fun bindProduct(holder: ProductHolder, product: ProductEntity) {
        val view = holder.itemView
        val sku = product.sku
        view.findViewById<TextView>(R.id.sub_name).text = sku.name
        view.findViewById<TextView>(R.id.sub_price).text = SubscriptionHelper.formatShowPrice(sku)
        view.findViewById<TextView>(R.id.sub_describe).text = SubscriptionHelper.describeSku(sku, view.context)
        // A null external object or an empty btnTag hides the badge with GONE, so it takes no
        // space; otherwise the badge shows the tag text.
        val tag = product.external?.btnTag
        view.findViewById<TextView>(R.id.sub_script).apply {
            text = tag
            visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
