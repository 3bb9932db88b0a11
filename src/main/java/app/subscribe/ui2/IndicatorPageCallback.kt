package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator

/** Hands the pager's scrolling to a banner indicator, on the real item the looping page shows. */
class IndicatorPageCallback(
    private val adapter: RecyclerView.Adapter<*>,
    private val helper: BannerIndicator.PageScrollHelper
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        helper.onPageScrolled(positionOffset, position % (adapter as BannerItemList).items.size)
    }
}
