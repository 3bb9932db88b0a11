package com.lib.banner.indictor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.common.pay.R

/** One dot per page of a ViewPager2; the current page's dot is drawn in the accent colour. */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dotSize = (6 * resources.displayMetrics.density).toInt()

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

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(context.getColor(if (i == position) R.color.color_CB8908 else R.color.color_999999))
            }
        }
    }
}
