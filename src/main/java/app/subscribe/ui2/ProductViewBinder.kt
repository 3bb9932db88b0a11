/*
 * Handles three callbacks chosen by kind. Kind 0 stores a String tag in a Ref. Kind 1 renders the
 * single-product page once loading ends. Any other kind handles the SMS-login switch. For kind 1,
 * a non-null argument means success, but the button data is read from fragment.productEntity,
 * which must already be set; a null argument shows the load-failure dialog.
 */
package app.subscribe.ui2

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.pay.sku.SubscriptionHelper
import app.subscribe.dialog.NetErrorDialog as LoadFailedDialog
import com.airbnb.lottie.TextDelegate
import androidx.core.content.ContextCompat
import app.subscribe.ui.DefaultFontProvider
import app.subscribe.ui.SingleProductFragment
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import dialog.PrivacyDialog
import kotlin.jvm.internal.Ref

/**
 * 合并的回调：
 *
 * - kind 0：记录 tag
 * - kind 1：单商品页商品拉取结果，填充按钮与协议文案，失败时弹出重试弹窗
 * - 其他：短信登录点击，需要时先弹出隐私弹窗
 */
class ProductViewBinder(val kind: Int, val target: Any) : Function1<Any?, Unit> {

    /**
     * Fixes kind to 1, so invoke treats the argument as the product load result.
     */
    constructor(fragment: SingleProductFragment) : this(1, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a String and target a Ref.ObjectRef<String>, or the cast throws.
                val tag = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<String>).element = tag
            }

            1 -> {
                val entity = p1 as ProductEntity?
                val fr = target as SingleProductFragment
                // Loading is dismissed first, so the spinner goes away whether or not the load
                // succeeded.
                fr.dismissLoading()
                if (entity != null) {
                    // The tip view follows the network state at callback time: visible when it is
                    // available, gone otherwise.
                    fr.binding?.tipView?.visibility =
                        if (AppConfig.networkLazy.value.isAvailable()) View.VISIBLE else View.GONE
                    val product = fr.productEntity
                    if (product != null) {
                        val sku = product.sku
                        if (sku != null) {
                            // SaveSkuStartTimeLambda is handed to the timer lookup; given a sku
                            // tag, it records the current time as that tag's countdown start.
                            PaySdkManager.getTimerTag(sku, PaySdkManager.PAGE_SINGLE, SaveSkuStartTimeLambda)
                            // Missing detail, button text or tag fall back to empty strings.
                            val detail = sku.detail ?: ""
                            val btnText = product.external?.btnText ?: ""
                            val btnTag = product.external?.btnTag ?: ""
                            fr.binding?.detailText?.text = detail
                            fr.binding?.lottieButton?.setAnimation("lottie_sub_vip_blue_botton.json")
                            // A repeat count of -1 loops the button animation without end, played
                            // at 1.4 times normal speed.
                            fr.binding?.lottieButton?.repeatCount = -1
                            fr.binding?.lottieButton?.speed = 1.4f
                            fr.binding?.lottieButton?.playAnimation()
                            fr.binding?.lottieButton?.setFontAssetDelegate(DefaultFontProvider())
                            val textDelegate = object : TextDelegate(fr.binding?.lottieButton) {
                                // Every text layer shows btnText, whatever its original string.
                                override fun getText(input: String?) = btnText
                            }
                            fr.binding?.lottieButton?.setTextDelegate(textDelegate)
                            // The tag is only ever made visible here, never hidden, so an earlier
                            // state stays when no tag is set.
                            if (!TextUtils.isEmpty(btnTag)) {
                                fr.binding?.tagText?.visibility = View.VISIBLE
                                fr.binding?.tagText?.text = btnTag
                            }
                        }
                    }
                    // 协议文案：会员服务协议与自动续费协议可点击
                    val memberProtocol = fr.getString(R.string.sub_member_service_protocol)
                    val renewProtocol = fr.getString(R.string.sub_auto_renew_protocol)
                    // Formats the period as formatted price + yuan unit + '/' + renewal period; a
                    // missing sku price formats as 0.
                    val period = StringBuilder()
                        .append(SubscriptionHelper.formatCents(fr.productEntity?.sku?.subscribePrice ?: 0))
                        .append(fr.getString(R.string.string_yuan))
                        .append('/')
                        .append(fr.productEntity!!.renewalPeriod)
                        .toString()
                    val articleText = fr.getString(R.string.sub_vip_single_article_str, period)
                    val spannable = SpannableString(articleText)
                    // Both agreement names are located inside the article text, so only those
                    // substrings become clickable.
                    val memberStart = articleText.indexOf(memberProtocol)
                    val renewStart = articleText.indexOf(renewProtocol)
                    val memberSpan = ProtocolLinkClickListener(fr)
                    val renewSpan = AutoRenewProtocolSpan(fr)
                    // Each span covers [start, start + length); for example, a name at index 10
                    // with length 6 spans 10 to 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge outside the link.
                    spannable.setSpan(
                        memberSpan, memberStart, memberProtocol.length + memberStart,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        renewSpan, renewStart, renewProtocol.length + renewStart,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val context = fr.context
                    if (context != null) {
                        // A transparent highlight hides the tap flash on links; this step is
                        // skipped when there is no context.
                        fr.binding?.protocolText?.highlightColor =
                            ContextCompat.getColor(context, R.color.transparent)
                    }
                    fr.binding?.protocolText?.text = spannable
                    // LinkMovementMethod sends touches on the TextView to the clickable spans.
                    fr.binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    fr.dismissLoading()
                    val context = fr.context
                    if (context != null) {
                        // The dialog is shown only when the fragment still has a context, and it
                        // receives LoadFailedAction(fr, 0).
                        LoadFailedDialog(context, LoadFailedAction(fr, 0)).show()
                    }
                }
            }

            else -> {
                // When the flag is off, or privacy is already checked, the code switches straight
                // to "sms_login"; otherwise a PrivacyDialog with PrivacyConfirmAction(frag, 1) is
                // shown first.
                if (PhoneLoginHelper.mShowPrivateDialogForHuawei) {
                    val frag = target as PlNoSmsFrag
                    if (frag.isPrivacyChecked) {
                        PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
                    } else {
                        val context = frag.requireContext()
                        PrivacyDialog(context, PrivacyConfirmAction(frag, 1)).show()
                    }
                } else {
                    PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
                }
            }
        }
    }
}
