package app.home.actions

import app.pay.sku.SubscriptionHelper

/**
 * Loads the user, then runs [action].
 */
suspend fun runAfterReport(action: () -> Unit) {
    // If loadUser throws, action never runs.
    SubscriptionHelper.loadUser()
    action()
}
