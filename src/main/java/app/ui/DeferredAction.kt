/*
 * Dispatches by mode: closing a deferrable surface, doing nothing, syncing a thumbnail strip with
 * its pager's banner list, or updating a camera controller's zoom range. The strip sync grows or
 * shrinks the thumbnails to the adapter's item count and refreshes and resizes each one. Then, if
 * the pager has items, it replaces the pager's page-change callback with a new one tied to a fresh
 * indicator.
 */
package app.ui

import androidx.camera.core.impl.DeferrableSurface
import app.camera.CameraController
import app.banner.PagerBinder
import app.banner.ThumbnailStrip
import app.subscribe.ui2.BannerItemList
import app.subscribe.ui2.IndicatorPageCallback

// Runs one of several deferred actions, chosen by mode.
class DeferredAction(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : Runnable {
    
    override fun run() {
        when (mode) {
            0 -> (target as DeferrableSurface).close()
            // A Recorder services its pending recording itself once PendingRecording.start() has
            // queued it; CameraX 1.5.3 has no public call that does that step from outside.
            1 -> Unit
            2 -> {
                val thumbnailStrip = target as ThumbnailStrip
                val thumbCount = thumbnailStrip.thumbnails.size
                val pageCount = ((thumbnailStrip.pager!! as PagerBinder).adapter as BannerItemList).items.size
                val thumbnails = thumbnailStrip.thumbnails
                
                // For example, 3 thumbnails and 5 items add two thumbnails through addThumbnail(0)
                // and addThumbnail(1), while 5 thumbnails and 3 items remove two.
                if (thumbCount < pageCount) {
                    repeat(((thumbnailStrip.pager!! as PagerBinder).adapter as BannerItemList).items.size - thumbnails.size) { index ->
                        thumbnailStrip.addThumbnail(index)
                    }
                } else if (thumbnails.size > ((thumbnailStrip.pager!! as PagerBinder).adapter as BannerItemList).items.size) {
                    repeat(thumbnails.size - ((thumbnailStrip.pager!! as PagerBinder).adapter as BannerItemList).items.size) {
                        thumbnailStrip.removeThumbnail()
                    }
                }
                
                for (i in 0 until thumbnails.size) {
                    thumbnailStrip.refreshThumbnail(i)
                }
                
                for (item in thumbnails) {
                    item.layoutParams.width = thumbnailStrip.thumbnailWidth.toInt()
                }
                
                // With an empty adapter, the old callback stays registered and no indicator is
                // built.
                if ((thumbnailStrip.pager!! as PagerBinder).adapter.itemCount > 0) {
                    val pagerBinder = thumbnailStrip.pager!! as PagerBinder

                    // Clear previous callback
                    pagerBinder.pageChangeCallback?.let {
                        // Unregistering first stops a repeated run from leaving two callbacks on
                        // the same ViewPager, each one driving its own indicator.
                        pagerBinder.viewPager.unregisterOnPageChangeCallback(it)
                    }

                    val dotsIndicator = thumbnailStrip.createIndicatorHelper()
                    val binder = thumbnailStrip.pager!! as PagerBinder
                    
                    // Update the callback for dots indicator with the new listener
                    binder.pageChangeCallback = IndicatorPageCallback(binder.adapter, dotsIndicator)
                    
                    // Start listen to scroll event
                    binder.viewPager.registerOnPageChangeCallback(binder.pageChangeCallback!!)
                    // Seeds the new indicator with the pager's current item, because registering
                    // the callback reports nothing until the pager moves again.
                    dotsIndicator.onPageScrolled(0f, (thumbnailStrip.pager!! as PagerBinder).getCurrentItem())
                }
            }
            else -> {
                val cameraController = target as CameraController
                cameraController.updateZoomRange()
            }
        }
    }
}
