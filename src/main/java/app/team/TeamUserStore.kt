package app.team

import android.content.Context
import app.media.ApiException
import com.product.base.network.BaseResponse
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import com.quarolia.zsdksyxj.network.request.LoginRequest
import com.tools.pay.PaySdk

/** The team server's user: its last answer in this run, and the login token kept across runs. */
object TeamUserStore {
    @Volatile
    var userInfo: TeamUserInfo? = null
        private set

    private val prefs get() = PaySdk.getContext().getSharedPreferences("team_user", Context.MODE_PRIVATE)

    fun token(): String? = prefs.getString("token", null)

    fun setUserInfo(info: TeamUserInfo?) {
        userInfo = info
        info?.token?.let { prefs.edit().putString("token", it).apply() }
        TeamSession.update(info)
    }

    /** Signs the pay account's user in to the team server and keeps the answer. */
    suspend fun login(): TeamUserInfo {
        val user = PaySdk.getUserFlow().value
        return keep(TeamSession.api.loginUser(LoginRequest(PaySdk.getPaymentUserId(), user?.phoneNum, user?.nickName)))
    }

    /** Asks the team server for the user again (signing in when it knows no token of ours) and keeps the answer. */
    suspend fun refresh(): TeamUserInfo {
        val response = if (token() == null) null else TeamSession.api.getUserInfo()
        return if (response == null || response.code == 401) login() else keep(response)
    }

    private fun keep(response: BaseResponse<TeamUserInfo>): TeamUserInfo {
        if (!response.isSuccess) throw ApiException(response.code.toString())
        setUserInfo(response.result)
        return response.result
    }
}
