package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import app.phonelogin.PhoneLoginManager
import app.phonelogin.params.KeyParams
import app.phonelogin.params.LoginListener2
import app.phonelogin.params.PhoneLoginParams
import app.sytarex.TokenResultHandler
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry of the phone login module: carrier one-click login first, the SMS pages
 * ([PlNoteLoginActivity]) when no carrier token can be had. [init] must run first (at app start).
 */
object PhoneLoginHelper {
    lateinit var application: Application

    /** The login's events, handed on to the listener of [setLoginCallBack]. */
    var mPlCallback: PlCallback? = null

    /** When set, a failed one-click login does not open the SMS pages. */
    var isHideOneKeyUI = false

    /** Talks to the login backend (setting `login_base_url`). */
    var mRetrofit: Retrofit? = null

    /** Style (attributes of `VerifyPage`) of the code page; 0 keeps its defaults. */
    var mVerifyStyleRes = 0

    var mShowPrivateDialogForHuawei = false

    /** The app's own loading dialog, shown (true) and hidden (false) instead of the module's. */
    var mLoadDialogCallback: ((Boolean) -> Unit)? = null

    lateinit var params: PhoneLoginParams

    /** Whether the pages offer the other sign-in (first: on the one-click page, second: on the SMS page). */
    var bottomBtnShow = Pair(false, false)
        private set

    var smsPrivacyChecked = false
        private set

    fun init(application: Application, key: KeyParams, params: PhoneLoginParams) {
        this.application = application
        this.params = params
        PhoneLoginManager.isLogined = params.isLogined
        mRetrofit = Retrofit.Builder()
            .baseUrl(application.getString(R.string.login_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The carrier check's answer is what accelerateSytaRex reads.
        PhoneLoginManager.authHelper = PhoneNumberAuthHelper.getInstance(application, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) = onEnvChecked(ret)
            override fun onTokenFailed(ret: String) = onEnvChecked(ret)
        }).apply {
            setAuthSDKInfo(key.key)
            checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        }
    }

    private fun onEnvChecked(ret: String) {
        PhoneLoginManager.tokenJson = ret
        PhoneLoginManager.accelerateSytaRex(false)
    }

    fun setLoginCallBack(listener: LoginListener2) {
        mPlCallback = PlCallback(listener)
    }

    fun setBottomBtnShow(show: Pair<Boolean, Boolean>) {
        bottomBtnShow = show
    }

    fun setSmsPrivacyState(checked: Boolean) {
        smsPrivacyChecked = checked
    }

    /** Asks the carrier for a login token; [TokenResultHandler] takes the answer. */
    fun startSytaRex(activity: Activity) {
        val helper = PhoneNumberAuthHelper.getInstance(activity, TokenResultHandler(activity))
        PhoneLoginManager.authHelper = helper
        helper.getLoginToken(activity, 5000)
    }

    fun closeLoginPage() {
        PhoneLoginManager.authHelper?.quitLoginPage()
        PlNoteLoginActivity.current?.get()?.finish()
    }
}
