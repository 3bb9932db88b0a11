package com.quarolia.zsdksyxj.home

import android.content.Intent
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import com.quarolia.zsdksyxj.team.TeamIntroActivity
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity

/** After the team user is loaded: a member sees the team, everyone else the team introduction. */
class HomeDataCallback(private val activity: HomeActivity) : (TeamUserInfo?) -> Unit {
    override fun invoke(info: TeamUserInfo?) {
        val screen = if (info?.teamId != null) MyTeamActivity::class.java else TeamIntroActivity::class.java
        activity.startActivity(Intent(activity, screen))
    }
}
