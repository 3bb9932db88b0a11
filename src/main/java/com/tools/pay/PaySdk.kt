/*
 * Provides one entry point for payments, login, subscription queries and SDK pages, handing the
 * real work to PlatformRegistry, UserRepository, Request and PayStorage. init (or at least
 * initContext) has to run first, because most methods read the shared context through
 * getContext(). pay picks a platform by the sku's channel and shows a loading indicator. The
 * platform's callback then hides the indicator, updates the user state and reports success or a
 * failure message. User getters read the in-memory userFlow first and fall back to PayStorage
 * while its value is null.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.WeChatPlatform
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The object keeps a Context and a LoadingDialog built from an Activity in static fields, which is
 * what this lint check reports.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    const val PAY_RESULT_SUCCESS = 0

    /**
     * Channel ids arrive as sku.payChannel and are used as keys for PlatformRegistry.getPlatform,
     * isAppInstalled and getPayChannelAppName.
     */
    const val PAY_CHANNEL_WX = 0
    const val PAY_CHANNEL_ALI = 1
    const val PAY_CHANNEL_NONE = -1
    const val PAY_CHANNEL_EASY_PAY = 10
    const val PAY_CHANNEL_HUAWEI = 5
    const val PAY_CHANNEL_HONOR = 7
    const val PAY_CHANNEL_XIAOMI = 8
    const val PAY_CHANNEL_KUAI_QIAN = 15
    const val PAY_CHANNEL_DOU_GONG = 12
    const val PAY_CHANNEL_MOBILE = 14

    /**
     * 单笔商品sku
     */
    const val SKU_TYPE_DISPOSABLE = 1
    /**
     * 订阅sku
     */
    const val SKU_TYPE_SUBSCRIBE = 2
    /**
     * 消耗型sku
     */
    const val SKU_TYPE_CONSUME = 3


    const val SIGN_TYPE_SIGN_ONLY = 0
    const val SIGN_TYPE_PAY = 1

    /**
     * Platforms pass these codes to PayCallback.onFail, and pay turns the first four of them into
     * built-in messages.
     */
    const val PAY_RESULT_USER_CANCEL = -2
    const val PAY_RESULT_ORDER_ERROR = -3
    const val PAY_RESULT_NOT_SIGN = -4
    const val PAY_RESULT_NOT_INSTALL = -10
    const val PAY_RESULT_PARAM_ERROR = -99
    const val PAY_RESULT_OTHER_ERROR = -1

    const val REQUEST_CODE_PURCHASE = 61001
    const val REQUEST_CODE_LOGIN = 61002

    /**
     * 隐私协议页面
     */
    const val PAGE_PRIVACY = "privacy"
    /**
     * 用户协议页面
     */
    const val PAGE_USER_AGREEMENT = "user_agreement"

    /**
     * This is the same state object as UserRepository.userState, so updates made there show up
     * here, and the reverse holds too.
     */
    private val userFlow = UserRepository.userState

    /**
     * Always holds the application context. Reading it before init or initContext throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context

    /**
     * Created lazily by showLoading and set back to null by hideLoading. Only used when the
     * configured uiBridge supplies no loading callbacks.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Stays null until init runs, and getPayConfig then falls back to a default PayConfig().
     */
    private var currentConfig: PayConfig? = null

    internal val payConfig: PayConfig get() = getPayConfig()

    fun init(context: Context, payConfig: PayConfig, initListener: InitListener? = null) {
        // Set first so that the calls below, and any later call through getContext(), already have
        // a context.
        this.context = context.applicationContext
        // Logging is switched on before registration so that the registry log on the next lines
        // follows the config.
        Logger.enable = payConfig.logEnable
        this.currentConfig = payConfig
        PlatformRegistry.register(context)
        Logger.d("register platforms ${PlatformRegistry.platforms}")
        // In other processes UserRepository is not initialised, so initListener is never passed on
        // from there.
        if (ProcessUtils.isMainProcess(context)) {
            UserRepository.init(initListener)
        }
        // Push setup only runs when the config carries a pushConfig.
        payConfig.pushConfig?.let {
            PayPush.init(context, it.appKey, it.messageSecret, it.pushMessageHandler)
        }
    }

    /**
     * Sets only the context. currentConfig is left unchanged, so if init never ran, payConfig
     * gives defaults.
     */
    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * 订阅商品
     */
    fun pay(activity: Activity?,
            sku: Sku,
            customData: Map<String, Any>? = null,
            userName: String? = null,
            paySuccess: ((Sku) -> Unit)? = null,
            payFail: ((Sku, Int, String) -> Unit)? = null) {
        Logger.d("pay $sku")
        val platform = PlatformRegistry.getPlatform(sku.payChannel)
        // With no platform for the channel, the failure is reported before any loading indicator
        // appears.
        if (platform == null) {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(activity, sku, PAY_RESULT_OTHER_ERROR, getContext().getString(R.string.pay_sdk_not_support), payFail)
            return
        }
        // Every path that follows hides this indicator again: onSuccess does it directly and
        // onFail does it through onPayFailed.
        showLoading(activity)
        platform.pay(PayRequest(activity, sku, customData, userName), object : PayCallback {
            override fun onSuccess() {
                Reporter.onEvent("pay_suc")
                // Marks the user as VIP locally before the server confirms. If no user is loaded
                // (value is null), the value stays null.
                val userState = UserRepository.userState
                userState.value = userState.value?.copy(vip = 1)
                hideLoading(activity)
                // 稍后刷新用户信息
                MainScope().launch {
                    delay(1000)
                    queryUser()
                }
                // Called at once, without waiting for the delayed refresh.
                paySuccess?.invoke(sku)
            }

            override fun onFail(code: Int, message: String?) {
                // A platform-supplied message always wins, and the code is only mapped when the
                // message is null. For example, code -10 on a sku with channel 0 gives the
                // not-installed text formatted with the WeChat app name.
                val msg = message ?: when (code) {
                    PAY_RESULT_NOT_INSTALL -> getContext().getString(R.string.pay_sdk_failed_not_install, getPayChannelAppName(sku.payChannel))
                    PAY_RESULT_NOT_SIGN -> getContext().getString(R.string.pay_sdk_failed_to_sign)
                    PAY_RESULT_ORDER_ERROR -> getContext().getString(R.string.pay_sdk_failed_to_pay_no_order)
                    PAY_RESULT_USER_CANCEL -> getContext().getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                    else -> getContext().getString(R.string.pay_sdk_failed_to_pay)
                }
                onPayFailed(activity, sku, code, msg, payFail)
            }
        })
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        // commit() writes synchronously. The in-memory userFlow value is not reset, so isVip,
        // isLogin and getUserId keep reading it while it is non-null.
        PayStorage.preferences.edit().clear().commit()
    }

    fun getUserFlow() = userFlow

    /**
     * 是否为vip用户
     */
    fun isVip(): Boolean {
        // Uses the loaded user's flag and falls back to the stored flag only when no user is in
        // memory.
        return userFlow.value?.isVip ?: PayStorage.isVip
    }

    /**
     * 判断支付应用是否已安装
     */
    fun isAppInstalled(payChannel: Int): Boolean {
        // Only four channels map to a package. PAY_CHANNEL_XIAOMI, for instance, gives "" and so
        // returns false.
        val pkgName = when (payChannel) {
            PAY_CHANNEL_WX -> {
                "com.tencent.mm"
            }
            PAY_CHANNEL_ALI -> {
                "com.eg.android.AlipayGphone"
            }
            PAY_CHANNEL_HUAWEI -> {
                "com.huawei.hwid"
            }
            PAY_CHANNEL_HONOR -> {
                "com.hihonor.id"
            }
            else -> {
                ""
            }
        }
        if (pkgName.isEmpty()) {
            return false
        }
        return DeviceUtils.isPackageInstalled(getContext(), pkgName)
    }

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean {
        // A loaded user with a blank third-platform id counts as logged out, and PayStorage is
        // consulted only when no user is loaded.
        return userFlow.value?.let { !it.paymentThirdPlatformUserId.isNullOrBlank() } ?: PayStorage.isLogin
    }

    /**
     * 登录
     */
    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        val platform = PlatformRegistry.getPlatform(payChannel)
        if (platform == null) {
            Logger.d("not support login, payChannel=$payChannel")
            // Unknown channels report PARAM_ERROR with an empty second argument and the localized
            // "not supported" text.
            listener?.onError(PAY_RESULT_PARAM_ERROR, "", getContext().getString(R.string.pay_sdk_not_support_login))
            return
        }
        platform.login(request, listener)
    }

    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        // Alipay login needs an Activity, while WeChat login below passes only the app id as data.
        login(LoginRequest(activity), PAY_CHANNEL_ALI, listener)
    }

    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        login(LoginRequest(data = wxAppId), PAY_CHANNEL_WX, listener)
    }

    /**
     * 登出
     */
    suspend fun logout(): Boolean {
        return UserRepository.logout()
    }

    /**
     * 注销
     */
    suspend fun unregister(): Boolean {
        return UserRepository.invalidUser()
    }

    /**
     * 登录成功回调
     */
    fun onLoginSuccess() {
        // Only clears the first-open flag and touches no user state.
        PayStorage.isFirstOpen = false
    }

    /**
     * Generic in the item type, so the same path serves any payable item. A given callback takes
     * precedence over the dialog. With neither a callback nor an activity, the failure is only
     * logged.
     */
    fun <T> onPayFailed(activity: Activity?, item: T, code: Int, message: String, callback: ((T, Int, String) -> Unit)? = null) {
        Logger.d("pay onPayFailed $code $message")
        hideLoading(activity)
        if (callback != null) {
            callback.invoke(item, code, message)
        } else if (activity != null) {
            AlertDialogBuilder(activity).setMessage(message).setPositiveButton(activity.getString(R.string.ok), null).show()
        }
    }


    /**
     * 打开订阅信息页面
     */
    fun openSubscribeInfoPage(context: Context, payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI)) {
        val intent = Intent(context, SubInfoActivity::class.java)
        // The channel list and the flag that hides the manage card are passed as the extras
        // "channels" and "showManageCard".
        intent.putExtra("channels", payChannels)
        intent.putExtra("showManageCard", false)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    /**
     * 打开订阅记录页面
     */
    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.show(context)
    }

    /**
     * 获取用户id
     */
    fun getUserId(): String? {
        return userFlow.value?.id ?: PayStorage.userId
    }


    /**
     * 获取支付用户id
     */
    fun getPaymentUserId(): String {
        // Falls back to the device token when no user id exists in memory or storage.
        return getUserId() ?: getDeviceToken()
    }

    /**
     * 返回当前设备的token
     */
    fun getDeviceToken(): String {
        return UserRepository.deviceToken
    }

    /**
     * 查询所有商品
     */
    suspend fun querySkus(page: String? = null, getDefaultPage: Boolean? = null,
                          needQueryThirdSku: Boolean = false): List<Sku>? {
        return UserRepository.querySkuList(page, getDefaultPage, needQueryThirdSku)
    }

    /**
     * 查询订阅信息
     */
    suspend fun querySubscribeInfo(payChannel: Int? = null): SubscribeInfo? {
        return Request.getSubscribeInfo(payChannel)
    }

    /**
     * 查询用户信息
     */
    suspend fun queryUser(): User? {
        return UserRepository.queryUser()
    }

    /**
     * 查询包相关的设置项
     */
    suspend fun queryPkgConfig(): PkgConfig? {
        return Request.queryPkgConfig()
    }

    /**
     * 查询特权功能计划
     */
    @Deprecated("use queryFunctionalPlanGroup instead")
    suspend fun queryFunctionalPlan(): FunctionalPlan? {
        return Request.queryFunctionalPlan()
    }

    /**
     * 查询特权功能组合计划
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? {
        return Request.queryFunctionalPlanGroup()
    }

    /**
     * 取消订阅
     * @param payChannel 支付渠道
     */
    suspend fun cancelSubscribe(payChannel: Int = PAY_CHANNEL_ALI): BaseResponse<Boolean>? = Request.unsignAccount(payChannel)

    suspend fun cancelSubscribeBySubId(subId: Long): BaseResponse<Boolean>? = Request.cancelSubscribeBySubId(subId)

    /**
     * 查询支付订单状态
     */
    suspend fun queryPayOrderStatus(payOrderId: String?): PayOrderStatus? {
        return Request.getPayOrderStatus(payOrderId)
    }

    /**
     * 查询订阅状态列表
     */
    suspend fun querySubscribeStatus(): List<SubscribeStatus>? {
        return Request.querySubscribeStatus()
    }

    /**
     * 是否存在有效的订阅
     */
    suspend fun isOnSubscribe(): Boolean {
        // A null or empty status list gives false, and any single signed entry gives true.
        return querySubscribeStatus()?.any {
            it.isSign
        } == true
    }

    /**
     * 查询订阅记录
     */
    suspend fun querySubscribeRecord(): List<SubscribeRecord>? {
        return Request.queryExchangeRecord()
    }

    /**
     * 设置业务相关userId
     */
    fun setBusinessUserId(id: String?) {
        // Sets the id both for the request interceptor in memory and in storage.
        ParamsInterceptor.businessUserId = id
        PayStorage.businessUserId = id
    }

    /**
     * 创建商品支付订单
     */
    suspend fun createSkuPayOrder(skuId: String?,
                                  customData: Map<String, Any>? = null,
                                  userName: String? = null): CommonPayReq? {
        return Request.createSkuPayOrder(skuId, customData, userName)
    }

    /**
     * 保存商品的自定义数据
     */
    fun setCustomData(productId: String?, customData: Map<String, Any>?) {
        PayStorage.setCustomValue(productId, customData)
    }

    fun getCustomData(productId: String?): Map<String, Any> {
        // Reads the "k_custom_<productId>" preference with "" as the default. A null productId
        // gives the key "k_custom_null". A parse result of null becomes an empty map.
        return PayStorage.preferences.getString("k_custom_$productId", "").fromJson<Map<String, Any>>() ?: emptyMap()
    }

    fun getContext(): Context = context

    /**
     * 添加vip天数
     */
    suspend fun addVipDay(name: String?, pwd: String?): Boolean = Request.vipAudit(name, pwd)

    /**
     * 清除vip
     */
    suspend fun clearVip(): Boolean  {
        // True only when the response and its message are present and the message reports success.
        return Request.clearVip()?.message?.isSuccess() == true
    }

    /**
     * By default the option is 3, which both unsubscribes and refunds.
     */
    suspend fun refund(payOrderId: String?, channel: Int, refundOptions: Int = REFUND_OPTION_UNSUBSCRIBE_REFUND_BOTH): BaseResponse<Any>? {
        return Request.refund(payOrderId, channel, refundOptions)
    }

    const val REFUND_OPTION_UNSUBSCRIBE_ONLY = 1

    const val REFUND_OPTION_REFUND_ONLY = 2

    const val REFUND_OPTION_UNSUBSCRIBE_REFUND_BOTH = 3



    /**
     * Returns "" for channels without a name, such as PAY_CHANNEL_MOBILE or PAY_CHANNEL_NONE.
     */
    fun getPayChannelAppName(payChannel: Int): String {
        return when (payChannel) {
            PAY_CHANNEL_WX -> return getContext().getString(R.string.pay_sdk_wx_app)
            PAY_CHANNEL_ALI -> return getContext().getString(R.string.pay_sdk_alipay_app)
            PAY_CHANNEL_EASY_PAY -> return getContext().getString(R.string.pay_sdk_easy_pay)
            PAY_CHANNEL_HUAWEI -> return getContext().getString(R.string.pay_sdk_huawei_pay)
            PAY_CHANNEL_HONOR -> return getContext().getString(R.string.pay_sdk_honor_pay)
            PAY_CHANNEL_XIAOMI -> return getContext().getString(R.string.pay_sdk_xiaomi_pay)
            PAY_CHANNEL_DOU_GONG -> return getContext().getString(R.string.pay_sdk_dou_gong_pay)
            PAY_CHANNEL_KUAI_QIAN -> return getContext().getString(R.string.pay_sdk_kuai_qian_pay)
            else -> ""
        }
    }

    fun openSubscribeInfoPage(activity: Activity) {
        // Supported vendor channels come first, then Alipay and WeChat. A device that supports
        // only Huawei pay gets [5, 1, 0].
        val list = mutableListOf<Int>()
        if (PayUtils.isSupportHuaweiPay()) {
            list.add(PAY_CHANNEL_HUAWEI)
        }
        if (PayUtils.isSupportHonorPay()) {
            list.add(PAY_CHANNEL_HONOR)
        }
        if (PayUtils.isSupportXiaomiPay()) {
            list.add(PAY_CHANNEL_XIAOMI)
        }
        list.add(PAY_CHANNEL_ALI)
        list.add(PAY_CHANNEL_WX)
        openSubscribeInfoPage(activity, list.toIntArray())
    }

    fun getPayConfig(): PayConfig {
        return currentConfig ?: PayConfig()
    }

    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        // The listener is stored statically before the request is sent so that the response can
        // find it. A second call replaces an earlier listener that is still pending.
        WeChatPlatform.authCallback = listener
        WeChatPlatform.sendAuthRequest(wxAppId)
    }

    fun getAlipayAuthCode(activity: Activity, listener: AuthCodeListener?) {
        AlipayAuth.login(LoginRequest(activity), listener)
    }

    /**
     * 打开支付宝设置页面
     */
    fun openAlipaySettingPage() {
        // Any Throwable is swallowed, for example when no app handles the alipays scheme, so the
        // call simply does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            // The start uses the application context from getContext(), so a new task flag is
            // required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            getContext().startActivity(intent)
        } catch (e: Throwable) {
        }
    }

    internal fun showLoading(activity: Activity?) {
        // With no activity, no indicator is shown. hideLoading returns early in the same case, so
        // the two stay paired.
        if (activity == null) {
            return
        }
        // A configured uiBridge callback replaces the built-in dialog entirely.
        val showLoading = currentConfig?.uiBridge?.showLoading
        if (showLoading != null) {
            currentConfig?.uiBridge?.showLoading?.invoke(activity)
        } else {
            // Reuses an existing dialog, so repeated calls do not stack several dialogs.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        }
    }

    internal fun hideLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        val hideLoading = currentConfig?.uiBridge?.hideLoading
        if (hideLoading != null) {
            currentConfig?.uiBridge?.hideLoading?.invoke(activity)
        } else {
            // The reference is dropped after dismissing, so the next showLoading builds a dialog
            // for whichever activity it receives.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
