/*
 * Runs a multi-product subscription page on top of SubBaseMultiFragment: the overrides set the
 * page key, local data use, pay channel, product adapter and dialogs, while the private code
 * builds the clickable agreement and renewal text and drives login and payment analytics. Protocol
 * text is rebuilt by updateProtocolText from the currently selected product, both after a
 * successful fetch and on every product change. Login success loads the user on the IO dispatcher
 * and then starts LoginPayCheckTask. The shared state is binding, which is set only between
 * onCreateView and onDestroyView, and source, which goes into most tracking payloads and keeps
 * "unknown" until onViewCreated copies it from a SubMultiProductsActivity host.
 */
package com.common.pay.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.bean.PaySuccessWithoutLoginEvent
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User

import adapter.SubProductAdapter
import app.pay.adapter.VipFeatureAdapter
import app.pay.sku.VipFeatureData
import databinding.FragmentSubMultiProductsLayoutBinding
import retain.PaySuccessDialog
import retain.RetainPlanDialog.RenewalProtocolDialog
import app.pay.handlers.BackPressedCallback
import app.pay.handlers.DispatchClickListener
import app.pay.handlers.LoginPayCheckTask
import app.pay.handlers.ViewInitTask
import app.pay.sku.SubscriptionHelper
import image.GlideOptions
import app.bindphone.BindPhoneHelper
import app.bindphone.LoginCallbackAdapter
import app.pay.PayTracker
import ui.anim.ColorClickableSpan
import ui.anim.ShakeAnimationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import java.math.BigDecimal

/**
 * 多商品订阅页面
 */
class SubMultiProductsFragment : SubBaseMultiFragment() {

    /**
     * Nullable so that callbacks arriving after onDestroyView find null and return early instead
     * of touching a dead view hierarchy.
     */
    private var binding: FragmentSubMultiProductsLayoutBinding? = null

    /**
     * Tracking label for login and pay events; it is overwritten only when the host activity is
     * SubMultiProductsActivity.
     */
    var source = "unknown"

    // ================= 生命周期 =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so any value the base class put in closeDownTime during
        // onCreate is replaced with 0.
        closeDownTime = 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSubMultiProductsLayoutBinding.inflate(inflater, container, false)
        // The assertion cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes every later updateProtocolText call return early, and
        // cancelShake stops any shake that ShakeAnimationHelper is still running.
        binding = null
        ShakeAnimationHelper.cancelShake()
    }

    /**
     * This page key is also what onViewCreated passes to SkuDataHolder.isLocalMultiHadData when
     * deciding whether to show loading.
     */
    override fun onBindPage(): String = "page1"
    override fun isUseLocalData(): Boolean = true

    override fun payChanelConfig(): PayChanelConfig? {
        // The single channel 1 here matches getPayChannel below, so the two values should be
        // changed together.
        return PayChanelConfig(listOf(1))
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog? {
        return RenewalProtocolDialog()
    }

    // ================= 数据逻辑 =================

    override fun getDefaultProducts(): List<Sku> = SubscriptionHelper.defaultSkus()

    /**
     * Both fetch outcomes hide the loading shown in onViewCreated, but only success rebuilds the
     * protocol text, because that needs a selected product.
     */
    override fun onFetchDataSuccess() {
        hideLoading()
        updateProtocolText()
    }

    override fun onFetchDataFailed() {
        hideLoading()
    }

    // ================= 辅助方法 =================

    override fun createSubAdapter(): SubBaseProductAdapter {
        return SubProductAdapter()
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return PaySuccessDialog()
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // Returning null means no retain dialog is offered on exit.
        return null
    }

    override fun getPayChannel(): Int {
        return 1
    }

    override fun isRemoveCountdownProduct(): Boolean {
        return false
    }

    /**
     * The loading indicator belongs to the host activity, so nothing happens when the host is
     * another activity or the fragment is detached, where activity is null.
     */
    private fun showLoading() {
        if (activity is SubMultiProductsActivity) {
            (activity as SubMultiProductsActivity).showLoading()
        }
    }

    private fun hideLoading() {
        if (activity is SubMultiProductsActivity) {
            (activity as SubMultiProductsActivity).hideLoading()
        }
    }

    /**
     * Produces one of two texts: a centred one-line service agreement for one-off products, or a
     * start-aligned text with both agreements plus a price and renewal hint for subscriptions. It
     * leaves the old text in place if the view, tvProtocol or a selected product is missing.
     */
    private fun updateProtocolText() {
        val bindingLocal = binding ?: return
        val tvProtocol = bindingLocal.tvProtocol ?: return
        val skuProduct = getCurSelectedProduct() ?: return

        val userProtocolText = getString(R.string.pay_string_app_protocol_vip_service)
        val renewalText = getString(R.string.pay_string_app_protocol_renewal)

        if (!skuProduct.isSubProduct()) {
            // 非订阅商品只展示会员服务协议
            tvProtocol.setGravity(Gravity.CENTER_HORIZONTAL)
            // The format string has to contain userProtocolText, because indexOf finds its first
            // occurrence and that index is where the clickable span starts.
            val onceStr = getString(R.string.pay_str_bottom_protocol_once, userProtocolText)
            val onceProtocolStr = SpannableString(onceStr)
            val serviceStart = onceStr.indexOf(userProtocolText)
            val colorOnce = ContextCompat.getColor(tvProtocol.context, com.callaren.phonelogin.R.color.color_999999)
            onceProtocolStr.setSpan(OnceProtocolClickSpan(colorOnce), serviceStart, serviceStart + userProtocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvProtocol.text = onceProtocolStr
            tvProtocol.setHighlightColor(ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate))
            // LinkMovementMethod lets the clickable span receive taps, and the colorTranslate
            // highlight sets the colour drawn while a link is pressed.
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
            return
        }

        tvProtocol.setGravity(Gravity.START)

        val showPrice = skuProduct.sku.subscribePrice.toString()
        // The price is turned into whole units by dividing by 100, for example 1990 becomes "19.9"
        // and 3000 becomes "30". Division by 100 always terminates, so divide without a
        // MathContext does not throw here.
        val showPriceYuan = if (showPrice.isEmpty()) "" else BigDecimal.valueOf(showPrice.toLong()).divide(BigDecimal(100)).toPlainString()
        val renewalPeriodString = skuProduct.getRenewalPeriod()

        val sku = skuProduct.sku

        // --- 动态判断是否应该显示试用文案 ---
        val shouldDisplayTrial = run {
            // 1. 检查 external
            val externalString = sku.external
            // The result is 1 or 0 when the JSON parses, with 0 when the key is absent because of
            // optInt. It is null when external is empty or the JSON is malformed, so only an
            // explicit 1 can enable the trial wording.
            val isDisplayTrialDaysFromExternal = if (!externalString.isNullOrEmpty()) {
                try {
                    val jsonObject = JSONObject(externalString)
                    jsonObject.optInt("isDisplayTrialDays", 0)
                } catch (_: Exception) {
                    null // 解析失败，视为无效状态
                }
            } else {
                null // external为空或null，视为无效状态
            }

            // 只有 external 中 isDisplayTrialDays 为 1 时才继续后续条件判断，
            // 为 0、null 或解析失败时不显示。
            if (isDisplayTrialDaysFromExternal == 1) {
                // 2. 判断是否是订阅商品
                val isSubscription = SubscriptionHelper.isSubscription(sku)
                // Each check below exits the run block with false, so every condition has to pass
                // before the mapping test decides the result.
                if (!isSubscription) return@run false

                // 3. 判断是否处于试用状态 (onTrial字段)
                val onTrial = sku.onTrial
                if (onTrial != 1) return@run false

                // 4. 展示价需低于订阅价
                val showPrice = sku.showPrice
                val subscribePrice = sku.subscribePrice
                // This showPrice is the numeric sku field and shadows the string above. For
                // example, 100 against 1990 continues, but equal prices hide the trial wording.
                if (showPrice >= subscribePrice) return@run false

                // 5. 判断商品的试用天数是否与对应业务类型的默认天数匹配
                //    customBusinessType 到默认试用天数的映射
                val defaultCycleTrialDays =
                    mapOf(1 to 90, 2 to 30, 5 to 7)

                val customBusinessType = sku.customBusinessType // 当前SKU的业务类型
                // Worked cases for the mapping test: type 2 with 30 days matches its default, so
                // the trial text is hidden. Type 2 with 14 days is shown. Type 3 is not in the
                // map, so it is shown whatever its day count.
                val sku_daysNum = sku.trialDays // 当前SKU的试用天数

                // 获取该customBusinessType对应的默认试用天数（如果存在）
                val expectedDaysForType = defaultCycleTrialDays[customBusinessType]

                // 只有当expectedDaysForType存在，且当前sku_daysNum与该类型的默认试用天数一致时，
                // 才认为是默认的试用设置。
                val isNormalCycleTrialPeriodMatch = expectedDaysForType != null && expectedDaysForType == sku_daysNum

                // 默认试用天数匹配时不显示；否则（天数不匹配或找不到对应类型）显示。
                !isNormalCycleTrialPeriodMatch
            } else {
                false // external中isDisplayTrialDays为0, null或解析失败，不显示
            }
        }

        // The trial format takes the trial days, the price in whole units and the renewal period;
        // the plain format takes only the price and the period.
        val replaceString = if(shouldDisplayTrial) {
            getString(
                R.string.pay_string_renewal_with_trial_hint,
                skuProduct.sku.trialDays.toString(),
                showPriceYuan, renewalPeriodString
            )
        }else {
            getString(R.string.pay_string_renewal_hint, showPriceYuan, renewalPeriodString)
        }


        // The full sentence embeds the renewal agreement name, the service agreement name and the
        // hint, whose positions are then located by text search.
        val tipsStr = getString(
            R.string.pay_srt_bottom_protocol_renewal,
            renewalText,
            userProtocolText,
            replaceString
        )

        val protocolStr = SpannableString(tipsStr)
        val renewalStart = tipsStr.indexOf(userProtocolText)
        val prizeStart = tipsStr.indexOf(renewalText)
        // renewalStart holds the index of userProtocolText and prizeStart the index of
        // renewalText; each span below uses the length of the text it was found from.
        val tipsStart = tipsStr.indexOf(replaceString)

        val colorNormal = ContextCompat.getColor(tvProtocol.context, com.callaren.phonelogin.R.color.color_999999)
        val colorRed = ContextCompat.getColor(tvProtocol.context, com.callaren.phonelogin.R.color.color_999999)

        val clickableSpan = RenewalAgreementClickSpan(colorNormal)
        val clickableSpan2 = ServiceAgreementClickSpan(colorNormal)
        // A plain colour span, so the price hint is tinted but cannot be tapped.
        val foregroundColorSpan = ForegroundColorSpan(colorRed)

        // Taps on userProtocolText invoke onPurchaseCompleted, and taps on renewalText invoke
        // onDismiss, according to the span classes below.
        protocolStr.setSpan(clickableSpan, renewalStart, renewalStart + userProtocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolStr.setSpan(clickableSpan2, prizeStart, prizeStart + renewalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolStr.setSpan(foregroundColorSpan, tipsStart, tipsStart + replaceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvProtocol.setHighlightColor(ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate))
        tvProtocol.text = protocolStr
        tvProtocol.setHighlightColor(ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate))
        // Without this movement method the two clickable spans would not react to taps.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    // ============ 内部类定义 ============
    private class ServiceAgreementClickSpan(color: Int) : ColorClickableSpan(color) {
        /**
         * Invokes the shared onDismiss callback only if one has been set; otherwise the tap does
         * nothing.
         */
        override fun onClick(widget: View) {
            SubscriptionHelper.onDismiss?.invoke()
        }
    }

    private class RenewalAgreementClickSpan(color: Int) : ColorClickableSpan(color) {
        /**
         * Invokes onPurchaseCompleted if it has been set; the one-off span below does the same.
         */
        override fun onClick(widget: View) {
            SubscriptionHelper.onPurchaseCompleted?.invoke()
        }
    }

    private class OnceProtocolClickSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
            SubscriptionHelper.onPurchaseCompleted?.invoke()
        }
    }

    // ================= 业务逻辑 =================
    override fun onLogin() {
        // Does nothing when detached. Otherwise it opens the phone-binding login, whose callback
        // object reports each step through paymentCallback and then takes the success or error
        // path below.
        val activity = activity ?: return

        BindPhoneHelper.loginWithCallback(activity, object : LoginCallbackAdapter() {
            // Filled by onLoginTypeSelected. An "sms_login" success is reported as lastLoginType
            // plus "_sms_login", for example "dire_open_sms_login", or just "_sms_login" when no
            // type was selected first.
            private var lastLoginType =""
            override fun onLoginSuccess(loginType: String) {
                PaySdk.onLoginSuccess()

                val finalLoginType = if (loginType == "sms_login") {
                    "${lastLoginType}_$loginType"
                } else {
                    loginType
                }

                // 登录成功埋点
                SubscriptionHelper.paymentCallback?.invoke(
                    "login_ss",
                    mapOf("login_type" to finalLoginType, "source" to source),
                    0
                )

                // loadUser runs on the IO dispatcher. The inner launch uses lifecycleScope's
                // default main dispatcher, so LoginPayCheckTask starts on the main thread and only
                // after the user has loaded.
                lifecycleScope.launch(Dispatchers.IO) {
                    val user = SubscriptionHelper.loadUser()
                    hideLoading()
                    lifecycleScope.launch {
                        LoginPayCheckTask(user, this@SubMultiProductsFragment, activity).start()
                    }
                }
            }

            override fun onLoginError(loginType: String, errorCode: String, errorReason: String, errorDescription: String) {
                super.onLoginError(loginType, errorCode, errorReason, errorDescription)

                // 登录失败埋点
                SubscriptionHelper.paymentCallback?.invoke(
                    "login_fail",
                    mapOf("login_type" to loginType, "source" to source, "reason" to "${errorCode}_${errorReason}"),
                    0
                )

                // Failure tracking has already been sent by this point; the code below only
                // chooses the toast.
                val errCode = errorCode
                val reason = errCode + "_" + errorReason

                // Every one-key-login failure gets one toast regardless of its code, and the
                // return stops the code mapping from showing a second one.
                if (loginType == "one_key_login") {
                    showToast(R.string.o_k_l_f_s_t_s_l)
                    return
                }

                // The key is "code_reason", for example errorCode "401" with errorReason "H4002"
                // gives "401_H4002"; any unknown pair falls through to the generic failure toast.
                when (reason) {
                    "-1_net_err" -> showToast(R.string.l_p_f)
                    "300_H3017" -> showToast(R.string.b_f)
                    "401_H4002" -> showToast(R.string.v_c_e)
                    else -> showToast(R.string.l_f)
                }
            }

            // These button hooks each send a "login_btn_click" event and differ only in the
            // btn_name value.
            override fun onLoginButtonClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "code_login_click"), 0)
            }

            override fun onGetAuthCodeClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "get_auth_code_btn_click"), 0)
            }

            override fun onSytaRexClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "one_key_login_btn_click"), 0)
            }

            override fun onRetryAuthClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "retry_auth_btn_click"), 0)
            }

            // Unlike the success and failure events, this event uses the fixed source "sub_page"
            // rather than the source field.
            override fun onLoginPageShown() {
                SubscriptionHelper.paymentCallback?.invoke(
                    "login_page_show",
                    mapOf("page" to "one_key_show", "source" to "sub_page"),
                    0
                )
            }

            // Always records the type for the sms_login suffix, but only "dire_open" also sends a
            // code_login_show page event.
            override fun onLoginTypeSelected(type: String) {
                lastLoginType = type
                if (type == "dire_open") {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_page_show",
                        mapOf("page" to "code_login_show", "source" to "sub_page"),
                        0
                    )
                }
            }

            // Switches to forceLoginHuaWeiWithoutCheckEnv. Loading is shown first and the phone
            // login page is closed before that login starts; both the success and error paths hide
            // the loading again.
            override fun onAuthTypeChanged(authType: String) {
                val fragmentActivity = this@SubMultiProductsFragment.activity ?: return

                showLoading()

                PhoneLoginHelper.closeLoginPage()

                PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(fragmentActivity, object : LoginListener {
                    override fun onStart() {}

                    // Only the PaySdk notification depends on user being non-null. The tracking
                    // event, saveUser and LoginPayCheckTask run with whatever user is passed in.
                    override fun onSuccess(user: User?) {
                        lifecycleScope.launch {
                            if (user != null) {
                                PaySdk.onLoginSuccess()
                            }

                            // 华为登录成功埋点
                            SubscriptionHelper.paymentCallback?.invoke(
                                "login_ss",
                                mapOf("login_type" to "hw", "source" to "sub_page"),
                                0
                            )
                            SubscriptionHelper.userStore.saveUser(user)

                            hideLoading()
                            lifecycleScope.launch {
                                LoginPayCheckTask(user, this@SubMultiProductsFragment, fragmentActivity).start()
                            }
                        }
                    }

                    // The reason is formatted as "hw_code_messageInfo", and every error code ends
                    // in the same generic failure toast.
                    override fun onError(code: Int, messageInfo: String, message: String) {
                        // 华为登录失败埋点
                        SubscriptionHelper.paymentCallback?.invoke(
                            "login_fail",
                            mapOf("login_type" to "hw", "reason" to "hw_${code}_${messageInfo}"),
                            0
                        )

                        hideLoading()
                        showToast(R.string.l_f)
                    }
                })
            }
        })
    }

    /**
     * Silently skipped when the fragment has no context, for example after it has been detached.
     */
    fun showToast(msgId: Int) {
        context?.let { android.widget.Toast.makeText(it, msgId, android.widget.Toast.LENGTH_SHORT).show() }
    }

    // ================= 支付事件回调 =================

    override fun onPayClickEvent(product: ProductEntity) {
        // The extra click event fires only when payment does not require login and the user is not
        // logged in through BindPhoneHelper. The PayTracker report always fires, with the SKU id
        // prefixed, so id 12 becomes "p_12".
        super.onPayClickEvent(product)

        // 非强制登录支付且未登录时上报点击行为
        if (!SubInitManager.isForceLoginPay() && !BindPhoneHelper.isPaymentLoggedIn()) {
            SubscriptionHelper.paymentCallback?.invoke(
                "dev_pay_click_behavior",
                linkedMapOf(),
                3
            )
        }

        PayTracker.reportPayClick(source, "p_${product.sku.id}", UserManager.isLogin())
    }

    override fun onPaySuccessEvent(product: ProductEntity, payType: Int) {
        super.onPaySuccessEvent(product, payType)
        // The source goes into the key rather than the value, so a source of "settings" produces
        // {"from_settings": "p_<id>"}.
        val from = source
        val skuId = "p_${product.sku.id}"
        SubscriptionHelper.paymentCallback?.invoke(
            "pay_success",
            mapOf("from_$from" to skuId),
            0
        )
    }

    override fun onPayFailedEvent(product: ProductEntity, payType: Int, code: Int, msg: String) {
        super.onPayFailedEvent(product, payType, code, msg)
        // 支付失败埋点
        PayTracker.reportPayFail(source, "pay_fail_$code")

        // Each user field falls back to "" when the local user info or the value is null. Any
        // exception raised while gathering or reporting is swallowed, because the base failure
        // handling has already run through super.
        var extendsData = mutableMapOf<String, String?>()
        try {
            extendsData["skuId"] = product.getPaySku(payType)?.id ?: ""
            extendsData["failCode"] = "$code"
            extendsData["failMsg"] = msg
            extendsData["user_id"] = UserManager.getLocalUserInfo()?.id ?: ""
            extendsData["user_bizId"] = UserManager.getLocalUserInfo()?.bizId ?: ""
            extendsData["user_paymentThirdPlatformUserId"] = UserManager.getLocalUserInfo()?.paymentThirdPlatformUserId ?: ""
            extendsData["user_openId"] = UserManager.getLocalUserInfo()?.openId ?: ""
            extendsData["user_phoneNum"] = UserManager.getLocalUserInfo()?.phoneNum ?: ""
            extendsData["isLogin"] = UserManager.isLogin().toString()
            extendsData["isForceLoginPay"] = SubInitManager.isForceLoginPay().toString()

            PayTracker.reportPayFailBehavior(extendsData)

        } catch (_: Exception) {
            // 上报异常时忽略
        }
    }

    override fun onPayFailed(code: Int, msg: String) {
        super.onPayFailed(code, msg)
    }

    /**
     * loadUser is awaited on the IO dispatcher before the checks. A VIP who is not logged in, when
     * payment does not require login, gets the sticky event, which a later EventBus subscriber can
     * still receive, and the activity is finished. Every other case falls through to the base
     * success handling.
     */
    override fun onPaySuccess(product: ProductEntity) {
        lifecycleScope.launch {
            // 先在 IO 线程刷新用户信息，再判断是否为未登录购买
            withContext(Dispatchers.IO) {
                SubscriptionHelper.loadUser()
            }
            if (!SubInitManager.isForceLoginPay() && UserManager.isLogin().not() && UserManager.isVip()) {
                val from = source
                val skuId = "p_${product.sku.id}"
                // 打印埋点
                SubscriptionHelper.paymentCallback?.invoke(
                    "dev_pay_success_behavior",
                    mapOf(
                        "source" to from,
                        "productId" to skuId,
                    ).toMap(),
                    3
                )
                EventBus.getDefault().postSticky(PaySuccessWithoutLoginEvent(true))
                requireActivity().finish()
            } else {
                super.onPaySuccess(product)
            }
        }
    }

    override fun onProductSelectChanged(product: ProductEntity, payType: Int) {
        // Rebuilding on every selection keeps the agreement text in step with the newly selected
        // product's type and price.
        updateProtocolText()
    }


    // ================= 视图操作与回调 =================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading is shown only when there is no local SKU data for this page's key and the host
        // activity can display it.
        super.onViewCreated(view, savedInstanceState)

        // 本地没有数据时显示加载中
        if (!SkuDataHolder.isLocalMultiHadData(onBindPage()) && activity is SubMultiProductsActivity) {
            showLoading()
        }

        // 初始化来源参数
        val activity = activity
        // source is copied here, so tracking before this point still uses "unknown".
        if (activity is SubMultiProductsActivity) {
            source = activity.source
        }

        // mBackIcon is inherited and may be null, in which case no back click handler is attached.
        mBackIcon?.setOnClickListener(DispatchClickListener(this))

        activity?.let {
            // The callback is tied to the view's lifecycle, so it is removed when the view is
            // destroyed.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))
        }

        // Runs only while the view binding exists. It loads the feature tag image with the card
        // Glide options and lays out the feature list in a vertical grid with 5 columns.
        binding?.run {
            Glide.with(root.context)
                .load(R.drawable.img_vip_feature_tag)
                .apply(GlideOptions.cardConfig)
                .into(subIvVipFeature)

            rvVipFeature.layoutManager = GridLayoutManager(rvVipFeature.context, 5, GridLayoutManager.VERTICAL, false)
            rvVipFeature.adapter = VipFeatureAdapter(VipFeatureData.featureList)
        }

        // The task starts on the IO dispatcher inside lifecycleScope, so the coroutine belongs to
        // the fragment's lifecycle rather than the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            ViewInitTask(this@SubMultiProductsFragment).start()
        }
    }
}
