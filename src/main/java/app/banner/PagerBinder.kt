package app.banner

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The ViewPager2 a banner indicator follows, with the page callback the indicator registered on it. */
class PagerBinder(val viewPager: ViewPager2) {
    val adapter: RecyclerView.Adapter<*> get() = viewPager.adapter!!
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    val count: Int get() = adapter.itemCount

    fun getCurrentItem() = viewPager.currentItem

    fun setCurrentItem(item: Int) = viewPager.setCurrentItem(item, true)
}

/** DotClickListener's name for the pager. */
typealias ViewPagerBinding = PagerBinder
