/*
 * Holds process-wide phone-login state and starts the login flows. sytaRex builds a LoginFlow from
 * the API, the request, the activity and a cancel action, then launches it on a new MainScope.
 * onLoginResult turns the backend's answer into success or failure callbacks on
 * PhoneLoginHelper.mPlCallback. accelerateSytaRex launches an AccelerateTask on the IO dispatcher,
 * but only when isLogined allows it, no earlier run is marked, and tokenJson holds a token whose
 * code is "600024". The fields isLogined, preGotNumState and tokenJson are shared by these calls
 * and decide what each one does.
 */
package app.phonelogin

import android.app.Activity
import android.text.TextUtils
import app.media.AppResources
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.SytaRexRequestBean
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import app.subscribe.ui2.CancelAction
import app.phonelogin.params.FieldItem
import app.phonelogin.params.SytaRexApi
import loginflow.AccelerateTask
import loginflow.ActivityAction
import loginflow.LoginAction
import loginflow.LoginBlock
import loginflow.LoginFlow
import loginflow.LoginFlowHandler
import app.phonelogin.params.LoginListener2 as LoginListener
import logging.Logger
import loginflow.UiConfig
import phonelogin.report.PhoneLoginReporter
import com.callaren.phonelogin.data.SytaRexResultBean
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal object PhoneLoginManager {
    /**
     * Built on first access to this object and reads PhoneLoginHelper.application, so that must be
     * ready by then.
     */
    val uiConfig = UiConfig(
        AppResources.getString(R.string.str_pl_str_protocol),
        AppResources.getString(R.string.str_pl_privacy_policy),
        AppResources.getString(R.string.str_pl_phone_one_key_login),
        AppResources.getString(R.string.str_pl_code_login_title),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        AppResources.getString(R.string.str_pl_verify_dialog_title),
        AppResources.getString(R.string.str_pl_one_key_login_agree),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        AppResources.getString(R.string.str_pl_one_key_login_cancel)
    )

    var authHelper: PhoneNumberAuthHelper? = null

    var hasLoginListener = false

    var reporter: PhoneLoginReporter? = null

    var loginListener: LoginListener? = null

    var lastToken: String? = null

    /** Set while the carrier's authorisation page is open. */
    var preGetting = false

    var fieldItem = FieldItem(-1)

    fun sytaRex(
        activity: Activity,
        loginApi: SytaRexApi,
        sytaRexRequestBean: SytaRexRequestBean
    ) {
        val scope = MainScope()
        val mainDispatcher = Dispatchers.Main
        val loginFlow = LoginFlow()
        loginFlow.loginAction = LoginAction(
            loginApi,
            sytaRexRequestBean,
            null
        )
        loginFlow.activityAction = ActivityAction(activity)
        loginFlow.cancelAction = CancelAction(
            2,
            activity
        )
        // The same loginFlow goes to both LoginFlowHandler, as coroutine context, and LoginBlock,
        // as body, so all three actions are set before the launch.
        scope.launch(LoginFlowHandler(loginFlow), block = LoginBlock(mainDispatcher, loginFlow, null))
    }

    /**
     * The backend's answer to a login of [type]. On success the pay SDK's user is fetched again (the
     * backend has bound the phone to it) before the listener hears of it; no answer is a network
     * error ("-1", "net_err").
     */
    suspend fun onLoginResult(type: String, result: SytaRexResultBean?, error: String?) {
        val message = result?.message
        val callback = PhoneLoginHelper.mPlCallback
        // A null message fails this comparison and falls through to the network-error branch
        // below.
        if (message?.isSuccess() == true) {
            // Setting isLogined makes later accelerateSytaRex(false) calls only log and return.
            isLogined = true
            PaySdk.queryUser()
            callback?.onLoginSuccess(type)
            PhoneLoginHelper.closeLoginPage()
        } else if (message == null) {
            callback?.reportLoginResult(type, "-1", "net_err", error.orEmpty())
        } else {
            // A missing messageInfo becomes an empty string, and that one text fills both reason
            // arguments.
            val reason = message.messageInfo.orEmpty()
            callback?.reportLoginResult(type, message.code.toString(), reason, reason)
        }
    }

    var preGotNumState = 0
    val STATE_PRE_GOT = 1
    val STATE_PRE_GETTING = 2

    fun accelerateSytaRex(isForce: Boolean) {
        try {
            // Example: with isLogined true, isForce false only logs, while isForce true skips this
            // check and goes on to the token checks.
            if (isLogined && !isForce) {
                Logger.d("PhoneLoginHelper", "accelerateSytaRex isLogined")
            } else {
                // Either marked state stops a second task from being started while one is running
                // or has run.
                if (preGotNumState == STATE_PRE_GOT || preGotNumState == STATE_PRE_GETTING) {
                    Logger.d("PhoneLoginHelper", "accelerateSytaRex mHasPreGotNum = ${PhoneLoginManager.preGotNumState}")
                    return
                }
                // tokenJson starts empty, so nothing happens until a token JSON has been stored.
                if (TextUtils.isEmpty(tokenJson)) {
                    Logger.d("PhoneLoginHelper", "accelerateSytaRex mTokenJson = null")
                    return
                }
                if ("600024" == TokenRet.fromJson(tokenJson).code) {
                    // The state is marked before the launch, so a call arriving while the task
                    // runs returns at the check above.
                    preGotNumState = STATE_PRE_GOT
                    MainScope().launch(Dispatchers.IO, block = AccelerateTask(null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Defaults to logged in, which makes accelerateSytaRex(false) a no-op until this is
     * cleared.
     */
    var isLogined = true // 判断当前登录状态
    /**
     * Must hold the token JSON before accelerateSytaRex does anything; an empty value means no
     * token.
     */
    var tokenJson = ""
}
