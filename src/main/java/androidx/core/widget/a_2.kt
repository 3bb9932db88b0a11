package androidx.core.widget

import com.quarolia.zsdksyxj.home.ui.TabSwitchView

/** The mode strip's centring pass; TabSwitchView posts it with type 5. */
class a_2(val type: Int, private val target: TabSwitchView) : Runnable {
    override fun run() = target.scrollToCenter(0, target.scrollPending)
}
