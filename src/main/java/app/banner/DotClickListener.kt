/*
 * Moves an infinitely looping banner pager to the item of a clicked indicator dot, but only when
 * the indicator allows dot clicks. The pager is cast to ViewPagerBinding and its adapter to
 * BannerAdapter, whose items list gives the real item count.
 */
package app.banner

import android.view.View
import app.subscribe.ui2.BannerAdapter
import com.lib.banner.indictor.BannerIndicator

class DotClickListener(
    private val indicator: BannerIndicator,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (indicator.dotsClickable) {
            val realCount: Int =
                indicator.pager?.let {
                    ((it as ViewPagerBinding).adapter as BannerAdapter).items.size
                } ?: 0

            // A missing pager counts as zero items, so no dot is in range and nothing moves.
            if (position < realCount) {
                val pager = indicator.pager!! as ViewPagerBinding
                val realItemCount = (pager.adapter as BannerAdapter).items.size
                // Keep the current loop round of the infinite pager and jump to the dot's item in it
                val page = if (realItemCount != 0) {
                    pager.viewPager.currentItem / (pager.adapter as BannerAdapter).items.size
                } else {
                    0
                }
                // Example: 5 items, current item 12 and dot 3 give round 2 and target 5 * 2 + 3 =
                // 13, reached with a smooth scroll.
                pager.viewPager.setCurrentItem((pager.adapter as BannerAdapter).items.size * page + position, true)
            }
        }
    }
}
