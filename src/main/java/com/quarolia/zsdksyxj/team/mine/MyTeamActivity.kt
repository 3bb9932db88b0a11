/*
 * Holds the team's home page: a title, invite and settings buttons, and a two-page pager of photos
 * and members with matching tabs. Both fragments get this activity's MyTeamViewModel through
 * activityViewModels, so one load here feeds both pages. onResume reloads, so returning from
 * settings or invite shows fresh data. When the refreshed user has no teamId, the screen closes.
 */
package com.quarolia.zsdksyxj.team.mine

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity2
import app.clicks.ClickActionListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.product.base.ui.AppToolBar
import com.quarolia.zsdksyxj.R
import ui.listener.ActionClickListener

/** The user's team: its name and size, its photos and its members; invite and settings open from here. */
class MyTeamActivity : BaseActivity2() {
    val viewModel by viewModels<MyTeamViewModel>()

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_my_team, null)

    override fun initView() {
        findViewById<AppToolBar>(R.id.toolbar).setTitle(R.string.team_mine_title)
        findViewById<View>(R.id.invite).setOnClickListener(ClickActionListener(2, this))
        findViewById<View>(R.id.setting).setOnClickListener(ActionClickListener(3, this))
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // The page count and createFragment must stay in step with the tab texts below:
            // position 0 is photos, and every other position is members.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) TeamPhotosFragment() else TeamManagerFragment()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.team_tab_photos else R.string.team_tab_members)
        }.attach()
        viewModel.userInfo.observe(this) { info ->
            // The server no longer has the user in a team (quit or removed).
            if (info.teamId == null) {
                // Returning after finish keeps the views below from being filled for a user with
                // no team.
                finish()
                return@observe
            }
            findViewById<TextView>(R.id.tv_team_name).text = info.teamName
            // The count is the size of the members list, or 0 when the list is null. For example,
            // 3 members and maxMembers 10 fill the format with 3 and 10.
            findViewById<TextView>(R.id.tv_member_number).text =
                getString(R.string.team_member_number, info.members.orEmpty().size, info.maxMembers)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows the first creation, so this call is the first load as well.
        viewModel.load()
    }
}
