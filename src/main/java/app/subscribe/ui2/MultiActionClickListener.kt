/*
 * One click listener serves many screens. The constructor's kind chooses the action, and target is
 * cast to the type that action expects, so a mismatched pair throws ClassCastException when
 * clicked. Kinds 0 to 8 cover fragments, activities, dialogs and a view; any other value treats
 * target as an AppUpgradeActivity and finishes it. Most branches only finish or dismiss the
 * target. Kind 5 sends an analytics report before calling the view's listener, and kind 8 builds
 * and shows a dialog for naming a puzzle.
 */
package app.subscribe.ui2

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.ui.ShotOptionView
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet
import com.xhroi.report.sdk.AppUpgradeActivity
import app.binding.FrameEditTextBinding
import alert.ConfirmDialog
import puzzle.NameInputDialog
import puzzle.PuzzleNameListener
import analytics.Analytics
import action.BottomActionDialog
import exit.ExitConfirmDialog
import retain.RetainPlanDialog

class MultiActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (kind) {
            // kind 0: SubFeatureFragment
            0 -> {
                val fragment = target as SubFeatureFragment
                val context = fragment.context
                // A fragment that is not attached has no context, and the click is then ignored.
                if (context != null) {
                    RenewalManagerActivity.launch(context)
                }
            }

            // kind 1: MemberNoticeActivity
            1 -> {
                val activity = target as MemberNoticeActivity
                activity.finish()
            }

            // kind 2: BottomActionDialog
            2 -> {
                val dialog = target as BottomActionDialog
                // The callback runs before the dismiss, and only if one is set.
                dialog.callback?.invoke()
                dialog.dismiss()
            }

            // kind 3: RetainPlanDialog
            3 -> {
                val dialog = target as RetainPlanDialog
                dialog.dismiss()
            }

            // kind 4: ExitConfirmDialog
            4 -> {
                val dialog = target as ExitConfirmDialog
                dialog.dismiss()
            }

            // kind 5: ShotOptionView
            5 -> {
                val view = target as ShotOptionView
                Analytics.report(
                2,
                "click",
            "btn",
                "type_setting")
                // The report is sent even when no listener is set; the ?. call then skips
                // onConfig.
                view.onShotOptionsListener?.onConfig()
            }

            // kind 6: PuzzleReportActivity
            6 -> {
                val activity = target as PuzzleReportActivity
                activity.onActionClick()
            }

            // kind 7: LayoutConfigBottomSheet
            7 -> {
                val sheet = target as LayoutConfigBottomSheet
                // Dismisses the sheet's dialog field, not the sheet object.
                sheet.dialog.dismiss()
            }

            // kind 8: NameInputDialog
            8 -> {
                val dialog = target as NameInputDialog
                val context = dialog.anchorView.context
                val confirmDialog = ConfirmDialog(context).apply {
                    val inputBinding = FrameEditTextBinding.inflate(LayoutInflater.from(context))
                    // LengthFilter caps the typed name at 10 characters.
                    inputBinding.editText.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(10)
                    )
                    setCustomView(inputBinding.root)
                    setTitle(context.getString(R.string.name_puzzle))
                    setMessage(context.getString(R.string.name_puzzle_desc))
                    setNegativeText(context.getString(R.string.alert_cancel))
                    setPositiveText(context.getString(R.string.save))
                    // Saving is handled by PuzzleNameListener, which gets the input binding, the
                    // context, the NameInputDialog and this ConfirmDialog.
                    setPositiveClickListener(
                        PuzzleNameListener(
                            inputBinding,
                            context,
                            dialog,
                            this
                        )
                    )
                }
                confirmDialog.show()
            }

            // default: AppUpgradeActivity
            else -> {
                // Any kind outside 0 to 8, negatives included, ends up here.
                val activity = target as AppUpgradeActivity
                activity.finish()
            }
        }
    }

}
