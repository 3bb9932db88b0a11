package loginflow

import app.phonelogin.PhoneLoginManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.PlCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs a one-click [LoginFlow]: the call off the main thread, then the answer on [main]. A refused
 * login runs the flow's cancel action. The continuation argument is unused.
 */
class LoginBlock(
    private val main: CoroutineDispatcher,
    private val flow: LoginFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { flow.loginAction?.invoke() }
        withContext(main) {
            PhoneLoginManager.authHelper?.hideLoginLoading()
            if (flow.activityAction?.invoke() == false) return@withContext
            PhoneLoginManager.onLoginResult(PlCallback.TYPE_ONE_KEY, result, null)
            if (result?.message?.isSuccess() != true) flow.cancelAction?.invoke(result)
        }
    }
}

/** A one-click login that threw (no network): reported as "-1_net_err", then the cancel action. */
class LoginFlowHandler(private val flow: LoginFlow) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PhoneLoginManager.authHelper?.hideLoginLoading()
        PhoneLoginHelper.mPlCallback?.reportLoginResult(PlCallback.TYPE_ONE_KEY, "-1", "net_err", exception.message.orEmpty())
        flow.cancelAction?.invoke(exception)
    }
}
