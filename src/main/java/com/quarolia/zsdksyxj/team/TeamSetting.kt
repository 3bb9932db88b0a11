/*
 * Shows the team name from TeamUserStore's cached user and, after a confirm dialog, leaves the
 * team. quitTeam calls the team API and refreshes the cached user when the server reports success.
 * It then finishes the screen on success or shows a toast on failure.
 */
package com.quarolia.zsdksyxj.team

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.media.Resource
import app.media.launchResponse
import app.team.TeamSession
import app.team.TeamUserStore
import com.product.base.ui.AppToolBar
import com.quarolia.zsdksyxj.R

/** The team's settings: its name, and quitting it. */
class TeamSetting : BaseActivity2() {
    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_team_settings, null)

    override fun initView() {
        findViewById<AppToolBar>(R.id.toolbar).setTitle(R.string.team_settings)
        // Read from the cache once at creation; a null user leaves the name empty.
        findViewById<TextView>(R.id.tv_team_name).text = TeamUserStore.userInfo?.teamName
        findViewById<View>(R.id.tv_logout_team).setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.team_quit_confirm)
                .setNegativeButton(R.string.string_cancel, null)
                .setPositiveButton(R.string.team_quit) { _, _ -> quitTeam() }
                .show()
        }
    }

    /** Leaves the team; the user is then asked for again, so the team state follows. */
    private fun quitTeam() {
        // The refresh runs inside the request block, so finish happens only after the cache
        // reflects the quit. When MyTeamActivity resumes, its reload sees no teamId and closes it
        // as well.
        lifecycleScope.launchResponse({
            TeamSession.api.quitTeam().also { if (it.isSuccess) TeamUserStore.refresh() }
        }) {
            if (it is Resource.ResourceSuccess) finish()
            else Toast.makeText(this, R.string.team_request_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
