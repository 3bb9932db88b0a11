/*
 * Dispatches a click by integer code. Code 0 forwards to SubDiscountHelper.onCloseClick with the
 * held object cast to View, and any other code treats the held objects as a HomeActivity and a
 * LoadingDialog and confirms a throw.
 */
package ui.listener

import analytics.Analytics
import android.view.KeyEvent
import android.view.View
import com.base.subscribe.helper.SubDiscountHelper
import com.quarolia.zsdksyxj.home.HomeActivity
import com.quarolia.zsdksyxj.shot.BoxStackLayout
import app.dialog.LoadingDialog
import shotconfig.ShotConfigData

class TaggedClickListener constructor(
    val activity: KeyEvent.Callback,
    val listener: Any,
    val data: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (data) {
            0 -> SubDiscountHelper.onCloseClick(activity as View, listener as SubDiscountHelper, v)
            else -> {
                val act = activity as HomeActivity
                val dlg = listener as LoadingDialog
                action(act, dlg, v)
            }
        }
    }

    private fun action(act: HomeActivity, dlg: LoadingDialog, v: View?) {
        // The click is reported before any state is cleared.
        Analytics.report(2, "click", "btn", "throw_sure")
        // The burst's shots, its box map and the restore group are reset before the dialog closes.
        ShotConfigData.shots.clear()
        val bs = act.binding.boxStackLayout
        BoxStackLayout.reset(bs)
        // Passing false to updateRestoreGroup is part of the reset, and the loading dialog closes
        // only after the reset is done.
        act.updateRestoreGroup(false)
        dlg.dismiss()
    }
}
