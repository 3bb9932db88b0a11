/*
 * Finishes the fragment's activity.
 */
package app.subscribe.ui2

import app.subscribe.ui.SingleProductFragment

class FinishActivityAction(private val host: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        host.requireActivity().finish()
    }
}
