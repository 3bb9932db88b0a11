package team

import app.team.TeamSession
import app.team.TeamUserStore

/**
 * The user's team membership as the team server last reported it. Until it answers, the user is
 * in no team.
 */
object TeamState {
    fun isInTeam() = TeamSession.isJoined.get()

    fun isTeamExpired() = TeamUserStore.userInfo?.teamExpired == true
}
