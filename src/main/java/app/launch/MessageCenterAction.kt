/*
 * Opens the customer-service dialog tagged with the message-center source, then reports a behavior
 * event and a click event with that same source.
 */
package app.launch

import android.app.Activity
import app.bindphone.LoginCallbackAdapter
import app.service.CustomServiceDialog

object MessageCenterAction : (Activity) -> Unit {
    override fun invoke(act: Activity) {
        CustomServiceDialog(act).run {
            this.source = "messageCenter"
            this.show()
        }
        LoginCallbackAdapter.reportCustomServiceBehavior("messageCenter")
        LoginCallbackAdapter.reportCustomServiceClick("messageCenter")
    }
}
