/*
 * Runs WeChat payment, contract signing and login through the WeChat open SDK from one shared
 * singleton. pay asks the backend for an order, then either sends a PayReq, whose result comes
 * back through onResp, or starts a sign flow in a mini program or business webview. For a sign
 * flow it installs a lifecycle hook; when the user comes back, the hook removes itself and polls
 * the order status. login sends an auth request whose answer is also routed by onResp. Callbacks,
 * the order id and the IWXAPI are held on the object, so a new flow overwrites the state of the
 * one before it.
 */
package com.tools.pay.platform

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleEventObserver
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.ActivityLifecycleHook
import com.tools.pay.AfterSignCoroutine
import com.tools.pay.AuthCodeListener
import com.tools.pay.LoginListener
import com.tools.pay.PayCallback2
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.Reporter
import com.tools.pay.UserRepository
import com.tools.pay.isActive
import com.tools.pay.payLogin
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 微信支付，登录平台
 */
object WeChatPlatform : IPlatform {

    /**
     * Created lazily by pay or sendAuthRequest with the first appId seen; later calls reuse it
     * even if they pass a different appId.
     */
    internal var api: IWXAPI? = null
    /**
     * Cleared by onResp after a PayResp, by the empty-sign branch and by reset.
     */
    internal var callback: PayCallback? = null
    internal var authCallback: PayCallback2? = null

    /**
     * Passed to each ActivityLifecycleHook; matches by class name either the WeChat entry
     * activity, which it finishes, or the activity that started the sign flow.
     */
    private val activityResumeListener = { activity: Activity ->
        var shouldIntercept = false
        if (activity.javaClass.name == RealWXEntryActivity::class.java.name) {
            shouldIntercept = true
            Logger.d("WXEntryActivity resumed, finish WXEntryActivity. start loopForSignResult")
            activity.finish()
        }
        if (activity.javaClass.name == callerActivityName) {
            shouldIntercept = true
            Logger.d("callerActivity resumed, start loopForSignResult")
        }
        if (shouldIntercept) {
            // Unhooking first means only the first matching activity starts a poll; if the entry
            // activity matches, the caller resuming next is no longer seen.
            unregisterActivityCallbacks()
            if (payOrderId != null) {
                // loopForSignResult suspends, so it runs in a fresh main scope that reads
                // payOrderId again when it starts.
                MainScope().launch {
                    payOrderId?.let { loopForSignResult(it) }
                }
            } else {
                Logger.d("pendingPayOrderId is null, ignore")
                // There is no order to poll, so the flow fails with -1 and its state is dropped.
                callback?.onFail(-1)
                reset()
            }
        }
    }

    internal var payOrderId: String? = null
    /**
     * Remembered so the resume listener can tell when the user is back in the activity that
     * started signing.
     */
    private var callerActivityName: String? = null
    /**
     * Weak, so a pending sign flow does not keep the caller activity alive; it is only used to
     * show the loading indicator.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var lifecycleCallbacks: ActivityLifecycleHook? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    /**
     * Channel 0, the same index passed to getPayChannelAppName for the not-installed message.
     */
    override val payChannel: Int
        get() = 0

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Data that is not a String becomes an empty appId, which sendAuthRequest rejects with
        // -99.
        val appId = request.data as? String ?: ""
        authCallback = listener
        sendAuthRequest(appId)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val scope = UserRepository.getActivityScope(request.activity)
        scope.launch(block = {
            val order = Request.createSkuPayOrder(
                request.sku.id,
                request.customData,
                request.userName ?: UserRepository.userState.value?.nickName
                    ?: UserRepository.userState.value?.bizId
            )
            val appId = order?.appId
            if (order == null || appId.isNullOrEmpty()) {
                // -3 covers both a failed order request and an order with no appId.
                callback.onFail(-3)
                return@launch
            }
            if (api == null) {
                api = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                api?.registerApp(appId)
            }
            if (api?.isWXAppInstalled != true) {
                // -10 is the same code the login path reports when WeChat is missing.
                callback.onFail(-10)
                return@launch
            }
            WeChatPlatform.callback = callback
            if (order.isOnlySign) {
                val activity = request.activity
                // Must be set before WeChat opens, because the resume listener polls this id.
                payOrderId = order.payOrderId
                val miniprogramUsername = order.miniprogramUsername
                // The mini program route needs both a username and a path; otherwise the order's
                // sign string is used for the webview route.
                if (!miniprogramUsername.isNullOrEmpty() && !order.miniprogramPath.isNullOrEmpty()) {
                    Logger.d("start sign by WXLaunchMiniProgram")
                    // Hooked before sendReq so that the return from WeChat is always observed.
                    registerActivityCallbacks(activity)
                    api?.sendReq(WXLaunchMiniProgram.Req().apply {
                        userName = order.miniprogramUsername
                        path = order.miniprogramPath
                        miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    })
                } else {
                    val sign = order.sign
                    if (sign.isNullOrEmpty()) {
                        Logger.d("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
                        WeChatPlatform.callback?.onFail(-99)
                        WeChatPlatform.callback = null
                    } else {
                        Logger.d("start sign by WXOpenBusinessWebview")
                        registerActivityCallbacks(activity)
                        val req = WXOpenBusinessWebview.Req().apply {
                            businessType = 12
                            queryInfo = HashMap<String, String>().apply {
                                put("pre_entrustweb_id", order.sign.toString())
                            }
                        }
                        api?.sendReq(req)
                    }
                }
            } else {
                // A plain payment copies the backend's prepay fields unchanged; the result arrives
                // in onResp as a PayResp.
                val req = PayReq().apply {
                    this.appId = order.appId
                    partnerId = order.partnerId
                    prepayId = order.prepayId
                    packageValue = order.packageValue
                    nonceStr = order.nonceStr
                    timeStamp = order.timeStamp
                    sign = order.sign
                }
                api?.sendReq(req)
            }
        })
    }

    internal fun sendAuthRequest(appId: String) {
        // Each failure path reports and then clears authCallback, so a listener hears about one
        // request at most once.
        if (appId.isEmpty()) {
            Logger.d("微信appId不能为空")
            authCallback?.onError(
                -99,
                "",
                PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail)
            )
            authCallback = null
            return
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
            api?.registerApp(appId)
        }
        if (api?.isWXAppInstalled == true) {
            // onStart fires only when a request is actually sent to WeChat.
            authCallback?.onStart()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // onResp accepts an auth code only when this state comes back unchanged.
            req.state = "pay_auth"
            api?.sendReq(req)
        } else {
            authCallback?.onError(
                -10,
                "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getPayChannelAppName(0)
                )
            )
            authCallback = null
        }
    }

    /**
     * Results that WeChat hands to the entry activity: a payment goes to the pay callback, an auth
     * code to the auth listener (a LoginListener then signs in to the pay backend). Sign flows are
     * picked up by the resume listener instead.
     */
    internal fun onResp(resp: BaseResp) {
        Logger.d("wechat resp ${resp.type} ${resp.errCode}")
        if (resp is PayResp) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> callback?.onSuccess()
                // Cancel and any other error code map to the SDK's two failure constants.
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onFail(PaySdk.PAY_RESULT_USER_CANCEL)
                else -> callback?.onFail(PaySdk.PAY_RESULT_OTHER_ERROR)
            }
            callback = null
        } else if (resp is SendAuth.Resp) {
            val listener = authCallback
            val code = resp.code
            // A code is used only when the error code is ERR_OK, the state matches and the code is
            // non-empty; anything else goes to onError with WeChat's own error code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state == "pay_auth" && !code.isNullOrEmpty()) {
                // An AuthCodeListener gets the raw code; any other listener stays set while
                // payLogin uses the code.
                if (listener is AuthCodeListener) {
                    authCallback = null
                    listener.onSuccess(code)
                } else {
                    MainScope().launch { payLogin(code) }
                }
            } else {
                authCallback = null
                listener?.onError(resp.errCode, "", resp.errStr.orEmpty())
            }
        }
    }

    private fun registerActivityCallbacks(activity: Activity?) {
        // With a null activity, the caller name and reference from an earlier flow stay in place.
        if (activity != null) {
            callerActivityName = activity.javaClass.name
            activityRef = WeakReference(activity)
        }
        // Removes any previous hook so that two hooks never both start a poll.
        unregisterActivityCallbacks()
        lifecycleCallbacks = ActivityLifecycleHook(activityResumeListener)
        // The cast requires PaySdk.context to be the Application; any other context throws
        // ClassCastException.
        val app = PaySdk.context as Application
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    internal fun unregisterActivityCallbacks() {
        lifecycleCallbacks?.let {
            val app = PaySdk.context as Application
            app.unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    private fun reset() {
        lifecycleObserver = null
        activityRef = null
        callback = null
    }

    /**
     * Polls the order status up to four times, one second apart, until the sign succeeds.
     */
    internal suspend fun loopForSignResult(orderId: String) {
        val activity = activityRef?.get()
        // The loading dialog is shown only while the caller activity still exists and is active.
        if (activity != null && activity.isActive()) {
            PaySdk.showLoading(activity)
        }
        var signSuccess = false
        Logger.d("start check sign result")
        // Each of the four checks waits one second first, so a failure is reported after about
        // four seconds plus request time; a success seen at i = 2 ends after about three.
        for (i in 0 until 4) {
            delay(1000)
            Logger.d("loop check sign result, retry count $i")
            val status = Request.getPayOrderStatus(orderId)
            // A null status counts as not signed and the next check goes ahead.
            if (status?.isSignSuccess == true) {
                signSuccess = true
                break
            }
        }
        Logger.d("loop finish, signResult = $signSuccess")
        PaySdk.hideLoading(activity)
        if (signSuccess) {
            Reporter.onEvent("pay_wx_sign_suc")
            callback?.onSuccess()
        } else {
            Reporter.onEvent("pay_wx_sign_fail")
            // -4 means none of the four checks saw a successful sign.
            callback?.onFail(-4)
        }
        // AfterSignCoroutine runs only when no pay callback is set at this point.
        if (callback == null) {
            MainScope().launch(block = AfterSignCoroutine())
        }
    }
}
