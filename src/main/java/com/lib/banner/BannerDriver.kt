/*
 * Auto-scrolls a ViewPager2. attach starts a runnable that reposts itself. Once attachToLifecycle
 * has registered the driver, the lifecycle callbacks pause, restart and stop it.
 */
package com.lib.banner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

/** Turns a ViewPager2's pages every [intervalMs] while its lifecycle owner is resumed. */
class BannerDriver(private val pager: ViewPager2, private val intervalMs: Long = 3000L) : DefaultLifecycleObserver {
    private var running = false
    /**
     * Each run advances one page and schedules the next. With 3 pages and current page 2, it moves
     * to (2 + 1) % 3 = 0. With 0 or 1 pages, it only reschedules.
     */
    private val next = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
            pager.postDelayed(this, intervalMs)
        }
    }

    fun attachToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /** Starts turning the pages. */
    fun attach() {
        // Guards against posting a second chain of runnables.
        if (running) return
        running = true
        pager.postDelayed(next, intervalMs)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (running) {
            // Removing the pending runnable first keeps a single chain after resume.
            pager.removeCallbacks(next)
            pager.postDelayed(next, intervalMs)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        pager.removeCallbacks(next)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing running stops a later onResume from restarting the chain.
        running = false
        pager.removeCallbacks(next)
    }
}
