package com.callaren.phonelogin

import app.phonelogin.params.LoginListener2
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * The login module's events. Listeners name an event in several ways, so each event is handed to
 * every name of it; a listener overrides the one it knows.
 */
class PlCallback(private val listener: LoginListener2) {
    /** The carrier's authorisation page opened. */
    fun onAuthPageOpened() = listener.run {
        onOneKeyPageShown(); onOneKeyPageShow(); onLoginPageShown(); onDialogShown()
    }

    /** The user chose SMS login: the SMS pages open. */
    fun onSwitchLogin(type: String) {
        listener.run { onSmsLoginClick(); onCodeLoginClick(); onLoginButtonClick() }
        PlNoteLoginActivity.launch(PhoneLoginHelper.application, type)
    }

    /** A login page of [type] is shown ("dire_open" when the SMS page opens by itself). */
    fun onPageShow(type: String) = listener.run {
        onPageSwitched(type); onCodeLoginPageShow(type); onSmsPageShow(type); onLoginTypeSelected(type); onLoginTypeChanged(type)
    }

    fun onVerifyPageShow() = listener.onVerifyStart(TYPE_SMS)

    fun onGetAuthCode() = listener.run { onGetAuthCodeClick(); onAuthCodeClick() }

    fun onRetry() = listener.onRetryAuthClick()

    fun onSmsCodeSent() = listener.onSmsCodeSent(TYPE_SMS)

    fun onLoginAttempt(type: String) = listener.onLoginAttempt(type)

    fun onLoginSuccess(type: String) = listener.onLoginSuccess(type)

    fun reportLoginResult(type: String, code: String, reason: String, msg: String) = listener.run {
        onLoginError(type, code, reason, msg); onLoginFail(type, code, reason, msg); onLoginFailureDetail(code, reason, msg)
    }

    /** The carrier gave no token. */
    fun onLoginFailed(code: String, msg: String) = listener.onAliError(code, msg)

    /** The carrier's part of the login is over. */
    fun onFinish() = listener.onDialogDismissed()

    /** The user left the carrier's page. */
    fun onFallback(type: String) = listener.onCancel()

    fun onAuthTypeChanged(type: String) = listener.run { onAuthTypeChanged(type); onHuaweiLogin(type) }

    companion object {
        const val TYPE_SMS = "sms_login"
        const val TYPE_ONE_KEY = "one_key_login"
    }
}
