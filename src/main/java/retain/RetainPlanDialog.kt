/*
 * Shows a retention purchase dialog for one preset subscription product, with its current price,
 * an optional struck-through original price and a countdown restored from shared preferences. The
 * base retain dialog drives the flow: it binds product info, then calls onProductInfoBound to fill
 * the views, and routes pay click, success and failure events to the overrides here, which report
 * them through PayTracker. When the base class asks for login, onLogin runs BindPhoneHelper's
 * login flow and resumes the purchase with continuePayAfterLogin on success. Countdown state is
 * shared across instances through a process-wide flag and a stored preference value.
 */
package retain

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.bindphone.BindPhoneHelper
import app.bindphone.LoginCallbackAdapter
import app.pay.PayTracker
import app.pay.sku.RetainData
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import databinding.RetainPlanBinding
import app.pay.user.UserStore
import app.media.DisplayUtils
import ui.anim.ShakeAnimationHelper
import logging.Logger

class RetainPlanDialog : SubBaseRetainDialog() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance in the process and checked
         * only by the first dialog shown.
         */
        private var timerInitialized = false
    }

    private lateinit var binding: RetainPlanBinding

    /**
     * Kept so onViewCreated can cancel an earlier timer before starting another, and onDestroy can
     * stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Offers a single pay channel entry, the value 1.
     */
    override fun payChanelConfig(): PayChanelConfig =
        PayChanelConfig(listOf(1))

    /**
     * Reads the lateinit product, so it must be assigned before the base class asks for presets,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun getPresetProducts(): List<Sku>? {
        return listOf(product)
    }

    /**
     * Must be set by the caller before the dialog is shown; both getPresetProducts and
     * onProductInfoBound read it.
     */
    lateinit var product: Sku
    override fun onBindProductPage(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it clears the inherited exitProduct even if the base class
        // set it there.
        exitProduct = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates through the dialog's own inflater with a null parent rather than the passed
        // inflater and container, then wraps the root with bind().
        binding = RetainPlanBinding.bind(
            getLayoutInflater().inflate(
                R.layout.dialog_retain_plan_2, null, false
            )
        )
        return binding.root
    }


    /**
     * The timer is cancelled here so it stops ticking after the views are gone; the shake animator
     * is held in a shared object, so it is cancelled and nulled to drop that reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        ShakeAnimationHelper.shakeAnimator?.cancel()
        ShakeAnimationHelper.shakeAnimator = null
    }

    override fun onStart() {
        super.onStart()
        // Window styling goes after super.onStart because the dialog window exists by then; a null
        // dialog or window skips it.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.6f)
            it.setWindowAnimations(R.style.CommonDialogAnim)
        }
    }

    override fun onPayClickEvent(product: ProductEntity) {
        super.onPayClickEvent(product)
        // The extra behavior event, with code 3, is sent only when login is not forced and the
        // user is not logged in to payment.
        if (!com.base.subscribe.SubInitManager.isForceLoginPay() && !BindPhoneHelper.isPaymentLoggedIn()) {
            SubscriptionHelper.paymentCallback?.invoke(
                "dev_pay_click_behavior",
                mutableMapOf(),
                3
            )
        }
        // The tracker id is "p_" plus the sku id, so sku id "42" is reported as "p_42".
        PayTracker.reportPayClick("retain_plan_2", "p_" + product.sku.id, UserManager.isLogin())
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
        PayTracker.reportPaySuccess("retain_plan_2", "p_" + product.sku.id)
        // 仅在非强制登录模式且非登录状态，购买成功时回调
        if (!com.base.subscribe.SubInitManager.isForceLoginPay() && !UserManager.isLogin() && UserManager.isVip()) {
            PayTracker.reportPaySuccessBehavior("retain_plan_2", "p_" + product.sku.id)
        }
    }

    override fun onPayFailedEvent(
        product: ProductEntity, position: Int, failCode: Int, msg: String
    ) {
        super.onPayFailedEvent(product, position, failCode, msg)
        PayTracker.reportPayFail("retain_plan_2", "pay_fail_$failCode")
        // 仅在支付失败时回调
        try {
            // Every user field falls back to an empty string when getLocalUserInfo returns null.
            val params = mutableMapOf<String, String>()
            params["skuId"] = product.getPaySku(position)?.id ?: ""
            params["failCode"] = failCode.toString()
            params["failMsg"] = msg
            params["user_id"] = UserManager.getLocalUserInfo()?.id ?: ""
            params["user_bizId"] = UserManager.getLocalUserInfo()?.bizId ?: ""
            params["user_paymentThirdPlatformUserId"] =
                UserManager.getLocalUserInfo()?.paymentThirdPlatformUserId ?: ""
            params["user_openId"] = UserManager.getLocalUserInfo()?.openId ?: ""
            params["user_phoneNum"] = UserManager.getLocalUserInfo()?.phoneNum ?: ""
            params["isLogin"] = UserManager.isLogin().toString()
            params["isForceLoginPay"] = com.base.subscribe.SubInitManager.isForceLoginPay().toString()
            // 完成回调 - 支付失败（含登录状态信息）
            PayTracker.reportPayFailBehavior(params)
        } catch (e: Exception) {
            // Any exception while building or sending the report is only logged, so the failure
            // handling in the base class is unaffected.
            Logger.e("RetainPlanDialog", e.message.toString())
        }
    }

    override fun onProductInfoBound() {
        super.onProductInfoBound()

        // Fake bold is set on the paint at runtime for these four labels.
        binding.tvPhotoWatermark.paint.isFakeBoldText = true
        binding.tvVideoWatermark.paint.isFakeBoldText = true
        binding.tvBenefitCollage.paint.isFakeBoldText = true
        binding.tvCustomStyle.paint.isFakeBoldText = true

        binding.subBtPay.setOnClickListener {
            onBuyButtonClicked()
        }
        binding.subBtPay.text = getString(R.string.experience_now)

        // removePrefix only drops a leading "￥": "￥19.9" becomes "19.9", and a price without the
        // symbol is left as it is.
        binding.subPriceNew.text =
            SubscriptionHelper.formatShowPrice(product).removePrefix("￥")

        // The unit is "/" plus the product subtitle from buildSubtitle.
        val unit = "/" + SubscriptionHelper.buildSubtitle(product, requireContext(), true)
        binding.subPriceNewUnit.text = unit

        var original = ""
        val external = product.external
        // The original price comes only from the JSON in product.external, parsed as RetainData;
        // with no external data the label stays empty.
        if (!external.isNullOrEmpty()) {
            val type = TypeToken.get(RetainData::class.java).type
            val data = Gson().fromJson<RetainData>(external, type)

            // A missing originalPrice counts as 0, and only a positive value produces text, e.g.
            // 3990 gives "￥" + formatCents(3990) + "/" + subtitle.
            val originPrice = data.originalPrice ?: 0L

            if (originPrice > 0) {
                val originPriceText = SubscriptionHelper.formatCents(originPrice)
                original = "￥$originPriceText/" + SubscriptionHelper.buildSubtitle(
                    product, requireContext(), true
                )
            }
        }
        binding.tvOriginalPriceNew.text = original
        // The strike-through flag is ORed in so the existing paint flags are kept; it is set even
        // when the text is empty.
        binding.tvOriginalPriceNew.paintFlags =
            binding.tvOriginalPriceNew.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so the close button is
        // the way out, through handleBackPress.
        isCancelable = false
        
        binding.ivClose.setOnClickListener {
            handleBackPress()
        }

        // Initialize countdown timer logic
        if (!timerInitialized) {
            // Ten minutes in milliseconds (600000), used as the default when no countdown is
            // stored.
            val saveDuration = 10 * 60 * 1000L
            val prefs = UserStore.sharedPrefs(UserStore.app!!.applicationContext)
            val time = prefs.getLong(UserStore.countdownKey, saveDuration)
            // The stored value is reset only when it has reached zero or below, and the companion
            // flag limits this to the first dialog of the process.
            if (time <= 0) {
                // An expired countdown is restarted once per process
                val duration = saveDuration
                UserStore.saveCountdown(duration)
            }
            timerInitialized = true
        }
        // Cancelling first keeps two timers from running when the view is created again.
        countDownTimer?.cancel()

        val prefs = UserStore.sharedPrefs(UserStore.app!!.applicationContext)
        // Reads the value again after the possible reset above, with the same 600000 ms default.
        val millis = prefs.getLong(UserStore.countdownKey, 10 * 60 * 1000L)
        // An expired countdown shows 00:00:00, then hides the countdown row and enlarges the card.
        if (millis <= 0) {
            updateCountdown(0L)
            adjustCardHeight()
        } else {
            binding.groupCountdown.visibility = View.VISIBLE
            // The started timer is stored so it can be cancelled later; the dialog itself is
            // passed to ResultListener.
            countDownTimer = ResultListener(millis, this).start()
        }
    }

    /**
     * Hides the countdown group and sets the top card to 390dp converted to pixels; layoutParams
     * is assigned back so the new height is applied.
     */
    fun adjustCardHeight() {
        binding.groupCountdown.visibility = View.GONE
        val lp = binding.cardTopContainer.layoutParams
        lp.height = DisplayUtils.dpToPx(requireContext(), 390f)
        binding.cardTopContainer.layoutParams = lp
    }

    /**
     * Hours are not wrapped, while minutes and seconds are taken modulo 60: 3723000 ms shows
     * 01:02:03, and 90000000 ms shows 25:00:00.
     */
    fun updateCountdown(millis: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        binding.tvTimerHour.text = String.format(Locale.getDefault(), "%02d", hours)
        binding.tvTimerMin.text = String.format(Locale.getDefault(), "%02d", minutes)
        binding.tvTimerSec.text = String.format(Locale.getDefault(), "%02d", seconds)
    }

    override fun onLogin() {
        val bindPhoneHelper = BindPhoneHelper
        // The context is cast straight to Activity, so this throws if the dialog is not attached
        // to an Activity context.
        bindPhoneHelper.loginWithCallback(
            activity = context as Activity,
            object : LoginCallbackAdapter() {
                override fun onLoginSuccess(type: String) {
                    com.tools.pay.PaySdk.onLoginSuccess()
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_ss",
                        mapOf("login_type" to type, "source" to "retain_plan_2"),
                        0
                    )
                    // The purchase resumes only after PaySdk is told about the login and the
                    // success event is reported.
                    continuePayAfterLogin()
                }

                override fun onLoginError(
                    type: String, code: String, reason: String, msg: String
                ) {
                    // Joins code and reason with an underscore, e.g. code "401" and reason "H4002"
                    // give "401_H4002".
                    val failReason = "${code}_${reason}"
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_fail",
                        mapOf(
                            "login_type" to type,
                            "source" to "retain_plan_2",
                            "reason" to failReason
                        ),
                        0
                    )
                    // This login type always gets its own toast and returns before the code-based
                    // mapping below.
                    if (type == "one_key_login") {
                        context?.let {
                            Toast.makeText(it, R.string.o_k_l_f_s_t_s_l, Toast.LENGTH_SHORT).show()
                        }
                        return
                    }
                    // Only three exact code and reason pairs have their own message; every other
                    // pair falls back to R.string.l_f.
                    val resId = when ("$code" + "_" + reason) {
                        "401_H4002" -> R.string.v_c_e
                        "-1_net_err" -> R.string.l_p_f
                        "300_H3017" -> R.string.b_f
                        else -> R.string.l_f
                    }
                    // context is null once the fragment is detached, so the toast is then skipped.
                    context?.let {
                        Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onOneKeyPageShow() {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_page_show",
                        mapOf("page" to "one_key_show", "source" to "retain_plan_2"),
                        0
                    )
                }

                override fun onCodeLoginPageShow(type: String) {
                    // A page-show event is reported only when the type is "dire_open".
                    if (type == "dire_open") {
                        SubscriptionHelper.paymentCallback?.invoke(
                            "login_page_show",
                            mapOf("page" to "code_login_show", "source" to "retain_plan_2"),
                            0
                        )
                    }
                }

                override fun onSytaRexClick() {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_btn_click",
                        mapOf("btn_name" to "one_key_login_btn_click"),
                        0
                    )
                }

                override fun onCodeLoginClick() {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_btn_click",
                        mapOf("btn_name" to "code_login_click"),
                        0
                    )
                }

                override fun onGetAuthCodeClick() {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_btn_click",
                        mapOf("btn_name" to "get_auth_code_btn_click"),
                        0
                    )
                }

                override fun onRetryAuthClick() {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_btn_click",
                        mapOf("btn_name" to "retry_auth_btn_click"),
                        0
                    )
                }

                override fun onAuthTypeChanged(type: String) {
                    SubscriptionHelper.paymentCallback?.invoke(
                        "login_btn_click",
                        mapOf("btn_name" to "hw_login_click"),
                        0
                    )
                    // Switching auth type starts a separate forced login through PaySdkManager
                    // instead of continuing the current flow.
                    Logger.d("RetainPlanDialog", "onLoginHuaweiLogin() type = $type")
                    activity?.let {
                        // Loading is shown only when the host is SubMultiProductsActivity, and it
                        // is posted with runOnUiThread.
                        if (activity is com.common.pay.ui.SubMultiProductsActivity) {
                            val multiProductsActivity = activity as com.common.pay.ui.SubMultiProductsActivity
                            multiProductsActivity.runOnUiThread { multiProductsActivity.showLoading() }
                        }
                        // The phone login page is closed before the forced login starts.
                        com.callaren.phonelogin.PhoneLoginHelper.closeLoginPage()
                        com.base.subscribe.PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(it,
                            object : LoginListener {
                                override fun onSuccess(user: com.tools.pay.entity.User?) {
                                    // The result is handled in the fragment's lifecycleScope, so
                                    // the work is tied to the fragment's lifecycle.
                                    lifecycleScope.launch {
                                        SubscriptionHelper.paymentCallback?.invoke(
                                            "login_ss", mapOf("login_type" to "hw", "source" to "retain_plan_2"), 0
                                        )
                                        // PaySdk is notified only for a non-null user, but
                                        // saveUser is called in either case.
                                        if (user != null) {
                                            PaySdk.onLoginSuccess()
                                        }
                                        UserStore.saveUser(user)
                                        if (activity is com.common.pay.ui.SubMultiProductsActivity) {
                                            val multiProductsActivity = activity as com.common.pay.ui.SubMultiProductsActivity
                                            multiProductsActivity.runOnUiThread { multiProductsActivity.hideLoading() }
                                        }
                                        // The loading indicator is hidden before the purchase
                                        // resumes.
                                        continuePayAfterLogin()
                                    }
                                }

                                override fun onError(
                                    code: Int, messageInfo: String, message: String
                                ) {
                                    Logger.d("RetainPlanDialog", message)
                                    SubscriptionHelper.paymentCallback?.invoke(
                                        "login_fail",
                                        mapOf("login_type" to "hw", "reason" to "hw_retain_plan_2"),
                                        0
                                    )
                                    // On failure the loading indicator is hidden and a generic
                                    // login-failed toast is shown if a context is still available.
                                    if (activity is com.common.pay.ui.SubMultiProductsActivity) {
                                        val multiProductsActivity = activity as com.common.pay.ui.SubMultiProductsActivity
                                        multiProductsActivity.runOnUiThread { multiProductsActivity.hideLoading() }
                                    }
                                    context?.let { ctx ->
                                        Toast.makeText(ctx, R.string.l_f, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }

                                override fun onStart() {
                                    Logger.d("RetainPlanDialog", "onStart()")
                                }
                            })
                    }
                }
            })
    }

    /**
     * Supplies the nested RenewalProtocolDialog when the base class needs a renewal protocol
     * dialog.
     */
    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        return RenewalProtocolDialog()
    }
   /**
    * Adds nothing to SubBaseProtocolDialog and only gives this dialog its own concrete type.
    */
   class RenewalProtocolDialog : SubBaseProtocolDialog()
}
