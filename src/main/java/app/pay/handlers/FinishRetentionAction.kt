/*
 * Function object that finishes the given retention activity each time it is invoked.
 */
package app.pay.handlers

import com.common.pay.ui.SubRetentionActivity

class FinishRetentionAction(private val activity: SubRetentionActivity) : () -> kotlin.Unit {
    override fun invoke() {
        activity.finish()
    }
}
