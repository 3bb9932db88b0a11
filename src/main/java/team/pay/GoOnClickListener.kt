/*
 * Dismisses the renewal dialog first and then invokes the supplied continue callback.
 */
package team.pay

import android.view.View
import callback.GoOnCallback

class GoOnClickListener(private val dialog: SubRenewalDialog, private val goOnCallback: GoOnCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        goOnCallback.invoke()
    }
}
