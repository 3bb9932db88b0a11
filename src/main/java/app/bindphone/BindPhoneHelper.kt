/*
 * Starts the phone login flow through PhoneLoginHelper and ties its callbacks to analytics events
 * and toasts. loginWithOneKey is the one entry point: it records the flag pair, works out
 * bottom-button visibility from the pair and the device maker, registers the callback, and then
 * starts the flow. showBindPhoneLogin and bindPhone wrap it with a forced-binding callback that
 * reports UI events through SubscriptionHelper.paymentCallback and PayTracker. loginWithCallback
 * and startLogin pass the caller's callback with both flags off. The remaining functions read or
 * end login state held by PaySdk, UserStore and PhoneLoginManager.
 */
package app.bindphone

import android.app.Activity
import android.os.Build
import app.pay.PayTracker
import app.pay.sku.SubscriptionHelper
import app.pay.user.UserStore
import com.base.subscribe.UserManager
import com.common.pay.R
import app.phonelogin.PhoneLoginManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.utils.ToastUtils
import java.util.Locale

object BindPhoneHelper {
    /**
     * Holds the last flag pair passed to loginWithOneKey and is written only there; it is (false,
     * false) until the first login starts.
     */
    var bindLoginFlags: Pair<Boolean, Boolean> = Pair(first = false, second = false)

    /**
     * 发起手机号登录请求
     * @param activity 上下文
     * @param loginCallback 登录结果回调
     * @param isBindLoginAndAutoDismiss 控制参数：1控制强制绑定，2控制是否自动隐藏（first=强制绑定 second=自动隐藏）
     */
    fun loginWithOneKey(activity: Activity, loginCallback: LoginCallbackAdapter, isBindLoginAndAutoDismiss: Pair<Boolean, Boolean>) {
        // 存储控制参数
        bindLoginFlags = isBindLoginAndAutoDismiss

        // 底部按钮显示参数：仅在非强制绑定且为华为机型时显示
        val isHuawei = "huawei" == Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Both slots get the same value: a forced bind gives (false, false) on any device, while a
        // non-forced login on a device whose maker reads "huawei" in any letter case gives (true,
        // true).
        val animationParams = !isBindLoginAndAutoDismiss.first && isHuawei
        val animationParams1 = !isBindLoginAndAutoDismiss.first && isHuawei

        // 设置底部按钮显示与登录回调
        PhoneLoginHelper.setBottomBtnShow(Pair(animationParams,animationParams1))
        // Visibility and callback are handed over before startSytaRex runs, so the flow starts
        // with both already set.
        PhoneLoginHelper.setLoginCallBack(loginCallback)
        PhoneLoginHelper.startSytaRex(activity)
    }

    /**
     * This path always forces binding. isAutoJump only fills the auto-dismiss slot.
     */
    fun showBindPhoneLogin(
        activity: Activity,
        isAutoJump: Boolean,
        loginSuccessCallback: (() -> Unit) -> Unit
    ) {
        // Forced binding is fixed as the first flag below; each event sent through paymentCallback
        // is skipped while that callback is null.
        loginWithOneKey(activity, object : LoginCallbackAdapter() {
            override fun onLoginSuccess(type: String) {
                val params = mapOf("login_type" to type, "source" to "bind_phone_dialog")
                SubscriptionHelper.paymentCallback?.invoke("login_ss", params, 0)
                PaySdk.onLoginSuccess()

                // The post-login report is not sent here but handed to the caller, so it runs only
                // when loginSuccessCallback invokes it; isVip is read at that moment, not at login
                // time, and the trailing Unit gives the lambda the type () -> Unit.
                val action = {
                    // 上报登录成功后行为
                    val isVip = UserManager.isVip()
                    SubscriptionHelper.paymentCallback?.invoke(
                        "dev_pay_login_success_behavior",
                        linkedMapOf(
                            "login_type" to type,
                            "isVip" to isVip.toString(),
                        ),
                        3
                    )
                    Unit
                }
                loginSuccessCallback.invoke(action)

                // The success toast appears only after loginSuccessCallback has returned.
                ToastUtils.showToast(R.string.l_s)
            }

            override fun onSytaRexClick() {
                val params = mapOf("btn_name" to "one_key_login_btn_click")
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", params, 0)

                // 上报点击一键登录按钮的行为
                val insertParams = linkedMapOf("loginType" to "one_key_login")
                // Each click is reported twice: once under login_btn_click with 0 and once as a
                // behavior event with 3.
                SubscriptionHelper.paymentCallback?.invoke("dev_pay_login_dialog_login_click_behavior", insertParams, 3)
            }

            override fun onSmsLoginClick() {
                val params = mapOf("btn_name" to "code_login_click")
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", params, 0)

                // 上报点击短信登录按钮的行为
                val insertParams = linkedMapOf("loginType" to "sms_login")
                SubscriptionHelper.paymentCallback?.invoke("dev_pay_login_dialog_login_click_behavior", insertParams, 3)
            }

            override fun onGetAuthCodeClick() {
                val params = mapOf("btn_name" to "get_auth_code_btn_click")
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", params, 0)
            }

            override fun onRetryAuthClick() {
                val params = mapOf("btn_name" to "retry_auth_btn_click")
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", params, 0)
            }

            override fun onLoginError(type: String, code: String, reason: String, msg: String) {
                super.onLoginError(type, code, reason, msg)
                // The reason joins code and reason with an underscore, e.g. code "401" and reason
                // "H4002" give "401_H4002"; the same key picks the toast below.
                val params = mapOf("login_type" to type, "source" to "bind_phone_dialog", "reason" to "${code}_${reason}")
                SubscriptionHelper.paymentCallback?.invoke("login_fail", params, 0)

                // 上报登录失败行为
                val insertParams = linkedMapOf("login_type" to type, "reason" to ("${code}_${reason}"))
                SubscriptionHelper.paymentCallback?.invoke("dev_pay_login_fail_behavior", insertParams, 3)
                // One-key failures get one fixed toast whatever the code; other types choose by
                // the combined key and fall back to a generic toast.
                when (type) {
                    "one_key_login" -> {
                        // 一键登录失败提示
                        ToastUtils.showToast(R.string.o_k_l_f_s_t_s_l)
                    }
                    else -> {
                        // 根据错误码细化登录失败提示
                        when ("${code}_${reason}") {
                            "401_H4002" -> ToastUtils.showToast(R.string.v_c_e)
                            "-1_net_err" -> ToastUtils.showToast(R.string.l_p_f) // 网络问题

                            "300_H3017" -> ToastUtils.showToast(R.string.pay_str_bind_vip_fail_exist_vip)

                            else -> ToastUtils.showToast(R.string.l_f) // 其他未知错误
                        }
                    }
                }
            }

            override fun onOneKeyPageShown() {
                val params = mapOf("page" to "one_key_show", "source" to "bind_phone_dialog")
                SubscriptionHelper.paymentCallback?.invoke("login_page_show", params, 0)

                PayTracker.reportLoginDialogShow("one_key_show")
            }

            override fun onPageSwitched(type: String) {
                // Only the "dire_open" switch is reported; other types are ignored.
                if (type == "dire_open") {
                    val params = mapOf("page" to "code_login_show", "source" to "bind_phone_dialog")
                    SubscriptionHelper.paymentCallback?.invoke("login_page_show", params, 0)

                    PayTracker.reportLoginDialogShow("code_login_show")
                }
            }
        }, Pair(true, isAutoJump))
    }

    /** Binds a phone to the current user: the forced login, without auto dismiss. */
    fun bindPhone(activity: Activity, loginSuccessCallback: (() -> Unit) -> Unit) =
        showBindPhoneLogin(activity, false, loginSuccessCallback)


    /**
     * A non-forced login with no auto dismiss, so the bottom buttons appear on Huawei devices; any
     * reporting is up to loginCallback.
     */
    fun loginWithCallback(activity: Activity, loginCallback: LoginCallbackAdapter) {
        loginWithOneKey(activity,loginCallback, Pair(false, false))
    }

    fun startLogin(activity: Activity, loginCallback: LoginCallbackAdapter) = loginWithCallback(activity, loginCallback)

    /** Whether the pay SDK's user has a phone bound. */
    fun isPhoneBound(): Boolean = !PaySdk.getUserFlow().value?.phoneNum.isNullOrBlank()

    /** Logs the pay user out, then has the carrier's number fetched again for the next login. */
    suspend fun logoutAndAccelerateLogin(): Boolean {
        val success = PaySdk.logout()
        // A failed logout leaves the phone-login state unchanged and returns false.
        if (success) {
            PhoneLoginManager.isLogined = false
            PhoneLoginManager.accelerateSytaRex(true)
        }
        return success
    }

    fun isPaymentLoggedIn(): Boolean {
        val user: User? = UserStore.getUser()
        val pUserId: String? = user?.getPaymentThirdPlatformUserId()
        // 有第三方支付用户 ID 时以其是否非空为准，否则使用 PaySdk 的登录状态
        return if (pUserId == null) {
            PaySdk.isLogin()
        } else {
            pUserId.isNotEmpty()
        }
    }
}
