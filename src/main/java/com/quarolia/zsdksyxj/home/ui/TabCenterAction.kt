package com.quarolia.zsdksyxj.home.ui

/** The mode strip's centring pass; TabSwitchView posts it with type 5. */
class TabCenterAction(val type: Int, private val target: TabSwitchView) : Runnable {
    override fun run() = target.scrollToCenter(0, target.scrollPending)
}
