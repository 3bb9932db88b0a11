package app.phonelogin.params

/**
 * The app's listener of the phone login ([com.callaren.phonelogin.PlCallback] calls it). Several
 * names stand for one event; the module calls all of them, so a listener overrides any one.
 */
interface LoginListener2 {
    fun onLoginAttempt(type: String)
    fun onLoginError(type: String, code: String, reason: String, msg: String)
    fun onLoginFailureDetail(code: String, reason: String, msg: String)
    fun onAuthTypeChanged(type: String)
    fun onAliError(aliCode: String, aliMsg: String)
    fun onCancel()
    fun onSmsCodeSent(type: String)
    fun onDialogShown()
    fun onDialogDismissed()
    fun onLoginTypeChanged(type: String)
    fun onVerifyStart(type: String)

    fun onLoginSuccess(type: String) {}
    fun onLoginFail(type: String, code: String, reason: String, msg: String) {}
    fun onSytaRexClick() {}
    fun onSmsLoginClick() {}
    fun onCodeLoginClick() {}
    fun onLoginButtonClick() {}
    fun onGetAuthCodeClick() {}
    fun onAuthCodeClick() {}
    fun onRetryAuthClick() {}
    fun onOneKeyPageShown() {}
    fun onOneKeyPageShow() {}
    fun onLoginPageShown() {}
    fun onPageSwitched(type: String) {}
    fun onCodeLoginPageShow(type: String) {}
    fun onSmsPageShow(type: String) {}
    fun onLoginTypeSelected(type: String) {}
    fun onHuaweiLogin(type: String) {}
}
