package com.quarolia.zsdksyxj.team

import app.bindphone.LoginCallbackAdapter

/** The team intro's phone login: once signed in, [onLoggedIn] goes on to the team edition. */
class TeamLoginListener(
    private val activity: TeamIntroActivity,
    private val onLoggedIn: () -> Unit,
) : LoginCallbackAdapter() {
    override fun onLoginSuccess(type: String) {
        if (!activity.isFinishing) onLoggedIn()
    }
}
