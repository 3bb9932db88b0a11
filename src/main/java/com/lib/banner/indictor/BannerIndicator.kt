package com.lib.banner.indictor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.banner.PagerBinder
import app.banner2.BannerClickHandler
import com.common.pay.R

/** One dot per page of a ViewPager2; the current page's dot is drawn in the accent colour. */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dotSize = (6 * resources.displayMetrics.density).toInt()

    /** Whether a tap on a dot turns the pager to its page. */
    var dotsClickable = true

    /** The pager the dots follow when they are refreshed through `DeferredAction` 2 (IndicatorRefreshAction). */
    var pager: PagerBinder? = null
    val thumbnails = ArrayList<View>()
    val thumbnailWidth: Float get() = dotSize.toFloat()

    fun attachTo(pager: ViewPager2) {
        removeAllViews()
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize })
        }
        select(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    fun addThumbnail(index: Int) {
        val dot = View(context)
        dot.setOnClickListener(BannerClickHandler(index, 0, this))
        thumbnails += dot
        addView(dot, LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize })
    }

    fun removeThumbnail() = removeView(thumbnails.removeAt(thumbnails.lastIndex))

    fun refreshThumbnail(index: Int) = paint(thumbnails[index], index == pager!!.getCurrentItem() % thumbnails.size)

    /** Repaints the dots for the page the pager scrolls over. */
    fun createIndicatorHelper() = PageScrollHelper { _, position ->
        thumbnails.forEachIndexed { i, dot -> paint(dot, i == position % thumbnails.size) }
    }

    fun interface PageScrollHelper {
        fun onPageScrolled(offset: Float, position: Int)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) paint(getChildAt(i), i == position)
    }

    private fun paint(dot: View, selected: Boolean) {
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(context.getColor(if (selected) R.color.color_CB8908 else R.color.color_999999))
        }
    }
}
