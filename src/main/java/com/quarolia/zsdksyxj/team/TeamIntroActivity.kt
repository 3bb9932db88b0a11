package com.quarolia.zsdksyxj.team

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.media.Resource
import app.media.launchRequest
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

/**
 * What the team edition offers. Its button (app/subscribe/ui/ButtonClickListener 5) signs the user
 * in by phone and then runs [LoginCallback].
 */
class TeamIntroActivity : BaseActivity2() {
    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_team_intro, null)

    /** Signed in: signs in to the team server too and goes on to the team edition's purchase. */
    class LoginCallback(private val activity: TeamIntroActivity) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launchRequest({ TeamUserStore.login() }) {
                if (it is Resource.ResourceSuccess) {
                    TeamPayActivity.start(activity, false)
                    activity.finish()
                } else {
                    Toast.makeText(activity, R.string.team_request_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
