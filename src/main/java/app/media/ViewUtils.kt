package app.media

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Click helpers for views. Clicks that come within the interval of the last accepted one are
 * dropped (DebounceClickListener). A Group has no area of its own, so its listener goes to every
 * view it references.
 */
object ViewUtils {
    const val DEFAULT_INTERVAL = 500L

    @JvmStatic
    fun setClickWithInterval(interval: Long, view: View, listener: View.OnClickListener) {
        val clicked = DebounceClickListener(Ref.LongRef(), interval) { listener.onClick(it) }
        if (view is Group) {
            for (id in view.referencedIds) view.rootView.findViewById<View>(id)?.setOnClickListener(clicked)
        } else {
            view.setOnClickListener(clicked)
        }
    }

    @JvmStatic
    fun clickWithInterval(interval: Long, view: View, action: (View) -> Unit) =
        setClickWithInterval(interval, view, View.OnClickListener(action))

    @JvmStatic
    fun debounceClickWithInterval(interval: Long, view: View, action: (View) -> Unit) =
        setClickWithInterval(interval, view, View.OnClickListener(action))

    @JvmStatic
    fun debounceClick(view: View, listener: View.OnClickListener) =
        setClickWithInterval(DEFAULT_INTERVAL, view, listener)

    @JvmStatic
    fun clickWithTrigger(view: View, listener: View.OnClickListener) =
        setClickWithInterval(DEFAULT_INTERVAL, view, listener)

    @JvmStatic
    fun bindClickListener(view: View, action: () -> Unit) =
        setClickWithInterval(DEFAULT_INTERVAL, view) { action() }

    /**
     * The page view that a ViewPager2 shows at position, or null when that page is not laid out.
     */
    @JvmStatic
    fun findViewAtPosition(pager: ViewPager2, position: Int): View? {
        val list = pager.getChildAt(0) as? RecyclerView ?: return null
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }
}
