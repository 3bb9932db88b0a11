package team

/**
 * The user's team membership as the team server last reported it. Until it answers, the user is
 * in no team.
 */
object TeamState {
    @Volatile
    var inTeam = false

    @Volatile
    var teamExpired = false

    fun isInTeam() = inTeam

    fun isTeamExpired() = teamExpired
}
