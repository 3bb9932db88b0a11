/*
 * Dismiss listener that forwards to the sheet's optional onDismiss lambda and does nothing when
 * that lambda is null.
 */
package app.shot.ui

import android.content.DialogInterface
import com.quarolia.zsdksyxj.shot.LayoutConfigBottomSheet

class SheetDismissListener(
    val sheet: LayoutConfigBottomSheet,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        sheet.onDismiss?.invoke()
    }
}
