/*
 * Dialog callback that asks PaySdkManager to clear test VIP status with a LaunchVipCheckAction to
 * run afterwards, and returns false on every call.
 */
package app.launch

import android.app.Dialog
import com.base.subscribe.PaySdkManager
import com.quarolia.zsdksyxj.AboutActivity

class ClearTestVipAction(private val activity: AboutActivity) : (Dialog) -> Boolean {
    public override fun invoke(dialog: Dialog): Boolean {
        PaySdkManager.clearTestVip(
            LaunchVipCheckAction(
                activity
            )
        )
        return false
    }
}
