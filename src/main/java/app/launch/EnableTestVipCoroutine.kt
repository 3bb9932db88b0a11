/*
 * Suspending step for AboutActivity that adds VIP days through PaySdk, then reloads the user so
 * the new status is picked up, and then shows a toast.
 */
package app.launch

import android.widget.Toast
import app.pay.sku.SubscriptionHelper
import com.quarolia.zsdksyxj.AboutActivity
import com.tools.pay.PaySdk

class EnableTestVipCoroutine(private val activity: AboutActivity) {
    public suspend fun run() {
        PaySdk.addVipDay("13579", "02468")
        SubscriptionHelper.loadUser()
        Toast.makeText(activity, "已开启测试用户模式", Toast.LENGTH_SHORT).show()
    }
}
