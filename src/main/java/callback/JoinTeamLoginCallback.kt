package callback

import com.quarolia.zsdksyxj.team.pay.TeamPayActivity

/**
 * The phone is bound: runs the login's follow-up report, then asks for the team code as the join
 * button does.
 */
class JoinTeamLoginCallback(
    private val activity: TeamPayActivity,
    private val joinAction: TeamPayActivity.JoinTeamAction,
) : (() -> Unit) -> Unit {
    override fun invoke(afterLogin: () -> Unit) {
        afterLogin()
        if (!activity.isFinishing) joinAction()
    }
}
