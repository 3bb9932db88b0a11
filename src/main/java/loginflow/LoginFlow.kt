package loginflow

import android.app.Activity
import app.phonelogin.params.SytaRexApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.SytaRexRequestBean
import com.callaren.phonelogin.data.SytaRexResultBean
import core.VerifyCodeRepository
import kotlin.coroutines.Continuation

/** One one-click login: the call, the page it started from, and what runs when it fails. */
class LoginFlow {
    var loginAction: LoginAction? = null
    var activityAction: ActivityAction? = null
    var cancelAction: ((Any?) -> Unit)? = null
}

/** The login call with the carrier token. The continuation argument is unused. */
class LoginAction(
    private val api: SytaRexApi,
    private val bean: SytaRexRequestBean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> SytaRexResultBean {
    override suspend fun invoke(): SytaRexResultBean = PhoneLoginHelper.params.let {
        api.login(it.pkg, it.tk, VerifyCodeRepository.OS, VerifyCodeRepository.TYPE_ONE_KEY, bean)
    }
}

/** Whether the page the login started from is still there. */
class ActivityAction(private val activity: Activity) : () -> Boolean {
    override fun invoke(): Boolean = !activity.isFinishing && !activity.isDestroyed
}
