/*
 * Shows a retention dialog for one preset Sku that the user cannot dismiss by back press or
 * outside touch. It fills in a highlighted quota line, a price sentence and a tappable renewal or
 * one-time protocol text. Payment and login are driven by SubBaseRetainDialog, which calls the
 * hooks overridden here. The pay click, success and failure hooks add tracking under the
 * "retain_plan_1" source, with extra events that depend on force-login, phone-binding, login and
 * VIP state. Every successful login path, phone or HwLoginListener, ends in continuePayAfterLogin.
 */
package retain

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.bindphone.BindPhoneHelper
import app.bindphone.LoginCallbackAdapter
import app.clicks.ReportClickRouter
import app.pay.PayTracker
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import databinding.RetainPlanOneBinding
import kotlinx.coroutines.launch
import ui.anim.ShakeAnimationHelper
import logging.Logger

import java.math.BigDecimal

class RetainPlanOneDialog : SubBaseRetainDialog() {

    /**
     * Must be assigned before getPresetProducts or onProductInfoBound run, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sku: Sku

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access to binding here triggers the lazy inflation and view check declared
        // near the end of the class.
        return binding.root
    }

    /**
     * The dialog always offers exactly one product: the sku set by the caller.
     */
    override fun getPresetProducts(): List<Sku> = listOf(sku)

    /**
     * Runs after the base class has bound product info. It fills the quota, pay button, price and
     * protocol views, so sku must already be set.
     */
    override fun onProductInfoBound() {
        super.onProductInfoBound()

        val spannableString =
            SpannableString(getString(com.common.pay.R.string.remaining_quota))
        val color = ContextCompat.getColor(requireContext(), R.color.color_FF5A00)
        // Offsets 2 to 5 with SPAN_EXCLUSIVE_EXCLUSIVE colour the three characters at indices 2, 3
        // and 4. The resource text must be at least 5 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(ForegroundColorSpan(color), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRemaining.text = spannableString

        binding.subBtPay.setOnClickListener(ReportClickRouter(1, this))
        binding.subBtPay.text = getString(R.string.experience_now)

        binding.tvPrice.text = getPriceText(sku)

        val protocolTv = binding.tvProtocol
        // The protocol text is only set when the base class holds an exitProduct. Otherwise
        // tvProtocol keeps whatever the layout gives it.
        exitProduct?.let {
            protocolTv.setRenewalProtocolText(it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press and by touching outside, so the user has to act on the
        // dialog's own controls.
        isCancelable = false
    }


    override fun onBindProductPage(): String = ""


    override fun onPayClickEvent(product: ProductEntity) {
        super.onPayClickEvent(product)
        if (!SubInitManager.isForceLoginPay()) {
            if (!BindPhoneHelper.isPhoneBound()) {
                // This event fires only when force-login payment is off and no phone is bound. It
                // sends an empty map with the numeric argument 3, while every login event in this
                // class passes 0.
                SubscriptionHelper.paymentCallback?.invoke("dev_pay_click_behavior", LinkedHashMap<String, String>(), 3)
            }
        }
        // Sent on every pay click, after the conditional event above. The product id is prefixed,
        // so sku id 12 is reported as "p_12".
        PayTracker.reportPayClick("retain_plan_1", "p_${product.sku.id}", UserManager.isLogin())
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
        PayTracker.reportPaySuccess("retain_plan_1", "p_${product.sku.id}")
        if (!SubInitManager.isForceLoginPay()) {
            // The extra behaviour event is limited to a payment that made the user VIP while not
            // logged in, and only when force-login payment is off.
            if (!UserManager.isLogin() && UserManager.isVip()) {
                PayTracker.reportPaySuccessBehavior("retain_plan_1", "p_${product.sku.id}")
            }
        }
    }

    override fun onPayFailedEvent(
        product: ProductEntity,
        payTimes: Int,
        errorCode: Int,
        msg: String
    ) {
        super.onPayFailedEvent(product, payTimes, errorCode, msg)
        // The plain failure report is outside the try, so it is sent even if building the detailed
        // map below throws.
        PayTracker.reportPayFail("retain_plan_1", "pay_fail_$errorCode")

        try {
            val map = LinkedHashMap<String, String>()
            // 支付相关 - 属性类型：字符串
            map["skuId"] = product.getPaySku(payTimes)?.id ?: ""
            map["failCode"] = errorCode.toString()
            map["failMsg"] = msg
            // 用户相关 - 属性类型：字符串
            map["user_id"] = UserManager.getLocalUserInfo()?.id ?: ""
            map["user_bizId"] = UserManager.getLocalUserInfo()?.bizId ?: ""
            map["user_paymentThirdPlatformUserId"] =
                UserManager.getLocalUserInfo()?.paymentThirdPlatformUserId ?: ""
            map["user_openId"] = UserManager.getLocalUserInfo()?.openId ?: ""
            map["user_phoneNum"] = UserManager.getLocalUserInfo()?.phoneNum ?: ""
            // 场景相关 - 属性类型：字符串
            map["isLogin"] = UserManager.isLogin().toString()
            // 开关相关
            map["isForceLoginPay"] =
                SubInitManager.isForceLoginPay().toString()
            PayTracker.reportPayFailBehavior(map)
        } catch (e: Exception) {
            // Any exception while collecting or sending the detailed failure data is only logged,
            // so a failed report never breaks the failure flow.
            Logger.e("RetainPlanOneDialog", e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, which makes this a safe place to style it. The
        // null-safe chain skips styling if the fragment has no dialog.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            setWindowAnimations(R.style.CommonDialogAnim)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun TextView.setRenewalProtocolText(product: ProductEntity) {
        val vipService =
            getString(com.common.pay.R.string.pay_string_app_protocol_vip_service)
        val agreement =
            getString(com.common.pay.R.string.pay_string_app_protocol_renewal)
        // A subscription product gets the renewal sentence, which has two clickable spans. Any
        // other product gets the one-time sentence, which has a single span.
        if (product.isSubProduct()) {
            // Converts the price from cents to yuan. Dividing by 100 always terminates, so divide
            // without a rounding mode cannot throw. For example, 1990 becomes "19.9" and is shown
            // as "¥19.9".
            val amount =
                java.math.BigDecimal.valueOf(product.sku.subscribePrice)
                    .divide(java.math.BigDecimal(100))
                    .toPlainString()
            val period = product.renewalPeriod
            val fullText = getString(
                com.common.pay.R.string.pay_srt_bottom_protocol_renewal,
                agreement,
                vipService,
                "¥$amount",
                period
            )
            val spannableString = SpannableString(fullText)
            // Both indexOf calls assume the formatted text contains each substring verbatim. A
            // result of -1 would make setSpan throw, so the format string must keep them
            // unchanged.
            val vipServiceIndex = fullText.indexOf(vipService)
            val agreementIndex = fullText.indexOf(agreement)

            spannableString.setSpan(
                AlipayAuthHelper(
                    ContextCompat.getColor(context, R.color.color_CB8908),
                ), vipServiceIndex, vipServiceIndex + vipService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ProtocolLinkSpan(ContextCompat.getColor(context, R.color.color_CB8908)),
                agreementIndex,
                agreementIndex + agreement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setHighlightColor(
                ContextCompat.getColor(context, R.color.colorTranslate),
            )
            text = spannableString
            setHighlightColor(
                ContextCompat.getColor(context, R.color.colorTranslate)
            )
            // LinkMovementMethod is required for taps on the spans to reach their click handling.
            // The transparent highlight colour hides the selection tint on tap.
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            val fullText = getString(
                com.common.pay.R.string.pay_str_bottom_protocol_once, vipService
            )

            val spannableString = SpannableString(fullText)
            // The same verbatim-substring rule applies here: if vipService is not found, the span
            // start is -1 and setSpan throws.
            val startIndex = fullText.indexOf(vipService)

            spannableString.setSpan(
                FieldItem(ContextCompat.getColor(context, R.color.color_CB8908)),
                startIndex,
                startIndex + vipService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
            setHighlightColor(
                ContextCompat.getColor(context, R.color.colorTranslate)
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }


    /**
     * Builds the price sentence. The formatted showPrice is inserted through R.string.v_s_p, and
     * the result is then placed into a period-specific template chosen by trial state or
     * customBusinessType.
     */
    private fun getPriceText(product: Sku): String {
        val priceText = getString(
            R.string.v_s_p,
            SubscriptionHelper.formatCents(product.showPrice)
        )
        // The trial branch wins only when skuType is 2 and onTrial is 1. For trialDays 7, the
        // template is "7" followed by the v_s_u_d text. For trialDays 1 or less, the v_s_u_d_o
        // text is used without a number. In both cases format then fills in priceText.
        val result = if (product.skuType == 2 && product.onTrial == 1) {
            val time =
                if (product.trialDays > 1) "${product.trialDays}${getString(R.string.v_s_u_d)}" else getString(
                    R.string.v_s_u_d_o
                )
            time.format(priceText)
        } else {
            // Several codes share a template: 0 and 122, 2 and 121, 4 and 123, and 5 and 120. Any
            // code not listed yields an empty string, which leaves tvPrice blank.
            when (product.customBusinessType) {
                0 -> {
                    getString(R.string.zsdk_pay_v_s_u_y_o).format(priceText)
                }

                1 -> {
                    // This template is formatted twice: first with "3" through getString, then
                    // with priceText through format.
                    getString(R.string.zsdk_pay_v_s_u_m_h, "3").format(priceText)
                }

                2 -> {
                    getString(R.string.zsdk_pay_v_s_u_m_o).format(priceText)
                }

                3 -> {
                    getString(R.string.zsdk_pay_v_s_u_d_o).format(priceText)
                }

                4 -> {
                    getString(R.string.zsdk_pay_v_s_u_f).format(priceText)
                }

                5 -> {
                    getString(R.string.zsdk_pay_v_s_u_w_o).format(priceText)
                }

                120 -> {
                    getString(R.string.zsdk_pay_v_s_u_w_o).format(priceText)
                }

                121 -> {
                    getString(R.string.zsdk_pay_v_s_u_m_o).format(priceText)
                }

                122 -> {
                    getString(R.string.zsdk_pay_v_s_u_y_o).format(priceText)
                }

                123 -> {
                    getString(R.string.zsdk_pay_v_s_u_f).format(priceText)
                }

                else -> ""
            }
        }
        return result
    }

    override fun onLogin() {
        // The cast requires the dialog to be attached to an Activity. A null or non-Activity
        // context makes it throw before login starts.
        BindPhoneHelper.startLogin(context as Activity, object : LoginCallbackAdapter() {
            override fun onLoginSuccess(type: String) {
                PaySdk.onLoginSuccess()
                SubscriptionHelper.paymentCallback?.invoke("login_ss", mapOf("login_type" to type, "source" to "retain_plan_1"), 0)
                // The success event is reported first. continuePayAfterLogin then resumes the base
                // class payment flow.
                continuePayAfterLogin()
            }

            override fun onCodeLoginClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "code_login_click"), 0)
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                SubscriptionHelper.paymentCallback?.invoke("login_fail", mapOf("login_type" to type, "source" to "retain_plan_1", "reason" to "${code}_${reason}"), 0)
                // A failed one-key login shows its own toast and returns early, skipping the
                // code-to-message mapping below.
                if (type == "one_key_login") {
                    context?.let { Toast.makeText(it, R.string.o_k_l_f_s_t_s_l, Toast.LENGTH_SHORT).show() }
                    return
                }
                // The key joins code and reason with an underscore. For example, code "401" with
                // reason "H4002" gives "401_H4002", which selects R.string.v_c_e. The when yields
                // a string resource id, and apply shows it as a short toast.
                when ("${code}_${reason}") {
                    "300_H3017" -> {
                        R.string.b_f

                    }

                    "401_H4002" -> {
                        R.string.v_c_e
                    }

                    "-1_net_err" -> {
                        R.string.l_p_f
                    }

                    else -> {
                        R.string.l_f
                    }
                }.apply { context?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).show() } }
            }

            override fun onAuthCodeClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "get_auth_code_btn_click"), 0)
            }

            override fun onOneKeyPageShow() {
                SubscriptionHelper.paymentCallback?.invoke("login_page_show", mapOf("page" to "one_key_show", "source" to "retain_plan_1"), 0)
            }

            override fun onHuaweiLogin(type: String) {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "hw_login_click"), 0)
                Logger.d("RetainPlanOneDialog", "onLoginHuaweiLogin() type = $type")
                // Nothing happens without a host activity. When there is one, the phone login page
                // is closed before the other login starts, and HwLoginListener receives the
                // outcome.
                activity?.let {
                    if (activity is SubMultiProductsActivity) {
                        (activity as SubMultiProductsActivity).runOnUiThread {
                        }
                    }
                    PhoneLoginHelper.closeLoginPage()
                    PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(it, HwLoginListener(this@RetainPlanOneDialog))
                }
            }

            override fun onSmsPageShow(type: String) {
                if (type == "dire_open") {
                    SubscriptionHelper.paymentCallback?.invoke("login_page_show", mapOf("page" to "code_login_show", "source" to "retain_plan_1"), 0)
                }
            }

            override fun onSytaRexClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "one_key_login_btn_click"), 0)
            }

            override fun onRetryAuthClick() {
                SubscriptionHelper.paymentCallback?.invoke("login_btn_click", mapOf("btn_name" to "retry_auth_btn_click"), 0)
            }
        })
    }


    /**
     * Keeps a reference to the dialog so that the login outcome can reach its lifecycle, context
     * and continuePayAfterLogin.
     */
    private class HwLoginListener(private val host: RetainPlanOneDialog) : LoginListener {
        override fun onStart() {
            Logger.d("RetainPlanOneDialog", "onStart()")
        }

        override fun onError(code: Int, messageInfo: String, message: String) {
            Logger.d("RetainPlanOneDialog", "code:$code, msg:$message")
            SubscriptionHelper.paymentCallback?.invoke("login_fail", mapOf("login_type" to "hw", "reason" to "hw_retain_plan_1"), 0)
            if (host.activity is SubMultiProductsActivity) {
                (host.activity as SubMultiProductsActivity).runOnUiThread {
                }
            }
            // The generic failure toast is shown only while the dialog still has a context.
            host.context?.apply { Toast.makeText(this, R.string.l_f, Toast.LENGTH_SHORT).show() }
        }

        override fun onSuccess(user: User?) {
            // The work runs in the dialog's lifecycleScope, so it is cancelled if the dialog is
            // destroyed before it runs.
            host.lifecycleScope.launch {
                SubscriptionHelper.paymentCallback?.invoke("login_ss", mapOf("login_type" to "hw", "source" to "retain_plan_1"), 0)
                if (user != null) {
                    // PaySdk.onLoginSuccess is called only for a non-null user. saveUser and
                    // continuePayAfterLogin still run when user is null.
                    PaySdk.onLoginSuccess()
                }
                SubscriptionHelper.userStore.saveUser(user)
                if (host.activity is SubMultiProductsActivity) {
                    (host.activity as SubMultiProductsActivity).runOnUiThread {
                    }
                }
                host.continuePayAfterLogin()
            }
        }

    }

    override fun payChanelConfig(): PayChanelConfig {
        // Limits the payment channels offered by this dialog to the single id 1.
        return PayChanelConfig(
            listOf(1)
        )
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog? {
        // Reuses the renewal protocol dialog nested in RetainPlanDialog instead of defining one
        // here.
        return RetainPlanDialog.RenewalProtocolDialog()
    }

    private val binding by lazy {
        // Inflating with a null parent drops the root's XML layout params, so the dialog window
        // decides the size.
        val contentView = layoutInflater.inflate(
            com.common.pay.R.layout.dialog_retain_plan_1,
            null,
            false
        )
        // Every view of the layout must be present, otherwise inflation fails
        for (id in intArrayOf(
            R.id.cvContainer,
            R.id.ivBenefit,
            R.id.ivHeader,
            R.id.sub_bt_pay,
            R.id.sub_cancel,
            R.id.sub_renewal_check_box,
            R.id.tvPrice,
            R.id.tv_protocol,
            R.id.tvRemaining,
            R.id.tvTitle
        )) {
            // getResourceName turns the missing id into its resource name, which makes the thrown
            // message readable.
            if (ViewBindings.findChildViewById<View>(contentView, id) == null) {
                throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
            }
        }
        // Only five views are kept in the binding, although ten are checked. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        RetainPlanOneBinding(
            contentView as ConstraintLayout,
            contentView.findViewById(com.common.pay.R.id.sub_bt_pay),
            contentView.findViewById(com.common.pay.R.id.tvPrice),
            contentView.findViewById(com.common.pay.R.id.tv_protocol),
            contentView.findViewById(com.common.pay.R.id.tvRemaining),
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // The shake animator is a single shared field on ShakeAnimationHelper. Cancelling and
        // nulling it stops any running shake and drops the reference once this dialog is
        // destroyed.
        ShakeAnimationHelper.shakeAnimator?.cancel()
        ShakeAnimationHelper.shakeAnimator = null
    }

    companion object {
        const val DUMMY_ID = 0
    }


}
