package app.banner2

import android.view.View
import app.layout.TemplateAdapter
import com.lib.banner.indictor.BannerIndicator

/**
 * A shared OnClickListener; [which] selects the action performed for [index] on [target].
 *
 * @param index The index of the item being clicked.
 * @param which 0 selects a BannerIndicator dot, any other value reports the index to a TemplateAdapter.
 * @param target The BannerIndicator or TemplateAdapter the click belongs to.
 */
class BannerClickHandler(
    val index: Int,
    val which: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * which 0 expects a BannerIndicator target and any other value a TemplateAdapter. A mismatch
     * throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (which) {
            0 -> {
                val indicator = target as BannerIndicator
                // Only invoked if the indicator dots are configured to be clickable.
                if (indicator.dotsClickable && index < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(index)
                }
            }

            else -> (target as TemplateAdapter).onItemClick(index)
        }
    }
}
