/*
 * Handles TokenResultListener callbacks for one-key login and reports outcomes through
 * PhoneLoginHelper.mPlCallback. Both methods parse the callback string with TokenRet.fromJson; a
 * failure is reported or falls back and, unless the one-key UI is hidden, opens
 * PlNoteLoginActivity, while a success either marks the auth page as opened or sends the token to
 * PhoneLoginManager.sytaRex. PhoneLoginManager.preGetting links the two: success sets it when the
 * page opens, failure reads and then clears it.
 */
package app.sytarex

import android.app.Activity
import app.phonelogin.PhoneLoginManager
import app.phonelogin.params.SytaRexApi
import logging.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.SytaRexRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 单Token接口回调实现
 */
class TokenResultHandler(private val activity: Activity) : TokenResultListener {

    override fun onTokenFailed(s: String) {
        Logger.e("PhoneLoginHelper", "onTokenFailed：$s")
        // 调用授权一键登录页面的隐藏loading方法
        PhoneLoginManager.authHelper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(s)
            // Any code other than "700000" is a failure: with preGetting set it goes to
            // reportLoginResult, otherwise to onLoginFailed, using "-2" and an empty message when
            // parsing yields none; "700000" only calls onFallback.
            if ("700000" != tokenRet?.code) {
                if (PhoneLoginManager.preGetting) {
                    PhoneLoginHelper.mPlCallback?.reportLoginResult(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onLoginFailed(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                PhoneLoginHelper.mPlCallback?.onFinish()
                if (!PhoneLoginHelper.isHideOneKeyUI) {
                    // 唤起自定短信登录页面
                    PlNoteLoginActivity.launch(activity)
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onFallback("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("PhoneLoginHelper", "onTokenFailed catch Exception：${e.message}")
            if (!PhoneLoginHelper.isHideOneKeyUI) {
                // 唤起自定短信登录页面
                PlNoteLoginActivity.launch(activity)
            }
        }
        // This cleanup runs after every failure, whether parsing succeeded or threw: preGetting is
        // cleared, the login page is quit and the auth listener set to null.
        PhoneLoginManager.preGetting = false
        // 关闭授权一键登录页面
        PhoneLoginManager.authHelper?.quitLoginPage()
        // 销毁OnTokenSuccess接口回调
        PhoneLoginManager.authHelper?.setAuthListener(null)
    }

    override fun onTokenSuccess(s: String) {
        try {
            val tokenRet = TokenRet.fromJson(s)
            Logger.d(
                "PhoneLoginHelper",
                "tokenRet ${tokenRet.msg} ${tokenRet.code}"
            )
            // The two codes are checked independently; "600001" records that the auth page opened,
            // and "600000" stores its token in lastToken and sends it in a SytaRexRequestBean.
            if ("600001" == tokenRet.code) {
                PhoneLoginHelper.mPlCallback?.onAuthPageOpened()
                Logger.info("唤起授权页成功：$s")
                PhoneLoginManager.preGetting = true
            }
            if ("600000" == tokenRet.code) {
                Logger.info("获取token成功")
                PhoneLoginManager.lastToken = tokenRet.token
                val bean = SytaRexRequestBean()
                bean.accessToken = PhoneLoginManager.lastToken
                // With a null mRetrofit, sytaRex is not called, yet the auth listener is still set
                // to null on the next line.
                PhoneLoginHelper.mRetrofit?.create(SytaRexApi::class.java)
                    ?.let { PhoneLoginManager.sytaRex(activity, it, bean) }
                PhoneLoginManager.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            Logger.e("PhoneLoginHelper", "onTokenSuccess catch Exception ${e.message}")
            e.printStackTrace()
            if (!PhoneLoginHelper.isHideOneKeyUI) {
                // 唤起自定短信登录页面
                PlNoteLoginActivity.launch(activity)
            }
        }
    }
}
