package loginflow

import app.phonelogin.PhoneLoginManager
import com.mobile.auth.gatewayauth.PreLoginResultListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pre-fetches the carrier's number so that the authorisation page opens at once; when that fails a
 * later accelerateSytaRex may try again. The continuation argument is unused.
 */
class AccelerateTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PhoneLoginManager.authHelper?.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {}

            override fun onTokenFailed(vendor: String, ret: String) {
                PhoneLoginManager.preGotNumState = 0
            }
        })
    }
}
