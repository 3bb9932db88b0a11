/*
 * Shows one page per review in a fixed list. A review holds only resource ids, so the drawable and
 * strings are looked up each time a page binds.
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

/** The pages of users' reviews on the VIP page. */
class VipBannerAdapter(private val reviews: List<VipFeatureData.Review>) :
    RecyclerView.Adapter<VipBannerAdapter.Holder>() {

    /**
     * Finds the three views once per inflated page, so each bind reuses them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.itemSubPageGoodIvHeader)
        val name: TextView = view.findViewById(R.id.itemSubPageGoodTvName)
        val message: TextView = view.findViewById(R.id.itemSubPageGoodTvMsg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_page_good_layout, parent, false))

    override fun getItemCount() = reviews.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = reviews[position]
        // The avatar is a drawable resource id.
        holder.avatar.setImageResource(review.avatar)
        // With an Int argument, setText takes a string resource id and shows that string. It does
        // not show the number.
        holder.name.setText(review.name)
        holder.message.setText(review.message)
    }
}
