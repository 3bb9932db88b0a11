/*
 * Once the dialog is shown, this finds its bottom sheet container, stretches it to full height and
 * opens it expanded with the collapsed state skipped. It then attaches the insets listener and the
 * keyboard animation callback, both built on the owning dialog, and requests insets so they are
 * applied at once.
 */
package app.layout

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.subscribe.ui.InsetsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.shape.R

class BottomSheetShowListener(private val dialog: CustomTextDialog) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            BottomSheetBehavior.from(bottomSheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }

            // 记录原始的 paddingBottom
            if (dialog.savedBottomPadding == null) {
                // Recorded only on the first show, so a later show does not capture padding that
                // may have changed since.
                dialog.savedBottomPadding = bottomSheet.paddingBottom
            }
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet, InsetsListener(dialog, 1))

            // 监听键盘的进出动画
            ViewCompat.setWindowInsetsAnimationCallback(
                bottomSheet,
                ImePaddingCallback(dialog, bottomSheet)
            )

            ViewCompat.requestApplyInsets(bottomSheet)
        }
    }
}
