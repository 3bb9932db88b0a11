/*
 * Click listener that runs block at most once per 500 ms for each view, keeping the time of the
 * last accepted click in the view's tag.
 */
package app.subscribe.ui2

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

class DebouncedClickListener(
    private val block: (View) -> Unit
) : View.OnClickListener {
    private val minIntervalMillis = 500L

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // A view with no stored time reads 0, so its first click passes.
        val token = v.getTag(R.id.sub_click_timestamp) as? Long ?: 0L

        if (now - token > minIntervalMillis) {
            v.setTag(R.id.sub_click_timestamp, now)
            block(v)
        }
    }
}
