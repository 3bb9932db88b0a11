/*
 * Central singleton for the payment flow: formats cent prices as display strings, labels products
 * by billing period, opens the plans screen and runs actions behind phone login. Suspend loaders
 * query PaySdk for the selected plan, channel-filtered products and the user, and keep the results
 * in selectedPlan, UserStore and UserManager. Nullable hook fields let the host app react to
 * events, and unset hooks are skipped through safe calls. openPlansPage skips the plans screen for
 * users whom UserManager reports as VIP.
 */
package app.pay.sku

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.base.subscribe.UserManager
import com.common.pay.AppPayConfig
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import app.pay.user.UserStore
import app.bindphone.BindPhoneHelper
import app.bindphone.LoginCallbackAdapter
import app.launch.LoadPlansCoroutine
import kotlinx.coroutines.coroutineScope

object SubscriptionHelper {

    @JvmField
    var payConfig: AppPayConfig? = null
    /**
     * Receives an event name, its parameters and an Int; the login flow here sends "open_login"
     * and "login_ss", each with 0.
     */
    @JvmField
    var paymentCallback: ((String, Map<String, String>, Int) -> Unit)? = null
    @JvmField
    var onVipActivated: (() -> Unit)? = null
    @JvmField
    var onClose: (() -> Unit)? = null
    @JvmField
    var onRetry: (() -> Unit)? = null
    @JvmField
    var onDismiss: (() -> Unit)? = null
    @JvmField
    var onPurchaseCompleted: (() -> Unit)? = null
    @JvmField
    var activityCallback: ((Activity) -> Unit)? = null

    @JvmField
    val userStore = UserStore

    /** 全局当前选中的订阅套餐 */
    @JvmField
    var selectedPlan: PlanType = PlanType.PLAN_ONE

    const val planTypeKey = "HFOOZHZRWH"

    @JvmStatic
    fun formatCents(cents: Long): String {
        return when {
            cents % 100 == 0L -> "${cents / 100}"
            cents % 10 == 0L -> String.format("%.1f", cents / 100f)
            else -> String.format("%.2f", cents / 100f)
        }
    }

    @JvmStatic
    fun defaultSkus() = listOf(
        Sku("team_def", 1, 1, -1, null, null, 39800L, 39800L, 39800L, 122, 0, 0, "{\"maxMembers\":6}")
    )


    @JvmStatic
    fun formatSubscribePrice(sku: Sku): String = with(sku) {
        when {
            subscribePrice % 100 == 0L -> "￥${subscribePrice / 100}"
            subscribePrice % 10 == 0L -> String.format("￥%.1f", subscribePrice / 100f)
            else -> String.format("￥%.2f", subscribePrice / 100f)
        }
    }

    @JvmStatic
    fun formatShowPrice(sku: Sku): String = with(sku) {
        "￥${formatCents(showPrice)}"
    }

    @JvmStatic
    fun describeSku(sku: Sku, context: Context): String = with(sku) {
        // skuType 2 marks a subscription, the same test as isSubscription, so its price is
        // followed by the long period label from buildSubtitle.
        if (skuType == 2) {
            // subscription product: price plus billing period
            val subscribePrice = formatSubscribePrice(sku)
            val unit = buildSubtitle(sku, context, false)
            context.getString(R.string.zsdk_pay_v_n_p, subscribePrice+"/"+unit)
        } else {
            context.getString(R.string.zsdk_pay_v_o_p, formatShowPrice(sku))
        }
    }

    @JvmStatic
    fun buildSubtitle(sku: Sku, context: Context, short: Boolean): String = with(sku) {
        val periodUnit = if (short) {
            context.getString(R.string.zsdk_pay_v_s_u_f_s)
        } else {
            context.getString(R.string.zsdk_pay_v_s_u_f)
        }
        // The short flag changes the label only for types 4 and 123, and any unlisted type yields
        // an empty string.
        when (customBusinessType) {
            1 -> context.getString(R.string.zsdk_pay_v_s_u_m_h, "3")
            120, 5 -> context.getString(R.string.zsdk_pay_v_s_u_w)
            121, 2 -> context.getString(R.string.zsdk_pay_v_s_u_m)
            3 -> context.getString(R.string.zsdk_pay_v_s_u_d)
            122, 0 -> context.getString(R.string.zsdk_pay_v_s_u_y)
            4, 123 -> periodUnit
            else -> ""
        }
    }

    @JvmStatic
    fun openPlansPage(context: Context, source: String, callback: (() -> Unit)?) {
        // VIP users never see the plans screen, and callback runs only on this path, not after the
        // screen opens.
        if (isVip()) {
            callback?.invoke()
            return
        }
        val intent = Intent(context, SubMultiProductsActivity::class.java)
        intent.putExtra("extra_source", source)
        // On Android, starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Runs [block] for a logged-in user; otherwise the phone login first, and [block] once it succeeds. */
    @JvmStatic
    fun runWithLogin(activity: Activity, source: String, block: () -> Unit) {
        if (BindPhoneHelper.isPaymentLoggedIn()) {
            block()
            return
        }
        // Reports the login prompt before it opens; block is called only from onLoginSuccess, so
        // any other login outcome leaves it unrun.
        paymentCallback?.invoke("open_login", mapOf("source" to source), 0)
        BindPhoneHelper.loginWithCallback(activity, object : LoginCallbackAdapter() {
            override fun onLoginSuccess(type: String) {
                paymentCallback?.invoke("login_ss", mapOf("login_type" to type, "source" to source), 0)
                // PaySdk is notified of the login before block runs.
                PaySdk.onLoginSuccess()
                block()
            }
        })
    }

    @JvmStatic
    fun isSubscription(sku: Sku): Boolean = sku.skuType == 2

    suspend fun loadSelectedPlan(): PlanType {
        // A failed query, a missing map or key, or a code that matches no PlanType all fall back
        // to PLAN_ONE.
        val selectedType = runCatching {
            val pageString =
                PaySdk.queryFunctionalPlanGroup()?.planTypeToCodeMap?.get(planTypeKey)
                    ?: ""
            PlanType.values().firstOrNull { it.code == pageString } ?: PlanType.PLAN_ONE
        }.getOrDefault(PlanType.PLAN_ONE)

        // Updates the shared selectedPlan field as a side effect.
        selectedPlan = selectedType
        return selectedType
    }

    suspend fun loadSkusByChannel(channel: Int): List<Sku>? {
        // Returns null when PaySdk returns no list. Channel -1 keeps pay channels 0 and 1, 0 keeps
        // channel 0, and any other value keeps channel 1; only customBusinessType 120 to 123
        // inclusive passes, so a type-122 sku on channel 1 is kept for a channel argument of 5.
        return PaySdk.querySkus()?.filter { sku ->
            val filterChannel = when (channel) {
                -1 -> sku.payChannel == 0 || sku.payChannel == 1
                0 -> sku.payChannel == 0
                else -> sku.payChannel == 1
            }
            filterChannel && sku.customBusinessType in 120..123
        }
    }

    suspend fun loadUser(): User? {
        val fetchedUser = PaySdk.queryUser()
        // A fetched user is saved to the store; a null fetch falls back to the cached user, which
        // may also be null and is still passed to UserManager.
        val finalUser = fetchedUser?.also {
            userStore.saveUser(it)
        } ?: userStore.cachedUser()
        UserManager.updateUserInfo(finalUser)
        return finalUser
    }

    /** Picks the retention plan and preloads the plans page's products for a user who is not VIP. */
    suspend fun loadPlans(user: User) = coroutineScope {
        // coroutineScope suspends until every coroutine that load launches in this scope
        // completes.
        LoadPlansCoroutine(user).load(this)
    }

    @JvmStatic
    fun isVip(): Boolean {
        return UserManager.isVip()
    }
}
