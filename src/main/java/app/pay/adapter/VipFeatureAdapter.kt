/*
 * Fills a grid cell for each feature in a fixed list with its icon and name. Both come from
 * resource ids held in VipFeatureData.Feature.
 */
package app.pay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.sku.VipFeatureData
import com.common.pay.R

/** The grid of VIP features: an icon over its name. */
class VipFeatureAdapter(private val features: List<VipFeatureData.Feature>) :
    RecyclerView.Adapter<VipFeatureAdapter.Holder>() {

    /**
     * The view lookups run once per inflated cell, not on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.itemSubVipFeatureIv)
        val name: TextView = view.findViewById(R.id.itemSubVipFeatureTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_page_vip_feature_layout, parent, false))

    override fun getItemCount() = features.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageResource(features[position].icon)
        // name is a string resource id, so this overload resolves it to text.
        holder.name.setText(features[position].name)
    }
}
