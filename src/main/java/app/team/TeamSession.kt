package app.team

import app.api.TeamApi
import app.network.NetworkService
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.util.concurrent.atomic.AtomicBoolean

/** The user's team as the team server last reported it; in no team until it answers. */
object TeamSession {
    val isJoined = AtomicBoolean(false)

    private val teamId = MutableStateFlow<Long?>(null)

    val api: TeamApi by lazy { NetworkService.instance().create(TeamApi::class.java) }

    /** The id of the user's team, as soon as the server has named one. */
    suspend fun awaitTeamId(): Long = teamId.filterNotNull().first()

    internal fun update(info: TeamUserInfo?) {
        teamId.value = info?.teamId
        isJoined.set(info?.teamId != null)
    }
}
