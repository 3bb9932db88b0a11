/*
 * Pages banner images for a RecyclerView, showing a single banner as one page and repeating two or
 * more banners so the pager can keep scrolling.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide
import kotlin.math.max

abstract class BannerPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var columns: Int = 2

    fun isSingleItem(): Boolean {
        return (this as BannerAdapter).items.size == 1
    }

    final override fun getItemCount(): Int {
        val realCount = (this as BannerAdapter).items.size
        // For two or more items this is the number of repeats per item; for a single item the
        // count is not used, because 1 is returned.
        val expect = if (isSingleItem()) max(3, columns) else max(2, columns)
        val count = realCount * expect
        return if (isSingleItem()) {
            1
        } else {
            // At least three pages once there is any content
            if (count <= 0) 0 else if (count >= 3) count else 3
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = (this as BannerAdapter).items
        // Repeated pages wrap back onto the real items: with 3 items and columns 2 the count is 6,
        // and position 4 binds item 1. An empty list gives a count of 0, so this modulo is not
        // reached with size 0.
        val realPosition = position % items.size
        val bannerHolder = holder as BannerViewHolder
        val info = items[realPosition] as BannerInfo
        Glide.with(bannerHolder.itemView.context).load(info.imgRes).into(bannerHolder.binding.image)
    }
}
