/*
 * Handles clicks for the login agreement dialog, a retain offer dialog, a confirm dialog,
 * ShotOptionView and the puzzle report screen, chosen by id with host cast to match; any id above
 * 3 toggles the report's options panel.
 */
package app.clicks

import android.view.View
import app.layout.OptionsAdapter
import app.layout.ReportItemClickListener
import app.pay.sku.SubscriptionHelper
import retain.RetainPlanOneDialog
import app.subscribe.ui2.MultiActionClickListener
import app.dialog.ConfirmDialog
import com.quarolia.zsdksyxj.home.ui.ShotOptionView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity

class ReportClickRouter(private val id: Int, private val host: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (id) {
            0 -> {
                (host as LoginAlterDialog).run {
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing; a null callback only dismisses.
                    agreeCallback?.invoke()
                    dismiss()
                }
            }
            1 -> {
                val dialog = host as RetainPlanOneDialog
                // The click is always reported first, but payment starts only when the dialog has
                // an exitProduct.
                SubscriptionHelper.paymentCallback?.invoke(
                    "click",
                    mapOf("retain_click_PLAN1" to "retain_click_PLAN1"),
                    0
                )
                dialog.exitProduct?.let { dialog.clickPay(it) }
            }
            2 -> {
                (host as ConfirmDialog).run {
                    onConfirm?.invoke()
                    dismiss()
                }
            }
            3 -> (host as ShotOptionView).onShotOptionsListener?.onWatermark()
            else -> {
                val activity = host as PuzzleReportActivity
                // A hidden panel is built fresh on each opening with a new OptionsAdapter for the
                // current pageIndex, and the mask gets a MultiActionClickListener with id 6; a
                // visible panel is only hidden, so repeated clicks toggle it.
                if (activity.binding.optionsLayout.visibility != View.VISIBLE) {
                    // Nothing is built while the activity is finishing or destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.hideOverlay()
                        val adapter = OptionsAdapter(activity, activity.options, activity.pageIndex)
                        activity.binding.optionsList.adapter = adapter
                        activity.binding.optionsList.onItemClickListener = ReportItemClickListener(activity, adapter)
                        activity.binding.maskView.setOnClickListener(MultiActionClickListener(6, activity))
                        activity.binding.maskView.visibility = View.VISIBLE
                        activity.binding.optionsLayout.visibility = View.VISIBLE
                        activity.updateSubmitIcon(true)
                    }
                } else {
                    activity.hideOverlay()
                }
            }
        }
    }
}
