package com.quarolia.zsdksyxj.team

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.subscribe.ui.ButtonClickListener
import app.media.Resource
import app.media.launchRequest
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

/**
 * What the team edition offers. Its button is app/subscribe/ui/ButtonClickListener 5: a signed-in
 * user goes to the team purchase; anyone else signs in by phone first and then runs [LoginCallback].
 */
class TeamIntroActivity : BaseActivity2() {
    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_team_intro, null)

    override fun initView() {
        findViewById<View>(R.id.btn_go).setOnClickListener(ButtonClickListener(5, this))
    }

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
