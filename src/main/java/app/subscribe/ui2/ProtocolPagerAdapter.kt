/*
 * Gives a ViewPager2 exactly two pages, taken by position from the supplied fragment list.
 */
package app.subscribe.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProtocolPagerAdapter(
    activity: FragmentActivity,
    private val mFrags: ArrayList<Fragment>
) : FragmentStateAdapter(activity) {
    /**
     * The list must hold at least two fragments, or createFragment throws for position 1.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment = mFrags[position]
}
