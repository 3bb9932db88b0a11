package app.phonelogin

import android.app.Activity
import android.text.TextUtils
import com.google.gson.internal.r_2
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
import loginflow.LoginListener
import logging.Logger
import loginflow.UiConfig
import launcher.CoroutineLauncher
import phonelogin.report.PhoneLoginReporter
import scopes.MainDispatcherHolder
import app.coroutine.Dispatchers
import app.coroutine.MainScope

/**
 * Process-wide singleton, so these vars hold login state shared by every caller.
 */
internal object PhoneLoginManager {
    val uiConfig = UiConfig(
        r_2.n(R.string.str_pl_str_protocol),
        r_2.n(R.string.str_pl_privacy_policy),
        r_2.n(R.string.str_pl_phone_one_key_login),
        r_2.n(R.string.str_pl_code_login_title),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        r_2.n(R.string.str_pl_verify_dialog_title),
        r_2.n(R.string.str_pl_one_key_login_agree),
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        r_2.n(R.string.str_pl_one_key_login_cancel)
    )

    var authHelper: PhoneNumberAuthHelper? = null

    var hasLoginListener = false

    var reporter: PhoneLoginReporter? = null

    var loginListener: LoginListener? = null

    var token: String? = null

    var fieldItem = FieldItem(-1)

    fun sytaRex(
        activity: Activity,
        loginApi: SytaRexApi,
        sytaRexRequestBean: SytaRexRequestBean
    ) {
        // Each call builds a fresh LoginFlow, so no flow state carries over between attempts.
        val scope = MainScope.scope()
        val mainDispatcher = MainDispatcherHolder.dispatcher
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
        CoroutineLauncher.launch(scope, LoginFlowHandler(loginFlow), null, LoginBlock(mainDispatcher, loginFlow, null), 2)
    }

    /**
     * 0 means no pre-fetch has begun; STATE_PRE_GOT or STATE_PRE_GETTING makes any later
     * accelerate call return early.
     */
    var preGotNumState = 0
    val STATE_PRE_GOT = 1
    val STATE_PRE_GETTING = 2

    fun accelerateSytaRex(isForce: Boolean) {
        try {
            // isLogined starts true, so only isForce lets this run until the flag is set to false.
            if (isLogined && !isForce) {
                Logger.d("PhoneLoginHelper", "accelerateSytaRex isLogined")
            } else {
                // Checked before tokenJson is parsed, so an already-started pre-fetch is never
                // launched twice.
                if (preGotNumState == STATE_PRE_GOT || preGotNumState == STATE_PRE_GETTING) {
                    Logger.d("PhoneLoginHelper", "accelerateSytaRex mHasPreGotNum = ${PhoneLoginManager.preGotNumState}")
                    return
                }
                if (TextUtils.isEmpty(tokenJson)) {
                    Logger.d("PhoneLoginHelper", "accelerateSytaRex mTokenJson = null")
                    return
                }
                // Only code "600024" triggers the pre-fetch. Other codes leave the state at 0, so
                // a later call can retry.
                if ("600024" == TokenRet.fromJson(tokenJson).code) {
                    // Set before the launch, so a call arriving while AccelerateTask runs already
                    // sees STATE_PRE_GOT.
                    preGotNumState = STATE_PRE_GOT
                    CoroutineLauncher.launch(MainScope.scope(), Dispatchers.io, null, AccelerateTask(null), 2)
                }
            }
        } catch (e: Exception) {
            // A tokenJson that fromJson rejects lands here, leaving preGotNumState unchanged.
            e.printStackTrace()
        }

    }

    /**
     * Defaults to logged in, which makes accelerateSytaRex(false) a no-op until this is
     * cleared.
     */
    var isLogined = true // 判断当前登录状态
    var tokenJson = ""
}
