package app.banner2

import app.ui.DeferredAction
import com.lib.banner.indictor.BannerIndicator

/**
 * Posts a runnable to the BannerIndicator's message queue.
 * @param indicator The BannerIndicator to post to.
 */
class IndicatorRefreshAction(val indicator: BannerIndicator) : () -> Unit {
    override fun invoke() {
        // post queues the runnable on the view's UI thread, so it runs after invoke returns.
        indicator.post(DeferredAction(2, indicator))
    }
}
