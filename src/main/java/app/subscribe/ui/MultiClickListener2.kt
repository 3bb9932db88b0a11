/*
 * Routes a click by type code, casting the target to the class that code expects. Codes 0 to 3
 * finish a screen, finish a media selection or forward to the first photo option. Code 4 starts
 * team payment, or first shows the renewal agreement dialog. Any other code opens
 * SubInfoActivity's records.
 */
package app.subscribe.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.module.product.SubFeatureFragment
import com.common.pay.R
import com.media.picker.ui.DialogMediaPickerActivity
import com.quarolia.zsdksyxj.LauncherActivity
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.utils.PayUtils
import renewal.RenewalAgreementListener
import team.pay.AgreementSpan
import team.pay.SubRenewalDialog

class MultiClickListener2(private val type: Int, private val target: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            0 -> (target as SubFeatureFragment).activity?.finish()
            1 -> (target as DialogMediaPickerActivity).mediaFragment?.finishWithSelection()
            2 -> (target as LauncherActivity).finish()
            3 -> (target as TakePhotoOptionView).optionListener?.onFirstOptionClick()
            4 -> (target as TeamPayActivity).run {
                // A subscription SKU (type 2) first asks to accept the renewal agreement
                if (skuDetails == null || skuDetails?.skuType != 2 || binding.agreementCheck.isActivated) {
                    // Payment starts at once when no SKU is loaded, the SKU type is not 2, or the
                    // agreement box is already activated. The box is marked checked before
                    // startPayment.
                    setAgreementChecked(true)
                    startPayment()
                } else skuDetails?.let {
                    SubRenewalDialog(this@run, RenewalAgreementListener(this@run)).apply {
                        // isSubscription comes from SubscriptionHelper and not from the skuType
                        // check, and it picks both the price text and the agreement layout.
                        val isSubscription = skuDetails?.let { sku -> SubscriptionHelper.isSubscription(sku) } ?: false
                        // Non-subscription prices are built as the formatted price, a slash and
                        // the subtitle, for example "<price>/<subtitle>".
                        val showPrice = if (isSubscription) SubscriptionHelper.describeSku(skuDetails!!, this@run) else {
                            "${SubscriptionHelper.formatShowPrice(skuDetails!!)}/${
                                SubscriptionHelper.buildSubtitle(skuDetails!!, this@run, false)
                            }"
                        }
                        binding.run{
                            if (isSubscription) {
                                val protocol = context.getString(R.string.s_a_r_p)
                                val data = context.getString(R.string.s_a_r_h, protocol, showPrice)
                                val span = SpannableString(data)
                                // The protocol string is found inside the formatted text, so only
                                // that range becomes a clickable AgreementSpan bound to the
                                // dialog.
                                val pos = data.indexOf(protocol)
                                span.setSpan(AgreementSpan(this@apply), pos, pos + protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                // Without LinkMovementMethod the TextView would not pass taps to
                                // the span.
                                agreementText.movementMethod = LinkMovementMethod.getInstance()
                                agreementText.text = span
                            } else {
                                // The payment channel text checks Huawei support before Honor and
                                // falls back to a third string.
                                val resId = if (PayUtils.isSupportHuaweiPay()) R.string.v_p_t_h
                                else if (PayUtils.isSupportHonorPay()) R.string.main_pay_honor else R.string.v_p_t_a
                                agreementText.text = context.getString(R.string.s_a_r_d_t, context.getString(resId), showPrice)
                            }
                        }
                        // This path does not call startPayment itself. The dialog holds a
                        // RenewalAgreementListener tied to the activity.
                        show()
                    }
                }
            }
            else -> SubInfoActivity.openRecords(target as SubInfoActivity, view)
        }
    }
}
